// Engine stand-in: Vector2 (x b, y c).
package com.badlogic.gdx.math;

public class j {
    public float b, c;

    /** Sets the components. */
    public j a(float x, float y) {
        b = x;
        c = y;
        return this;
    }
}
