// Engine stand-in: Graphics, the size of the game's View, the frame's delta and the buffer format.
package c.a.a;

import android.view.View;

public class h {
    final View view;
    final a_2 format = new a_2(false);
    float delta;

    h(View view) {
        this.view = view;
    }

    public int getWidth() {
        return view.getWidth();
    }

    public int getHeight() {
        return view.getHeight();
    }

    /** Seconds since the previous frame. */
    public float a() {
        return delta;
    }

    /** The buffer format the backend was configured with. */
    public a_2 h() {
        return format;
    }

    /** Engine stand-in: the buffer format; h tells whether coverage sampling is on. */
    public static class a_2 {
        public final boolean h;

        a_2(boolean coverageSampling) {
            h = coverageSampling;
        }
    }
}
