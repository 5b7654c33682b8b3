// Engine stand-in: ModelBatch. Rendering is not rebuilt: begin, render and end draw nothing.
package c.a.a.s.s;

public class f {
    final c.a.a.s.s.q.e shaderProvider;

    public f(c.a.a.s.s.q.e shaderProvider) {
        this.shaderProvider = shaderProvider;
    }

    /** Begin. */
    public void b(c.a.a.s.a camera) {
    }

    /** Render an instance. */
    public void d(g instance, c_2 environment) {
    }

    /** End. */
    public void c() {
    }
}
