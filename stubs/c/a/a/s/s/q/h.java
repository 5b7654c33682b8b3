// Engine stand-in: MeshPartBuilder for triangles; the attribute mask's position (1), normal (8)
// and texture coordinates (16) are written per vertex in that order.
package c.a.a.s.s.q;

import java.util.ArrayList;
import java.util.Arrays;

public class h {
    final long mask;
    final int stride;
    float[] vertices = new float[0];
    short[] indices = new short[0];
    int vertexCount, indexCount;

    h(long mask) {
        this.mask = mask;
        stride = ((mask & 1) != 0 ? 3 : 0) + ((mask & 8) != 0 ? 3 : 0) + ((mask & 16) != 0 ? 2 : 0);
    }

    c.a.a.s.q[] attributes() {
        ArrayList<c.a.a.s.q> list = new ArrayList<>();
        if ((mask & 1) != 0) {
            list.add(new c.a.a.s.q(1, 3, "a_position"));
        }
        if ((mask & 8) != 0) {
            list.add(new c.a.a.s.q(8, 3, "a_normal"));
        }
        if ((mask & 16) != 0) {
            list.add(c.a.a.s.q.h(0));
        }
        return list.toArray(new c.a.a.s.q[0]);
    }

    /** Ensures room for that many more vertices and indices. */
    public void d(int numVertices, int numIndices) {
        if ((vertexCount + numVertices) * stride > vertices.length) {
            vertices = Arrays.copyOf(vertices, Math.max(vertices.length * 2, (vertexCount + numVertices) * stride));
        }
        if (indexCount + numIndices > indices.length) {
            indices = Arrays.copyOf(indices, Math.max(indices.length * 2, indexCount + numIndices));
        }
    }

    /** Adds a vertex and returns its index. */
    public short e(a_2 info) {
        d(1, 0);
        int at = vertexCount * stride;
        if ((mask & 1) != 0) {
            vertices[at++] = info.position.b;
            vertices[at++] = info.position.c;
            vertices[at++] = info.position.d;
        }
        if ((mask & 8) != 0) {
            vertices[at++] = info.normal.b;
            vertices[at++] = info.normal.c;
            vertices[at++] = info.normal.d;
        }
        if ((mask & 16) != 0) {
            vertices[at++] = info.uv.b;
            vertices[at] = info.uv.c;
        }
        return (short) vertexCount++;
    }

    /** The last vertex's index, -1 when there is none. */
    public short b() {
        return (short) (vertexCount - 1);
    }

    /** Adds a triangle. */
    public void c(short index1, short index2, short index3) {
        d(0, 3);
        indices[indexCount++] = index1;
        indices[indexCount++] = index2;
        indices[indexCount++] = index3;
    }

    /** Adds a rectangle of four corners as two triangles. */
    public void a(a_2 corner00, a_2 corner10, a_2 corner11, a_2 corner01) {
        d(4, 6);
        short i00 = e(corner00), i10 = e(corner10), i11 = e(corner11), i01 = e(corner01);
        c(i00, i10, i11);
        c(i11, i01, i00);
    }

    /** Engine stand-in: MeshPartBuilder.VertexInfo. */
    public static class a_2 {
        final com.badlogic.gdx.math.k position = new com.badlogic.gdx.math.k();
        final com.badlogic.gdx.math.k normal = new com.badlogic.gdx.math.k();
        final com.badlogic.gdx.math.j uv = new com.badlogic.gdx.math.j();

        /** Sets the values; a null one is left as it was. */
        public a_2 b(com.badlogic.gdx.math.k position, com.badlogic.gdx.math.k normal, c.a.a.s.b_2 color,
                     com.badlogic.gdx.math.j uv) {
            if (position != null) {
                this.position.r(position.b, position.c, position.d);
            }
            if (normal != null) {
                this.normal.r(normal.b, normal.c, normal.d);
            }
            if (uv != null) {
                this.uv.a(uv.b, uv.c);
            }
            return this;
        }
    }
}
