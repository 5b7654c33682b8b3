// Engine stand-in: FileHandle of an internal file, read through the Activity's AssetManager.
package c.a.a.q;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class a {
    final AssetManager assets;
    final String path;

    public a(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    /** Reads the whole file; a missing file fails. */
    public byte[] n() {
        try (InputStream in = assets.open(path)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't read file: " + path, e);
        }
    }

    /** Reads the whole file as UTF-8 text. */
    public String o() {
        return new String(n(), StandardCharsets.UTF_8);
    }
}
