// Engine stand-in: ColorAttribute.
package c.a.a.s.s.k;

import com.badlogic.gdx.graphics.Color;

public class b_2 extends c.a.a.s.s.a {
    /** Diffuse. */
    public static final long f = 1;
    /** Ambient light. */
    public static final long k = 2;

    final Color color;

    /**
     * Any type is accepted here, unlike libGDX, which throws for a type that is not a colour type.
     */
    public b_2(long type, float r, float g, float b, float a) {
        super(type);
        color = new Color(r, g, b, a);
    }
}
