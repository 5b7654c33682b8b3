// Engine stand-in: OrthographicCamera over a fixed world size.
package c.a.a.s;

import com.badlogic.gdx.math.Matrix4;

public class a {
    /** The combined projection and view matrix. */
    public final Matrix4 f = new Matrix4();
    final float viewportWidth, viewportHeight;

    public a(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    /** Update: recomputes the combined matrix. */
    public void d() {
        f.setToOrtho2D(0, 0, viewportWidth, viewportHeight);
    }
}
