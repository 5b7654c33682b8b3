// Engine stand-in: DefaultShaderProvider.
package c.a.a.s.s.q;

public class e {
    final c.a.a.s.s.p.b_2.a_2 config;

    public e(c.a.a.s.s.p.b_2.a_2 config) {
        this.config = config;
    }
}
