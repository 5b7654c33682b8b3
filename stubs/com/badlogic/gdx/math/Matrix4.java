// Engine stand-in: Matrix4, column-major as the engine keeps it; translate, scale and rotate
// multiply on the right.
package com.badlogic.gdx.math;

public class Matrix4 {
    /** The values, column-major: a[column * 4 + row]. */
    public final float[] a = new float[16];

    public Matrix4() {
        a[0] = a[5] = a[10] = a[15] = 1;
    }

    /** Sets the values to the other matrix's. */
    public Matrix4 p(Matrix4 matrix) {
        System.arraycopy(matrix.a, 0, a, 0, 16);
        return this;
    }

    /** Translates. */
    public Matrix4 y(float x, float y, float z) {
        Matrix4 translation = new Matrix4();
        translation.a[12] = x;
        translation.a[13] = y;
        translation.a[14] = z;
        return multiply(translation);
    }

    /** Scales uniformly. */
    public Matrix4 m(float scale) {
        Matrix4 scaling = new Matrix4();
        scaling.a[0] = scaling.a[5] = scaling.a[10] = scale;
        return multiply(scaling);
    }

    /** Rotates about the axis by the angle in degrees. */
    public Matrix4 j(float axisX, float axisY, float axisZ, float degrees) {
        float length = (float) Math.sqrt(axisX * axisX + axisY * axisY + axisZ * axisZ);
        float x = axisX / length, y = axisY / length, z = axisZ / length;
        float cos = (float) Math.cos(Math.toRadians(degrees)), sin = (float) Math.sin(Math.toRadians(degrees));
        float t = 1 - cos;
        Matrix4 rotation = new Matrix4();
        float[] r = rotation.a;
        r[0] = t * x * x + cos;
        r[1] = t * x * y + sin * z;
        r[2] = t * x * z - sin * y;
        r[4] = t * x * y - sin * z;
        r[5] = t * y * y + cos;
        r[6] = t * y * z + sin * x;
        r[8] = t * x * z + sin * y;
        r[9] = t * y * z - sin * x;
        r[10] = t * z * z + cos;
        return multiply(rotation);
    }

    /** Sets this to an orthographic projection of the rectangle, depth 0 to 1. */
    public Matrix4 v(float x, float y, float width, float height) {
        p(new Matrix4());
        a[0] = 2 / width;
        a[5] = 2 / height;
        a[10] = -2;
        a[12] = -(2 * x + width) / width;
        a[13] = -(2 * y + height) / height;
        a[14] = -1;
        return this;
    }

    Matrix4 multiply(Matrix4 right) {
        float[] result = new float[16];
        for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
                for (int i = 0; i < 4; i++) {
                    result[column * 4 + row] += a[i * 4 + row] * right.a[column * 4 + i];
                }
            }
        }
        System.arraycopy(result, 0, a, 0, 16);
        return this;
    }
}
