// Engine stand-in: Mesh. Vertices and indices are kept and handed back; nothing is uploaded.
package c.a.a.s;

import com.badlogic.gdx.graphics.VertexAttribute;

import java.util.Arrays;

public class i {
    final int vertexSize;
    float[] vertices = new float[0];
    short[] indices = new short[0];

    /**
     * The maximum counts are ignored; a libGDX mesh fails when given more than them.
     */
    public i(boolean isStatic, int maxVertices, int maxIndices, VertexAttribute... attributes) {
        int size = 0;
        for (VertexAttribute attribute : attributes) {
            size += attribute.getSizeInBytes();
        }
        vertexSize = size;
    }

    /** Sets the vertices. */
    public i e0(float[] vertices) {
        this.vertices = vertices.clone();
        return this;
    }

    /** Sets the indices. */
    public i c0(short[] indices) {
        return d0(indices, 0, indices.length);
    }

    /** Sets count indices from offset. */
    public i d0(short[] indices, int offset, int count) {
        this.indices = Arrays.copyOfRange(indices, offset, offset + count);
        return this;
    }

    /** Copies the vertices into the array. */
    public float[] V(float[] vertices) {
        System.arraycopy(this.vertices, 0, vertices, 0, this.vertices.length);
        return vertices;
    }

    /** Copies the indices into the array. */
    public void K(short[] indices) {
        System.arraycopy(this.indices, 0, indices, 0, this.indices.length);
    }

    /** Number of vertices. */
    public int y() {
        return vertices.length * 4 / vertexSize;
    }

    /** Number of indices. */
    public int v() {
        return indices.length;
    }

    /** Size of a vertex in bytes. */
    public int S() {
        return vertexSize;
    }
}
