// Engine stand-in: TextureAttribute.
package c.a.a.s.s.k;

public class j extends c.a.a.s.s.a {
    /** Diffuse texture. */
    public static final long k = 4;

    final c.a.a.s.m texture;

    /**
     * Any type is accepted, unlike libGDX, which throws for a non-texture type.
     */
    public j(long type, c.a.a.s.m texture) {
        super(type);
        this.texture = texture;
    }
}
