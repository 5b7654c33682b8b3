// Engine stand-in: Pixmap.Format.
package c.a.a.s.k;

public enum c_2 {
    Alpha, LuminanceAlpha, RGB888
}
