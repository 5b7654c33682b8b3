// Engine stand-in: Game, the application listener that renders its current screen.
package c.a.a;

import com.badlogic.gdx.Screen;

public abstract class f {
    /** The current screen. */
    public Screen l;

    /** Create. */
    public abstract void e();

    /** Render: the current screen draws a frame with the frame's delta. */
    public void f() {
        if (l != null) {
            l.render(g.b.a());
        }
    }

    /** Pause. */
    public void b() {
        if (l != null) {
            l.pause();
        }
    }

    /** Dispose. */
    public void a() {
        if (l != null) {
            l.hide();
        }
    }

    /** Sets the screen: the old one is hidden, the new one shown. */
    public void h(Screen screen) {
        if (l != null) {
            l.hide();
        }
        l = screen;
        if (l != null) {
            // Unlike libGDX's Game, no resize follows show.
            l.show();
        }
    }
}
