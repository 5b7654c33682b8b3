// Engine stand-in: the Android backend's base Activity (AndroidApplication). It shows a plain
// View, calls the game's create once and then render about 60 times a second on the main looper,
// hands the View's touches to the input processor, and passes pause, resume and destroy on.
package c.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

public class b extends Activity {
    final Handler handler = new Handler(Looper.getMainLooper());
    f game;
    boolean created;
    long lastFrame;

    final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            g.b.delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            game.f();
            handler.postDelayed(this, 16);
        }
    };

    /** Initialize: runs the game in this Activity. */
    protected void a(f game) {
        this.game = game;
        View view = new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                InputProcessor processor = g.d.processor;
                // Only down and move reach the processor, always as pointer 0; libGDX also sends
                // touchUp with each pointer's index.
                if (processor != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    processor.touchDown((int) event.getX(), (int) event.getY(), 0, Input.Buttons.LEFT);
                } else if (processor != null && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    processor.touchDragged((int) event.getX(), (int) event.getY(), 0);
                }
                return true;
            }
        };
        setContentView(view);
        g.a = new a(this);
        g.b = new h(view);
        g.d = new i();
        g.e = new e(getAssets());
        g.f = new d();
        handler.post(() -> {
            game.e();
            created = true;
            startFrames();
        });
    }

    void startFrames() {
        handler.removeCallbacks(frame);
        lastFrame = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (created) {
            startFrames();
        }
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(frame);
        if (created) {
            game.b();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(frame);
        if (created) {
            game.a();
        }
        super.onDestroy();
    }
}
