// Engine stand-in: DirectionalLight.
package c.a.a.s.s.l;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;

public class c_2 {
    Color color;
    final Vector3 direction = new Vector3();

    /** Sets the colour and the direction. */
    public c_2 c(float r, float g, float b, Vector3 direction) {
        color = new Color(r, g, b, 1);
        this.direction.set(direction);
        return this;
    }
}
