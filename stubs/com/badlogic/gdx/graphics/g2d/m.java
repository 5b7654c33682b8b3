// Engine stand-in: TextureRegion, a rectangle of a texture in pixels.
package com.badlogic.gdx.graphics.g2d;

public class m {
    final c.a.a.s.m texture;
    final int x, y, width, height;

    public m(c.a.a.s.m texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
