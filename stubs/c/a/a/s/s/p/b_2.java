// Engine stand-in: DefaultShader; a_2 is its config (vertex source a, fragment source b).
package c.a.a.s.s.p;

public class b_2 {
    public static class a_2 {
        public String a;
        public String b;
        public int f;
    }
}
