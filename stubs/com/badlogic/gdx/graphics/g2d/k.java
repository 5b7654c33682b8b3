// Engine stand-in: SpriteBatch. Rendering is not rebuilt: begin, end, colour, blend and draw
// calls draw nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

/**
 * Unlike libGDX, no begin and end order checks.
 */
public class k {
    public k(int size) {
    }

    public k(int size, com.badlogic.gdx.graphics.glutils.n shader) {
    }

    /** Begin. */
    public void t() {
    }

    /** End. */
    public void h() {
    }

    /** Sets the projection matrix. */
    public void N(Matrix4 projection) {
    }

    /** Sets the colour. */
    public void L(float r, float g, float b, float a) {
    }

    /** Sets the blend function. */
    public void J(int src, int dst) {
    }

    /** Draws a region into the rectangle. */
    public void F(m region, float x, float y, float width, float height) {
    }

    /** Draws a texture centred on the point at the given scale. */
    public void E(c.a.a.s.m texture, float x, float y, float scaleX, float scaleY) {
    }
}
