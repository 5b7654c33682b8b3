// Engine stand-in: Color.
package c.a.a.s;

public class b_2 {
    /** White. */
    public static final b_2 e = new b_2(1, 1, 1, 1);

    public final float r, g, b, a;

    public b_2(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
