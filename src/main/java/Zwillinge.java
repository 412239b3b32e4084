import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class Zwillinge extends Applet {

    int width, height;
    Graphics g1, g2;
    Image offscreen;

    class CBListener implements ItemListener
       {
       public void itemStateChanged(ItemEvent e)
          {
          redraw();
          }
       }

    static class MMHandler extends MouseMotionAdapter{
                                       // Mit der Maus gezogen?
       public void mouseDragged(MouseEvent e)
       {
       int x = e.getX();
       int y = e.getY();        //unbenötigt, dient der Vollständigkeit

       // Clamping keeps the dividing point on the diameter so r*r - a*a in calculation never
       // goes negative.
       if (x < outer.xM - outer.r) x = outer.xM - outer.r;    //horizontal auf
       if (x > outer.xM + outer.r) x = outer.xM + outer.r;    //Durchmesser einschränken

       // Only the horizontal position is used, because y0 is derived from x0 on the large half
       // circle.
       outer.x0 = x;
       outer.calculation();
       outer.redraw();
       }

       private Zwillinge outer;  // enclosing applet

       MMHandler(Zwillinge me)
       {
       // As a static nested class it has no enclosing instance, so the applet is passed in
       // explicitly.
       outer = me;               // Outer-Mechanismus: save a reference
       }
       }

    final Color BG = Color.yellow;
    final Color PAN = Color.green;

    Font fontH;                 // font
    Panel pan;                  // panel for Check Boxes, label
    Checkbox cb1, cb2;          // 2 Check Boxes
    int xM, yM;                 // middle of the large half circle
    final int r = 240;          // radius of the large half circle
    int x0, y0;                 // point on the large half circle above the dividing point
    double p, q;                // lengths of the two pieces of the diameter
    double x1, y1, x2, y2;      // Middle of the circles left and right
    double rZw;                 // radius of the 2 circles
    MMHandler mmh;              // mouse motion handler of start

    public void init() {
      width = getSize().width;
      height = getSize().height;

      xM = width / 2;
      // The fixed 280 puts the top of the large half circle at 280 - 240 = 40.
      yM = 280;

      g1 = getGraphics();           // original graphics
      offscreen = createImage(width, height);
      g2 = offscreen.getGraphics(); // graphics of image
      setLayout(new BorderLayout());
                                    // prepare appearance
      fontH = new Font("Helvetica", Font.BOLD, 12);
    }


    void addComponent(Component c, Color col,  int gridx, int gridwidth) {
      GridBagConstraints cons = new GridBagConstraints();
      cons.gridx = gridx;
      cons.gridy = 0;
      cons.gridwidth = gridwidth;
      cons.gridheight = 1;
      cons.fill = GridBagConstraints.HORIZONTAL;
      cons.anchor = GridBagConstraints.CENTER;
      cons.weightx = 1.0;
      cons.weighty = 1.0;
      cons.insets = new Insets(10, 10, 10, 10);

      ((GridBagLayout) pan.getLayout()).setConstraints(c, cons);
      c.setFont(fontH);
      c.setBackground(col);
      pan.add(c);
    }


    public void start() {   // Creating panel, Creating check boxes
      pan = new Panel();
      pan.setLayout(new GridBagLayout());
      pan.setBackground(PAN);

      // Every component sits in row 0: the label spans columns 0 to 2, and the check boxes take
      // columns 3 and 4.
      addComponent(new Label("Hilfslinien zur Radiusberechnung:"), PAN, 0, 3); //Label
      cb1 = new Checkbox("links");                  //check boxes
      addComponent(cb1, PAN, 3, 1);
      cb2 = new Checkbox("rechts");
      addComponent(cb2, PAN, 4, 1);
      addComponent(new Label("©  A. Muster 2000"), PAN, 5, 1); //Copyright
      add("South", pan);                            // at the bottom

      // The start position is r*0.6 = 144 left of the middle, so q = 96 and p = 384.
      x0 = (int) (xM - r * 0.6);
      // This must run before the first paint, which reads p, q, rZw and the twin centres.
      calculation();

      CBListener cbl = new CBListener(); // Connecting
      cb1.addItemListener(cbl);          // Check boxes
      cb2.addItemListener(cbl);          // input event listener

      addMouseMotionListener(mmh = new MMHandler(this));
    }


    public void stop() {
      removeAll();
      removeMouseMotionListener(mmh);
    }


    // Draws an filled arc with borderline
    void arc(Graphics g, Color c, double x, double y,
                              double r, int start, int length) {
      // Each edge is rounded separately and the size taken as their difference, so both edges land
      // on rounded pixels.
      int x1 = (int) (x - r + .5);   // upper left
      int x2 = (int) (x + r + .5);   // lower right
      int y1 = (int) (y - r + .5);
      int y2 = (int) (y + r + .5);

      g.setColor(c);
      // Angles are in degrees counted from 3 o'clock, so 0 to 180 draws the half above yM.
      g.fillArc(x1, y1, x2 - x1, y2 - y1, start, length);
      g.setColor(Color.black);
      g.drawArc(x1, y1, x2 - x1, y2 - y1, start, length);
      return;
    }


    // Draws a point of 3 x 3 pixels, centered at (x,y)
    void point(Graphics g, double x, double y) {
      g.fillOval((int) (x + .5) - 1, (int) (y + .5) - 1, 3, 3);
      return;
    }


    // Drawing the image
    public void paint(Graphics g) {
      int x1i, y1i, x2i, y2i;

      g.setColor(BG);
      g.fillRect(0, 0, width, height);

      // large and 2 small half circular disk
      arc(g, Color.green, xM, yM, r, 0, 180);
      arc(g, Color.red, xM - r + q / 2, yM, q / 2, 0, 180);
      arc(g, Color.blue, xM + r - p / 2, yM, p / 2, 0, 180);
      // 2 circular disks
      arc(g, Color.magenta, x1, y1, rZw, 0, 360);
      arc(g, Color.magenta, x2, y2, rZw, 0, 360);

      //Axis
      g.setColor(Color.black);
      g.drawLine(xM - r, yM, xM + r, yM);    // left -> right
      g.drawLine(x0, y0, x0, yM);            // bottom -> top

      x1i = (int) (x1 + .5);  // from doubles -> int
      y1i = (int) (y1 + .5);
      x2i = (int) (x2 + .5);
      y2i = (int) (y2 + .5);

      // left Helping lines to radius
      if (cb1.getState()) {
        // The y difference is flipped because screen y grows downward; phi points from the large
        // centre towards the left twin's centre.
        double phi = Math.atan2(yM - y1i, x1i - xM);

        int xx = (int) (xM + r * Math.cos(phi) + .5);
        int yy = (int) (yM - r * Math.sin(phi) + .5);
        g.drawLine(xM, yM, xx, yy);                  // big middle - edge
        g.drawLine(x1i, y1i, x1i, yM);               //counter lot
        g.drawLine((int) (xM - r + q / 2 + .5), yM,
                   x1i, y1i);                        //contact line
        // Since xM - r + q equals x0, this ends at the dividing line.
        g.drawLine(x1i, y1i, (int) (xM - r + q), y1i);//horizontal line
      }

      // right Helping lines to radius
      if (cb2.getState()) {
        double phi = Math.atan2(yM - y2i, x2i - xM);

        int xx = (int) (xM + r * Math.cos(phi) + .5);
        int yy = (int) (yM - r * Math.sin(phi) + .5);
        g.drawLine(xM, yM, xx, yy);
        g.drawLine(x2i, y2i, x2i, yM);
        g.drawLine((int) (xM + r - p / 2 + .5), yM, x2i, y2i);
        g.drawLine(x2i, y2i, (int) (xM + r - p), y2i);
      }

      point(g, xM, yM);
      point(g, xM - r + q / 2, yM);
      point(g, xM + r - p / 2, yM);
      point(g, x1, y1);
      point(g, x2, y2);
      return;
    }


    void calculation() {

      int a = x0 - xM, b;       // horizontal offset of the dividing point
                                // and height of the vertical line there
      p = r + xM - x0;
      q = r + x0 - xM;
      b = (int) (Math.sqrt(r*r - a*a) + .5);
      y0 = yM - b;

      // x1 etc. calculated
      rZw = (p*q)/(4.0*r);
      // The left twin touches the dividing line x0 from the left.
      x1 = x0 - rZw;
      double a1 = x1 - (xM - r + q/2);
      double r1 = q/2 + rZw;
      // r1*r1 - a1*a1 reduces to 2*q*rZw, which is never negative while q >= 0; for example
      // the root of 2*96*38.4 is about 85.9.
      double b1 = Math.sqrt(r1*r1 - a1*a1);
      y1 = yM - b1;
      x2 = x0 + rZw;
      double a2 = x2 - (xM + r - p/2);
      double r2 = p/2 + rZw;
      double b2 = Math.sqrt(r2*r2 - a2*a2);
      y2 = yM - b2;
    }


    // redraw:
    // new image -> original graphics
    void redraw() {

      // The frame is drawn offscreen first and then copied in one step.
      paint(g2);                                 // new image
      g1.drawImage(offscreen, 0, 0, this);     // new image -> original graphics

      return;
    }
}
