// Engine stand-in: ModelBuilder; each part becomes one mesh of the model.
package c.a.a.s.s.q;

import java.util.ArrayList;
import java.util.Arrays;

public class i {
    ArrayList<h> parts;

    /** Begin. */
    public void a() {
        parts = new ArrayList<>();
    }

    /** Part: a builder for a new part with the attribute mask's vertex layout. */
    public h g(String id, int primitiveType, long attributes, c.a.a.s.s.d material) {
        // Id, primitive type and material are ignored, unlike libGDX.
        h part = new h(attributes);
        parts.add(part);
        return part;
    }

    /** End: the model of the parts built since begin. */
    public c.a.a.s.s.e b() {
        c.a.a.s.s.e model = new c.a.a.s.s.e();
        for (h part : parts) {
            c.a.a.s.i mesh = new c.a.a.s.i(true, part.vertexCount, part.indexCount, part.attributes());
            mesh.e0(Arrays.copyOf(part.vertices, part.vertexCount * part.stride));
            mesh.c0(Arrays.copyOf(part.indices, part.indexCount));
            model.e.add(mesh);
        }
        parts = null;
        return model;
    }
}
