// Engine stand-in: TextureLoader; b_2 is its parameters (pixel format b, generate mipmaps c_4).
package c.a.a.o.g;

import com.badlogic.gdx.graphics.Pixmap;

public class p {
    public static class b_2 extends c.a.a.o.c_2<c.a.a.s.m> {
        public Pixmap.Format b;
        public boolean c_4;
    }
}
