/*
 * Test helpers that run the launcher on the main looper. launch builds the Activity and drains
 * pending work, and frames advances the looper clock so work due in that time runs. Taps convert
 * layout points into view pixels before dispatching them. The save file and log readers let tests
 * preset persisted keys and inspect the game's messages.
 */
package evvavex.minotaurlabyrinthmaze;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the app as a phone would: launches it, lets frames pass and taps its view. */
class App {
    /**
     * The same preferences file the game persists to, so tests can preset keys such as
     * AcceptedTerms before a launch and read them back afterwards.
     */
    static SharedPreferences saveFile() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SaveFile", Context.MODE_PRIVATE);
    }

    static ActivityController<AndroidLauncher> launch() {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        // Idling after setup runs whatever creating, starting and resuming posted to the main
        // looper, so the first screen is in place when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static void frames(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static com.badlogic.gdx.Screen screen() {
        return StartupScreen.instance.l;
    }

    static View view() {
        return AndroidLauncher.activity.findViewById(android.R.id.content);
    }

    /** A tap at a point of the 1422 x 800 layout, y growing upward as when drawing. */
    static void tap(float x, float y) {
        // Down and up carry the same point, so the game sees a press with no drag between them.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    static void touch(int action, float x, float y) {
        View view = view();
        long now = SystemClock.uptimeMillis();
        // y is flipped because the layout grows upward while view pixels grow downward: on an
        // 800-pixel-tall view, layout y 665 becomes pixel 135.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                x * view.getWidth() / 1422f, (800 - y) * view.getHeight() / 800f, 0));
    }

    /**
     * Keeps only messages logged under the game's tag, in logging order; tests compare positions
     * in this list to check the order of phases.
     */
    static List<String> log() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MinotaurLabyrinth")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
