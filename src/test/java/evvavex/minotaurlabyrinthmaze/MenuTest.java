/*
 * Drives the menu by taps: the terms dialog and the acceptance it saves, the link buttons, Start's
 * fade into the game, play time saved on pause, the mapping of touches from pixels into the
 * layout, hit-test edges and the fade's timing with capped frames. Opened pages are read back as
 * the view intents the activity started.
 */
package evvavex.minotaurlabyrinthmaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * The pages the privacy and terms buttons must open; tests compare each started intent's data
     * with these.
     */
    static final String PRIVACY = "https://sites.google.com/view/example-privacy";
    static final String TERMS = "https://sites.google.com/view/example-terms";

    static MenuScreen startMenu(boolean accepted) {
        App.saveFile().edit().putBoolean("AcceptedTerms", accepted).commit();
        App.launch();
        App.frames(500);
        return (MenuScreen) App.screen();
    }

    /**
     * Each call consumes one started activity, so a tap that opened nothing leaves null here.
     */
    static String openedPage() {
        Intent intent = shadowOf(AndroidLauncher.activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void termsDialogOpensThePagesAndOkAcceptsForTheNextStart() {
        // An empty save file means the terms are not accepted, so the dialog shows and ads do not
        // start.
        App.saveFile().edit().clear().commit();
        App.launch();
        App.frames(500);
        MenuScreen menu = (MenuScreen) App.screen();
        assertFalse(StartupScreen.termsAccepted);
        assertFalse(App.log().contains("Ads started"));

        // The dialog's two links, at (536, 560) and (536, 660), open privacy and then terms, while
        // the menu's own buttons stay inert.
        App.tap(536, 560);
        assertEquals(PRIVACY, openedPage());
        App.tap(536, 660);
        assertEquals(TERMS, openedPage());
        // Start, More Games, the menu's Privacy Policy and a spot beside the buttons do nothing.
        App.tap(800, 700);
        App.tap(1222, 700);
        App.tap(180, 720);
        App.tap(1000, 300);
        assertNull(openedPage());
        // fadeTimer stays NaN until Start is accepted, and it becomes 0 when Start is pressed.
        assertTrue(Float.isNaN(menu.fadeTimer));
        assertFalse(StartupScreen.termsAccepted);

        // OK at (961, 610) accepts the terms and writes AcceptedTerms to the save file.
        App.tap(961, 610);
        assertTrue(menu.slotSfx.a);
        assertTrue(StartupScreen.termsAccepted);
        assertTrue(App.saveFile().getBoolean("AcceptedTerms", false));

        // Clearing the flag in memory shows that the next launch reads it back from the save file,
        // and accepted terms let ads start.
        StartupScreen.termsAccepted = false;
        App.launch();
        assertTrue(StartupScreen.termsAccepted);
        assertTrue(App.log().contains("Ads started"));
    }

    @Test
    public void menuButtonsOpenTheirPagesAndStartFadesIntoTheGame() {
        MenuScreen menu = startMenu(true);
        App.tap(180, 720);
        assertEquals(PRIVACY, openedPage());
        App.tap(180, 630);
        assertEquals(TERMS, openedPage());
        App.tap(1222, 700);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", openedPage());
        // A drag that crosses the privacy button presses nothing.
        App.touch(MotionEvent.ACTION_DOWN, 180, 500);
        App.touch(MotionEvent.ACTION_MOVE, 180, 720);
        App.touch(MotionEvent.ACTION_UP, 180, 720);
        assertNull(openedPage());

        // Start begins the fade; a second tap half a second later must leave fadeTimer unchanged,
        // so pressing Start again has no effect during the fade.
        App.tap(711, 665);
        assertTrue(menu.startSfx.a);
        App.frames(500);
        float fade = menu.fadeTimer;
        App.tap(711, 665);
        assertEquals(fade, menu.fadeTimer, 0);
        App.frames(1000);

        // After the fade the loading screen shows and nothing is pending. The maze image can no
        // longer be fetched, but the atlas image still can.
        assertTrue(App.screen() instanceof LoadingScreen);
        assertFalse(menu.startSfx.a);
        assertTrue(menu.resources.pendingAssetNames.isEmpty());
        assertThrows(RuntimeException.class, () -> menu.getTexture(MenuScreen.mazeImagePath));
        menu.getTexture(MenuScreen.atlasImagePath);
    }

    @Test
    public void playTimeIsSavedOnPauseAndReadOnTheNextStart() {
        // 200 hours already played
        App.saveFile().edit().putBoolean("AcceptedTerms", true).putLong("TimePlayed", 720_000_000L).commit();
        ActivityController<AndroidLauncher> app = App.launch();
        App.frames(1500);
        long played = StartupScreen.timePlayed;
        // 1.5 seconds of frames must add more than 900 ms to the 720,000,000 ms already played.
        assertTrue(played > 720_000_900L);
        // Pausing writes the running total; zeroing the in-memory value then relaunching shows
        // that launch reads it back.
        app.pause();
        assertEquals(played, App.saveFile().getLong("TimePlayed", 0));

        StartupScreen.timePlayed = 0;
        App.launch();
        assertEquals(played, StartupScreen.timePlayed);
    }

    @Test
    public void aTouchIsMappedFromScreenPixelsIntoTheLayout() {
        MenuScreen menu = startMenu(true);
        int width = App.view().getWidth(), height = App.view().getHeight();
        // A press at half the width and a quarter of the height lands at x 711 and, with y flipped
        // to grow upward, at 800 - 200 = 600, within 3.
        App.view().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, width / 2f, height / 4f, 0));
        assertEquals(711, menu.touchX, 3);
        assertEquals(600, menu.touchY, 3);
        assertEquals(600, GameState.lastTouch.y, 3);
    }

    @Test
    public void hitTestsCountTheirEdgesAsTheCodeSays() {
        assertTrue(Geometry.pointInRect(10, 20, 10, 20, 5, 5));
        assertTrue(Geometry.pointInRect(15, 25, 10, 20, 5, 5));
        assertFalse(Geometry.pointInRect(9.9f, 22, 10, 20, 5, 5));
        assertFalse(Geometry.pointInRect(12, 25.1f, 10, 20, 5, 5));

        MenuScreen menu = startMenu(true);
        // Start's bounds are strict: its left edge (x 561) misses, just inside hits.
        menu.handleTouch(new Vector3(561, 800 - 665, 0), new Vector3(), false, false);
        assertTrue(Float.isNaN(menu.fadeTimer));
        menu.handleTouch(new Vector3(562, 800 - 665, 0), new Vector3(), false, false);
        assertEquals(0, menu.fadeTimer, 0);
        // The privacy button's edge (x 30) counts.
        menu.handleTouch(new Vector3(30, 800 - 720, 0), new Vector3(), false, false);
        assertEquals(PRIVACY, openedPage());
    }

    @Test
    public void theFadeHandsOverAfterMoreThanOnePointOneSecondsOfCappedFrames() {
        MenuScreen menu = startMenu(true);
        // Each frame claims 5 seconds, yet the handover comes only on the 35th, so the cap c per
        // frame satisfies 34c ≤ 1.1 < 35c.
        menu.handleTouch(new Vector3(711, 800 - 665, 0), new Vector3(), false, false);
        for (int frame = 0; frame < 34; frame++) {
            menu.render(5f);
        }
        assertSame(menu, App.screen());
        menu.render(5f);
        assertTrue(App.screen() instanceof LoadingScreen);
    }
}
