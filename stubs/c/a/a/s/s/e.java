// Engine stand-in: Model; e holds its meshes.
package c.a.a.s.s;

import com.badlogic.gdx.utils.Array;

public class e {
    public final Array<c.a.a.s.i> e = new Array<>();
}
