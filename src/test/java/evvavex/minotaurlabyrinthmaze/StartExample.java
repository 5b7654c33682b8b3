package evvavex.minotaurlabyrinthmaze;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Starts the app as the phone would, lets two seconds of frames pass and prints the game's log. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        // setup takes the activity through create, start and resume before returning.
        Robolectric.buildActivity(AndroidLauncher.class).setup();
        // Delayed main-looper work runs only as Robolectric's clock advances; this runs everything
        // due within two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MinotaurLabyrinth")) {
            System.out.println(item.msg);
        }
    }
}
