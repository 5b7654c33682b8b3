// Engine stand-in: ColorAttribute.
package c.a.a.s.s.k;

public class b_2 extends c.a.a.s.s.a {
    /** Diffuse. */
    public static final long f = 1;
    /** Ambient light. */
    public static final long k = 2;

    final c.a.a.s.b_2 color;

    public b_2(long type, float r, float g, float b, float a) {
        super(type);
        color = new c.a.a.s.b_2(r, g, b, a);
    }
}
