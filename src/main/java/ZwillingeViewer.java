import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Stand-in for the applet host (browser plug-in or appletviewer), which no JDK here ships:
// it sizes, shows and starts the Zwillinge applet in a Frame and stops it on closing, no more.
public class ZwillingeViewer {

    public static void main(String[] args) {
      Zwillinge applet = new Zwillinge();
      Frame frame = new Frame("Zwillinge");
      applet.setPreferredSize(new Dimension(640, 340)); // as <applet width=640 height=340>
      frame.add(applet);
      frame.pack();                 // sizes the applet
      applet.setVisible(false);     // paint() needs the check boxes of start()
      frame.setVisible(true);       // init() needs size, graphics and image
      applet.init();
      applet.start();
      applet.setVisible(true);
      frame.validate();

      frame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          applet.stop();
          frame.dispose();          // last window gone: the program ends
        }
      });
    }
}
