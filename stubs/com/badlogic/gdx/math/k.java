// Engine stand-in: Vector3 (x b, y c, z d).
package com.badlogic.gdx.math;

public class k {
    public float b, c, d;

    public k() {
    }

    public k(float x, float y, float z) {
        r(x, y, z);
    }

    /** Sets the components. */
    public k r(float x, float y, float z) {
        b = x;
        c = y;
        d = z;
        return this;
    }

    /** Multiplies this point by the matrix. */
    public k n(Matrix4 matrix) {
        float[] m = matrix.a;
        return r(b * m[0] + c * m[4] + d * m[8] + m[12],
                b * m[1] + c * m[5] + d * m[9] + m[13],
                b * m[2] + c * m[6] + d * m[10] + m[14]);
    }
}
