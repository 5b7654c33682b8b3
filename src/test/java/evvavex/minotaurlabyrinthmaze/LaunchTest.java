/*
 * Launches the app, checks that loading shows first, and checks that after a second of frames the
 * menu is up with its two labels set. It also checks that the radial gradient shader compiled and
 * that the device screen width was the last message logged.
 */
package evvavex.minotaurlabyrinthmaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchingShowsTheMenuAfterLoadingItsAssets() {
        App.launch();
        assertTrue(App.screen() instanceof LoadingScreen);
        App.frames(1000);

        assertTrue(App.screen() instanceof MenuScreen);
        MenuScreen menu = (MenuScreen) App.screen();
        assertEquals("START", menu.startLabel);
        assertEquals("Record Hardcore", menu.hardcoreLabel);
        List<String> log = App.log();
        assertTrue(log.contains("Shader compiled: radialGradient true"));
        assertTrue(log.get(log.size() - 1).startsWith("Device screen width: "));
    }
}
