// Engine stand-in: Game, the application listener that renders its current screen.
package c.a.a;

public abstract class f {
    /** The current screen. */
    public r l;

    /** Create. */
    public abstract void e();

    /** Render: the current screen draws a frame with the frame's delta. */
    public void f() {
        if (l != null) {
            l.e(g.b.a());
        }
    }

    /** Pause. */
    public void b() {
        if (l != null) {
            l.b();
        }
    }

    /** Dispose. */
    public void a() {
        if (l != null) {
            l.f();
        }
    }

    /** Sets the screen: the old one is hidden, the new one shown. */
    public void h(r screen) {
        if (l != null) {
            l.f();
        }
        l = screen;
        if (l != null) {
            l.c();
        }
    }
}
