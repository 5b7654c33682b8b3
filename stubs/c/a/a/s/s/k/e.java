// Engine stand-in: DirectionalLightsAttribute; e holds its lights.
package c.a.a.s.s.k;

public class e extends c.a.a.s.s.a {
    public final c.a.a.t.a<c.a.a.s.s.l.c_2> e = new c.a.a.t.a<>();

    public e() {
        super(8);
    }
}
