// Engine stand-in: TextureLoader; b_2 is its parameters (pixel format b, generate mipmaps c_4).
package c.a.a.o.g;

public class p {
    public static class b_2 extends c.a.a.o.c_2<c.a.a.s.m> {
        public c.a.a.s.k.c_2 b;
        public boolean c_4;
    }
}
