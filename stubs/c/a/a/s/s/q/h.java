// Engine stand-in: MeshPartBuilder for triangles; the attribute mask's position, normal and
// texture coordinates are written per vertex in that order.
package c.a.a.s.s.q;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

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
        stride = ((mask & Usage.Position) != 0 ? 3 : 0) + ((mask & Usage.Normal) != 0 ? 3 : 0)
                + ((mask & Usage.TextureCoordinates) != 0 ? 2 : 0);
    }

    VertexAttribute[] attributes() {
        ArrayList<VertexAttribute> list = new ArrayList<>();
        if ((mask & Usage.Position) != 0) {
            list.add(VertexAttribute.Position());
        }
        if ((mask & Usage.Normal) != 0) {
            list.add(VertexAttribute.Normal());
        }
        if ((mask & Usage.TextureCoordinates) != 0) {
            list.add(VertexAttribute.TexCoords(0));
        }
        return list.toArray(new VertexAttribute[0]);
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
        if ((mask & Usage.Position) != 0) {
            vertices[at++] = info.position.x;
            vertices[at++] = info.position.y;
            vertices[at++] = info.position.z;
        }
        if ((mask & Usage.Normal) != 0) {
            vertices[at++] = info.normal.x;
            vertices[at++] = info.normal.y;
            vertices[at++] = info.normal.z;
        }
        if ((mask & Usage.TextureCoordinates) != 0) {
            vertices[at++] = info.uv.x;
            vertices[at] = info.uv.y;
        }
        // Past 32767 vertices the cast wraps to negative indices; libGDX's builder fails on too
        // many vertices instead.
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
        final Vector3 position = new Vector3();
        final Vector3 normal = new Vector3();
        final Vector2 uv = new Vector2();

        /** Sets the values; a null one is left as it was. */
        public a_2 b(Vector3 position, Vector3 normal, Color color,
                     Vector2 uv) {
            // The colour is dropped, unlike libGDX's VertexInfo, which keeps it.
            if (position != null) {
                this.position.set(position);
            }
            if (normal != null) {
                this.normal.set(normal);
            }
            if (uv != null) {
                this.uv.set(uv);
            }
            return this;
        }
    }
}
