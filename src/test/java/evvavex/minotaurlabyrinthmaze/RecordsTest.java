/*
 * Seeds the save file with a record of 5 and a hardcore record of 1, launches, and checks that
 * both were read. It then draws the menu through a subclass that captures text instead of
 * rendering it. The record and its label must show, but the hardcore label must not, since a
 * record of 1 is not displayed.
 */
package evvavex.minotaurlabyrinthmaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Records are read once per process, so this test runs in a class of its own. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    @Test
    public void recordsComeFromTheSaveFileAndShowAboveOne() {
        App.saveFile().edit().putBoolean("AcceptedTerms", true).putInt("Record", 5).putInt("HardcoreRecord", 1).commit();
        App.launch();
        App.frames(500);
        assertEquals(5, GameState.record);
        assertEquals(1, GameState.hardcoreRecord);

        List<String> drawn = new ArrayList<>();
        MenuScreen menu = new MenuScreen(StartupScreen.instance.shaders) {
            @Override
            public void drawText(String text, float x, float y) {
                drawn.add(text);
            }
        };
        menu.beginBatch(menu.screenBatch);
        menu.drawMenu(0);
        assertTrue(drawn.contains("5"));
        assertTrue(drawn.contains("RECORD"));
        assertFalse(drawn.contains("Record Hardcore"));
    }
}
