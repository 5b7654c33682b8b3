// Engine stand-in: ModelInstance; a is its model.
package c.a.a.s.s;

public class g {
    public final e a;

    public g(e model) {
        a = model;
    }
}
