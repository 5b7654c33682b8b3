// Engine stand-in: GL20. Rendering is not rebuilt: clear, enable, disable and blend do nothing.
package c.a.a;

public class d {
    /** Clear colour. */
    public void e(float r, float g, float b, float a) {
    }

    /** Clear. */
    public void w0(int mask) {
    }

    /** Disable. */
    public void o0(int cap) {
    }

    /** Enable. */
    public void f(int cap) {
    }

    /** Blend function. */
    public void h(int src, int dst) {
    }
}
