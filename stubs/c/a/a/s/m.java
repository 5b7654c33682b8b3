// Engine stand-in: Texture. The image file is read (a missing file fails); nothing is uploaded.
package c.a.a.s;

public class m {
    b_2 minFilter, magFilter;

    public m(String internalPath) {
        c.a.a.g.e.b(internalPath).n();
    }

    /** Sets the filters. */
    public void L(b_2 minFilter, b_2 magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }

    /** Engine stand-in: Texture.TextureFilter. */
    public enum b_2 {
        Linear, MipMapLinearLinear
    }
}
