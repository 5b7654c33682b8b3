// Engine stand-in: Model; e holds its meshes.
package c.a.a.s.s;

public class e {
    public final c.a.a.t.a<c.a.a.s.i> e = new c.a.a.t.a<>();
}
