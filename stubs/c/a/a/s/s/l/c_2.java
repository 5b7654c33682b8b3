// Engine stand-in: DirectionalLight.
package c.a.a.s.s.l;

public class c_2 {
    c.a.a.s.b_2 color;
    final com.badlogic.gdx.math.k direction = new com.badlogic.gdx.math.k();

    /** Sets the colour and the direction. */
    public c_2 c(float r, float g, float b, com.badlogic.gdx.math.k direction) {
        color = new c.a.a.s.b_2(r, g, b, 1);
        this.direction.r(direction.b, direction.c, direction.d);
        return this;
    }
}
