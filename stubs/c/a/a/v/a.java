// Engine stand-in: Viewport of a fixed world size.
package c.a.a.v;

public class a {
    final float worldWidth, worldHeight;

    public a(float worldWidth, float worldHeight) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }

    /** World width. */
    public float K() {
        return worldWidth;
    }

    /** World height. */
    public float L() {
        return worldHeight;
    }
}
