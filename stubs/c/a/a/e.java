// Engine stand-in: Files, internal files read from the app's assets.
package c.a.a;

import android.content.res.AssetManager;

public class e {
    final AssetManager assets;

    e(AssetManager assets) {
        this.assets = assets;
    }

    /** An internal file handle. */
    public c.a.a.q.a b(String path) {
        return new c.a.a.q.a(assets, path);
    }
}
