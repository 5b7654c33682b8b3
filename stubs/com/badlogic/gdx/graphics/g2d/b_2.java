// Engine stand-in: BitmapFont. The font file is read (a missing file fails); drawing draws
// nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class b_2 {
    final a_2 data = new a_2();
    Color color;

    public b_2(c.a.a.q.a fontFile, m region, boolean flip) {
        fontFile.n();
    }

    /** Sets the colour. */
    public void L(Color color) {
        this.color = color;
    }

    /** The font data. */
    public a_2 F() {
        return data;
    }

    /** Draws the text centred on the point. */
    public void i(k batch, String text, float x, float y) {
    }

    /** Engine stand-in: BitmapFont.BitmapFontData; p and o are the x and y scales. */
    public static class a_2 {
        public float p = 1, o = 1;
    }
}
