// Engine stand-in: DirectionalLightsAttribute; e holds its lights.
package c.a.a.s.s.k;

import com.badlogic.gdx.utils.Array;

public class e extends c.a.a.s.s.a {
    public final Array<c.a.a.s.s.l.c_2> e = new Array<>();

    public e() {
        super(8);
    }
}
