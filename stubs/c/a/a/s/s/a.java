// Engine stand-in: Attribute of a material or an environment, identified by its type.
package c.a.a.s.s;

public abstract class a {
    public final long a;

    protected a(long type) {
        a = type;
    }
}
