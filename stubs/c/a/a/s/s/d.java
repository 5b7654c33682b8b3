// Engine stand-in: Material.
package c.a.a.s.s;

public class d {
    final a[] attributes;

    /**
     * Keeps the caller's array itself, where libGDX copies each attribute into the material.
     */
    public d(a... attributes) {
        this.attributes = attributes;
    }
}
