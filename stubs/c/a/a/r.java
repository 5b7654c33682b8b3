// Engine stand-in: Screen.
package c.a.a;

public interface r {
    /** Dispose. */
    void a();

    /** Pause. */
    void b();

    /** Show: the screen becomes the current one. */
    void c();

    /** Render one frame. */
    void e(float delta);

    /** Hide. */
    void f();
}
