// Engine stand-in: VertexAttribute; usage bits as the engine's: 1 position, 4 packed colour,
// 8 normal, 16 texture coordinates.
package c.a.a.s;

public class q {
    /** Size in bytes. */
    final int d;

    public q(int usage, int numComponents, String alias) {
        d = usage == 4 ? 4 : 4 * numComponents;
    }

    /** Packed colour: four bytes, one float. */
    public static q c() {
        return new q(4, 4, "a_color");
    }

    /** Texture coordinates of the given unit: two floats. */
    public static q h(int unit) {
        return new q(16, 2, "a_texCoord" + unit);
    }
}
