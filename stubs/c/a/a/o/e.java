// Engine stand-in: AssetManager. Queued assets load one per update; textures, sounds and models
// are read from the assets (a missing file fails), and every model file loads as a plain box.
package c.a.a.o;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class e {
    final LinkedHashMap<String, Class<?>> queue = new LinkedHashMap<>();
    final HashMap<String, Object> loaded = new HashMap<>();

    /** Queues an asset. */
    public <T> void T(String fileName, Class<T> type) {
        if (!loaded.containsKey(fileName)) {
            queue.put(fileName, type);
        }
    }

    /** Queues an asset with loader parameters. */
    public <T> void U(String fileName, Class<T> type, c_2<T> parameters) {
        // The parameters are ignored, unlike libGDX's AssetManager, which passes them to the
        // asset's loader.
        T(fileName, type);
    }

    /** Update: loads the next queued asset; true once nothing is left to load. */
    public boolean Z() {
        Iterator<Map.Entry<String, Class<?>>> next = queue.entrySet().iterator();
        if (next.hasNext()) {
            Map.Entry<String, Class<?>> asset = next.next();
            next.remove();
            loaded.put(asset.getKey(), load(asset.getKey(), asset.getValue()));
        }
        return queue.isEmpty();
    }

    /** Get: a loaded asset. */
    public <T> T G(String fileName, Class<T> type) {
        Object asset = loaded.get(fileName);
        if (asset == null) {
            throw new RuntimeException("Asset not loaded: " + fileName);
        }
        return type.cast(asset);
    }

    /** Unload. */
    public void a0(String fileName) {
        // Removes at once, with no reference count: in libGDX an asset loaded twice needs two
        // unloads.
        queue.remove(fileName);
        loaded.remove(fileName);
    }

    Object load(String fileName, Class<?> type) {
        if (type == c.a.a.s.m.class) {
            return new c.a.a.s.m(fileName);
        }
        if (type == c.a.a.p.b_2.class) {
            return new c.a.a.p.b_2(c.a.a.g.e.b(fileName));
        }
        if (type == c.a.a.s.s.e.class) {
            c.a.a.g.e.b(fileName).n();
            return box();
        }
        throw new RuntimeException("No loader for type: " + type.getSimpleName());
    }

    /** A box from -1 to 1 on each axis: 24 vertices of position, normal and uv, 36 indices. */
    static c.a.a.s.s.e box() {
        c.a.a.s.s.q.i builder = new c.a.a.s.s.q.i();
        builder.a();
        c.a.a.s.s.q.h part = builder.g("box", GL20.GL_TRIANGLES, Usage.Position | Usage.Normal | Usage.TextureCoordinates,
                new c.a.a.s.s.d());
        c.a.a.s.s.q.h.a_2[] corners = new c.a.a.s.s.q.h.a_2[4];
        float[][] uvs = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
        float[][] signs = {{-1, -1}, {1, -1}, {1, 1}, {-1, 1}};
        for (int axis = 0; axis < 3; axis++) {
            for (int side = -1; side <= 1; side += 2) {
                for (int c = 0; c < 4; c++) {
                    float[] position = new float[3];
                    position[axis] = side;
                    position[(axis + 1) % 3] = signs[c][0] * side;
                    position[(axis + 2) % 3] = signs[c][1];
                    float[] normal = new float[3];
                    normal[axis] = side;
                    corners[c] = new c.a.a.s.s.q.h.a_2();
                    corners[c].b(new Vector3(position[0], position[1], position[2]),
                            new Vector3(normal[0], normal[1], normal[2]), null,
                            new Vector2(uvs[c][0], uvs[c][1]));
                }
                part.a(corners[0], corners[1], corners[2], corners[3]);
            }
        }
        return builder.b();
    }
}
