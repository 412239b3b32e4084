/*
 * Tests start the applet through ZwillingeViewer.main, find its frame among the showing frames by
 * title, and take the applet as that frame's first component. They then check the figure's fields,
 * pixels of the offscreen image after redraw, mouse drags and check-box events. Each test gets a
 * fresh frame, which is disposed afterwards.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Runs the applet as ZwillingeViewer starts it; needs a display (xvfb-run).
class ZwillingeTest {

    /**
     * ARGB values as getRGB returns them, with alpha FF meaning opaque.
     */
    static final int MAGENTA = 0xFFFF00FF, BLACK = 0xFF000000;
    static final double EPS = 1e-9;

    Frame frame;
    Zwillinge z;

    @BeforeEach
    void startViewer() {
      ZwillingeViewer.main(new String[0]);
      // Frames from earlier tests are disposed and no longer showing, so only the new frame
      // matches.
      for (Frame f : Frame.getFrames())
        if (f.isShowing() && f.getTitle().equals("Zwillinge")) frame = f;
      z = (Zwillinge) frame.getComponent(0);
    }

    @AfterEach
    void close() {
      frame.dispose();
    }

    int pixel(double x, double y) {
      // Adding .5 before the int cast rounds non-negative coordinates to the nearest pixel.
      return ((BufferedImage) z.offscreen).getRGB((int) (x + .5), (int) (y + .5));
    }

    @Test
    void figureAtStart() {
      assertEquals(640, z.width);
      assertEquals(340, z.height);
      // These values agree with rZw = p·q/(2(p+q)): 96·384/960 = 38.4.
      assertEquals(96, z.q, EPS);
      assertEquals(384, z.p, EPS);
      assertEquals(38.4, z.rZw, EPS);
      // each twin touches its small half circle and the large one
      assertEquals(z.q / 2 + z.rZw, Math.hypot(z.x1 - (z.xM - z.r + z.q / 2), z.y1 - z.yM), EPS);
      // Internal tangency: the twin's centre lies r − rZw from the large centre.
      assertEquals(z.r - z.rZw, Math.hypot(z.x1 - z.xM, z.y1 - z.yM), EPS);
      assertEquals(z.p / 2 + z.rZw, Math.hypot(z.x2 - (z.xM + z.r - z.p / 2), z.y2 - z.yM), EPS);
      assertEquals(z.r - z.rZw, Math.hypot(z.x2 - z.xM, z.y2 - z.yM), EPS);

      z.redraw();
      // Half a radius above a twin's centre lies inside that twin.
      assertEquals(MAGENTA, pixel(z.x1, z.y1 - z.rZw / 2));
      assertEquals(MAGENTA, pixel(z.x2, z.y2 - z.rZw / 2));
    }

    void drag(int x) {
      z.dispatchEvent(new MouseEvent(z, MouseEvent.MOUSE_DRAGGED, 0,
          MouseEvent.BUTTON1_DOWN_MASK, x, 100, 0, false));
    }

    @Test
    void dragMovesDividingPointOnDiameter() {
      drag(z.xM);
      assertEquals(z.xM, z.x0);
      // The drag to the centre splits the diameter evenly, giving 240·240/960 = 60.
      assertEquals(240, z.p, EPS);
      assertEquals(240, z.q, EPS);
      assertEquals(60, z.rZw, EPS);
      assertEquals(z.y1, z.y2, EPS);

      drag(z.xM + 1000);               // past the end of the diameter
      // The position is clamped to the diameter's end, where one half circle shrinks to nothing.
      assertEquals(z.xM + 240, z.x0);
      assertEquals(0, z.rZw, EPS);
      assertFalse(Double.isNaN(z.y1) || Double.isNaN(z.y2));
    }

    void tick(Checkbox cb, boolean state) {
      // setState fires no ItemEvent, so one is dispatched by hand.
      cb.setState(state);
      cb.dispatchEvent(new ItemEvent(cb, ItemEvent.ITEM_STATE_CHANGED, cb.getLabel(),
          state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
    }

    // A pixel on the twin's vertical, halfway down to the diameter, is black only with helper lines.
    void helperLines(Checkbox cb, double x, double y) {
      z.redraw();
      assertNotEquals(BLACK, pixel(x, (y + z.yM) / 2));
      tick(cb, true);
      assertEquals(BLACK, pixel(x, (y + z.yM) / 2));
      tick(cb, false);
      assertNotEquals(BLACK, pixel(x, (y + z.yM) / 2));
    }

    @Test
    void checkBoxesDrawHelperLines() {
      helperLines(z.cb1, z.x1, z.y1);
      helperLines(z.cb2, z.x2, z.y2);
    }
}
