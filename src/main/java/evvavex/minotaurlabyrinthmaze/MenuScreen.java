/*
 * Runs the main menu of a maze game on a fixed 1422 by 800 screen space, whose centre x is 711.
 * loadAssets queues the textures and sounds that the constructor later fetches with getTexture and
 * getSound; the constructor then builds the labels, button rectangles, atlas regions and the
 * shared fonts. Each render call either draws the terms dialog, while StartupScreen.termsAccepted
 * is false, or draws the maze backdrop, logo and drawMenu. handleTouch maps taps onto those same
 * rectangles. A tap on Start sets fadeTimer, which render advances until it hands control to a new
 * LoadingScreen.
 */
package evvavex.minotaurlabyrinthmaze;

import android.content.Intent;
import android.net.Uri;

import c.a.a.o.g.p;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

public class MenuScreen extends AssetLoader {

    String startLabel, recordLabel, recordNumberLabel, hardcoreNumberLabel;
    float touchX, touchY;
    /**
     * screenWidth is only read to place the start panel at y 640 + 25 = 665. fadeTimer stays NaN
     * until Start is tapped; any other value means the exit countdown is running.
     */
    float screenWidth = 640, fadeTimer = Float.NaN;
    /**
     * Static and checked first in render, so a pending switch to LoadingScreen happens before
     * anything is drawn.
     */
    static boolean transitionPending;
    /**
     * Button positions are centres, not corners; drawing and hit tests both subtract half the size
     * where a corner is needed.
     */
    float privacyButtonX = 180, privacyButtonY = 720, privacyButtonWidth = 300, privacyButtonHeight = 80;
    float termsButtonX = 180, termsButtonY = 630, termsButtonWidth = 300, termsButtonHeight = 80;
    String privacyLabel, termsLabel;
    Rect acceptPanelBounds, dialogPrivacyBounds, dialogTermsBounds, okBounds;
    String okLabel, acceptMenuLine1, acceptMenuLine2, acceptMenuLine3;
    float acceptTextY;

    c.a.a.s.m mazeTexture;
    static String mazeImagePath = "Maze.png";
    Polygon logoEffect;
    c.a.a.s.s.c_2 environment;
    String hardcoreLabel;
    /**
     * Read once when the class is loaded, with 0 as the default when the save has no AskedReview
     * entry.
     */
    static int askedReview = StartupScreen.saveFile.e("AskedReview", 0);
    c.a.a.s.m atlas;
    com.badlogic.gdx.graphics.g2d.m buttonRegion, buttonHighlightRegion;
    com.badlogic.gdx.graphics.g2d.m blackCircleRegion, redCircleRegion, iconRegion;
    static String atlasImagePath = "DisparosAtlas.png";
    c.a.a.p.b_2 slotSfx, startSfx;
    static String slotSfxPath = "SlotButtonSFX2.ogg";
    static String startSfxPath = "StartButtonSFX2.ogg";
    /**
     * Lists every sound this screen fetched, so the exit countdown can call j() on each before
     * leaving.
     */
    public ArrayList<c.a.a.p.b_2> sounds = new ArrayList<c.a.a.p.b_2>();
    public float panelX, panelY, panelWidth, panelHeight;
    public String moreGamesLabel;
    float moreGamesWidth, moreGamesHeight, moreGamesX, moreGamesY;

    public MenuScreen(ShaderResources shaderResources) {
        super(shaderResources);

        // 711 is half of the 1422-wide screen space, so the start panel is horizontally centred.
        panelX = 711;
        panelY = screenWidth + 25;
        panelWidth = 300;
        panelHeight = 125;

        startLabel = strings.e("Start");
        recordLabel = strings.e("Record");
        // Keeps the first character of recordLabel, lowercases the rest, and appends a space and
        // the Hardcore string; "RECORD" would give "Record " plus that string. An empty
        // recordLabel makes substring(0, 1) throw.
        hardcoreLabel = recordLabel.substring(0, 1) + recordLabel.substring(1).toLowerCase() + " " + strings.e("Hardcore");
        privacyLabel = strings.e("PrivacyPolicy");
        termsLabel = strings.e("TermsAndConditions");
        moreGamesLabel = strings.e("MoreGames");
        moreGamesWidth = 280;
        moreGamesHeight = 100;
        // 1422 - 140 - 60 = 1222, which is the same x as the hardcore record display in drawMenu.
        moreGamesX = 1422 - moreGamesWidth / 2 - 60;
        moreGamesY = 700;

        // The records are turned into strings once, here, so a record changed after this screen is
        // built is not shown until a new MenuScreen is made.
        recordNumberLabel = GameState.record + "";
        hardcoreNumberLabel = GameState.hardcoreRecord + "";

        float[] colorBegin = new float[]{0.56f, 0.74f, 1.0f, 0.5f};
        float[] colorEnd = new float[]{0.56f, 0.74f, 1.0f, 1};
        float slideTime = 2.5f;
        // The logo is centred at (711, 316.67), the same point where render later draws the black
        // and red circles; its colour runs from alpha 0.5 to alpha 1 over a slideTime of 2.5.
        logoEffect = new Polygon(711, 316.66666f, colorBegin, colorEnd, 600, 1, slideTime);

        atlas = getTexture(atlasImagePath);

        // Every drawRoundedRect call on this screen pairs the 400 by 400 buttonRegion with the 10
        // by 10 buttonHighlightRegion.
        buttonRegion = new com.badlogic.gdx.graphics.g2d.m(atlas, 0, 1248, 400, 400);
        buttonHighlightRegion = new com.badlogic.gdx.graphics.g2d.m(atlas, 300, 1600, 10, 10);
        blackCircleRegion = new com.badlogic.gdx.graphics.g2d.m(atlas, 0, 0, 500, 500);
        redCircleRegion = new com.badlogic.gdx.graphics.g2d.m(atlas, 500, 0, 500, 500);
        iconRegion = new com.badlogic.gdx.graphics.g2d.m(atlas, 500, 470, 500, 500);

        atlas.L(c.a.a.s.m.b_2.MipMapLinearLinear, c.a.a.s.m.b_2.Linear);
        mazeTexture = getTexture(mazeImagePath);
        mazeTexture.L(c.a.a.s.m.b_2.MipMapLinearLinear, c.a.a.s.m.b_2.Linear);

        float acceptWidth = 1100;
        float acceptHeight = 450;
        acceptPanelBounds = new Rect(711, 510, acceptWidth, acceptHeight);
        // The panel is centred at (711, 510) with height 450, which puts Privacy Policy at y = 510
        // + 225 - 175 = 560 and Terms at y = 660.
        dialogPrivacyBounds = new Rect(acceptPanelBounds.x - 175, acceptPanelBounds.y + acceptPanelBounds.height / 2 - 175, 350, 80);
        dialogTermsBounds = new Rect(acceptPanelBounds.x - 175, acceptPanelBounds.y + acceptPanelBounds.height / 2 - 75, 350, 80);
        // OK is centred vertically between Privacy Policy (560) and Terms (660), at y = 610, and
        // sits 250 to the right of the panel centre, at x = 961.
        okBounds = new Rect(acceptPanelBounds.x + 250, (dialogPrivacyBounds.y + dialogTermsBounds.y) / 2, 200, 125);

        okLabel = "OK";
        acceptMenuLine1 = strings.e("AcceptMenu1");
        acceptMenuLine2 = strings.e("AcceptMenu2");
        acceptMenuLine3 = strings.e("AcceptMenu3");
        acceptTextY = acceptPanelBounds.y - acceptPanelBounds.height / 2 + 65;

        // Only labelFont is tested, but font is assigned in the same block, so both are built once
        // and then shared through shaderResources by later menu instances. Both read Arimo80.fnt
        // but use different 1024 by 340 atlas regions, at y 1373 and y 1712.
        if (shaderResources.labelFont == null) {
            com.badlogic.gdx.graphics.g2d.b_2 labelFont = new com.badlogic.gdx.graphics.g2d.b_2(c.a.a.g.e.b("Arimo80.fnt"),
                    new com.badlogic.gdx.graphics.g2d.m(atlas, 1024, 1373, 1024, 340), false);
            shaderResources.labelFont = labelFont;
            labelFont.L(Color.WHITE);
            shaderResources.labelFont.F().p = 0.8125f;
            shaderResources.labelFont.F().o = 0.8125f;

            com.badlogic.gdx.graphics.g2d.b_2 font = new com.badlogic.gdx.graphics.g2d.b_2(c.a.a.g.e.b("Arimo80.fnt"),
                    new com.badlogic.gdx.graphics.g2d.m(atlas, 1024, 1712, 1024, 340), false);
            font.L(Color.WHITE);
            shaderResources.font = font;
            shaderResources.font.F().p = 0.8125f;
            shaderResources.font.F().o = 0.8125f;
        }
        // Both sounds go into the sounds list, so adding a sound here without adding it to the
        // list leaves it out of the exit loop.
        slotSfx = getSound(slotSfxPath);
        startSfx = getSound(startSfxPath);
        sounds.add(slotSfx);
        sounds.add(startSfx);

        c.a.a.g.f.e(0, 0, 0, 1);

        AndroidLauncher.log("Device screen width: " + c.a.a.g.b.getWidth() + ", height: " + c.a.a.g.b.getHeight());

        c.a.a.s.s.l.c_2 light = new c.a.a.s.s.l.c_2();
        light.c(0.6f, 0.6f, 0.6f, new Vector3(0, -0.5f, -1f));
        c.a.a.s.s.k.e lights = new c.a.a.s.s.k.e();
        lights.e.add(light);
        environment = new c.a.a.s.s.c_2();
        environment.s(lights);
        environment.s(new c.a.a.s.s.k.b_2(c.a.a.s.s.k.b_2.k, 0.7f, 0.7f, 0.7f, 1.0f));
        GameState.D3 = false;
        GameState.ptClouds = 1;
    }

    /**
     * Queues the maze and atlas textures with Alpha pixel format and the two button sounds, under
     * the same paths the constructor later fetches. The maze and atlas differ only in the last
     * argument, true versus false.
     */
    public static void loadAssets(ShaderResources shaderResources) {

        p.b_2 minimumImageLoadingParameter = new p.b_2();
        minimumImageLoadingParameter.b = Pixmap.Format.Alpha;
        minimumImageLoadingParameter.c_4 = true;

        p.b_2 highlightLoadingParameters = new p.b_2();
        highlightLoadingParameters.b = Pixmap.Format.LuminanceAlpha;
        highlightLoadingParameters.c_4 = true;

        p.b_2 imageLoadingParametersRGB = new p.b_2();
        imageLoadingParametersRGB.b = Pixmap.Format.RGB888;

        shaderResources.loadAsset(mazeImagePath, c.a.a.s.m.class, minimumImageLoadingParameter, true);
        shaderResources.loadAsset(atlasImagePath, c.a.a.s.m.class, minimumImageLoadingParameter, false);
        shaderResources.loadAssetSimple(slotSfxPath, c.a.a.p.b_2.class, true);
        shaderResources.loadAssetSimple(startSfxPath, c.a.a.p.b_2.class, true);
    }

    /**
     * Draws the start panel, the record displays, the Terms, Privacy and More Games buttons and
     * their labels; render calls it inside an open screenBatch.
     */
    public void drawMenu(float delta) {

        // start button
        batch.L(outlineColor[0], outlineColor[1], outlineColor[2], 1);
        // Each button is drawn three times at the same centre, each pass 10 units smaller than the
        // last, with its own batch.L value, giving an outer ring and an inner fill; only the
        // innermost pass of the small buttons passes true.
        drawRoundedRect(buttonRegion, buttonHighlightRegion, panelX, panelY, panelWidth, panelHeight, 100, false);
        batch.L(0, 0, 0, 1);
        drawRoundedRect(buttonRegion, buttonHighlightRegion, panelX, panelY, panelWidth - 10, panelHeight - 10, 100, false);
        batch.L(fillColor[0], fillColor[1], fillColor[2], 1);
        drawRoundedRect(buttonRegion, buttonHighlightRegion, panelX, panelY, panelWidth - 20, panelHeight - 20, 100, false);

        setFontScale(1f);
        setFontColors(0, 0, 0, 1, 1, 1, 1, 1);
        drawText(startLabel, panelX, panelY);

        // A record of 0 or 1 hides the display entirely.
        if (GameState.record > 1) {
            batch.L(1, 0.75f, 0, 1);
            drawRegionCentered(iconRegion, 200, 150, 150);
            setFontScale(1.3f);
            setFontColors(0, 0, 0, 1, 1, 0.75f, 0, 1);
            drawText(recordNumberLabel, 200, 150);
            setFontScale(0.5f);
            drawText(recordLabel, 200, 350);
        }
        if (GameState.hardcoreRecord > 1) {
            // This branch sets no batch.L value or font colours of its own, so it reuses whatever
            // was set last. That is the record branch's values when GameState.record > 1,
            // otherwise the start button's last batch.L and font colours.
            drawRegionCentered(iconRegion, 1222, 150, 150);
            setFontScale(1.3f);
            drawText(hardcoreNumberLabel, 1222, 150);
            setFontScale(0.5f);
            drawText(hardcoreLabel, 1222, 350);
        }

        batch.L(outlineColor[0], outlineColor[1], outlineColor[2], 1);
        drawRoundedRect(buttonRegion, buttonHighlightRegion, termsButtonX, termsButtonY, termsButtonWidth, termsButtonHeight,
                termsButtonHeight / 2, false);
        batch.L(ringColor[0], ringColor[1], ringColor[2], 1);
        drawRoundedRect(buttonRegion, buttonHighlightRegion, termsButtonX, termsButtonY, termsButtonWidth - 10,
                termsButtonHeight - 10, termsButtonHeight / 2, false);
        batch.L(fillColor[0], fillColor[1], fillColor[2], 1);
        drawRoundedRect(buttonRegion, buttonHighlightRegion, termsButtonX, termsButtonY, termsButtonWidth - 20,
                termsButtonHeight - 20, termsButtonHeight / 2, true);
        setFontScale(0.38f);
        setFontColors(0, 0, 0, 1, 1, 1, 1, 1);
        drawText(termsLabel, termsButtonX, termsButtonY);

        batch.L(outlineColor[0], outlineColor[1], outlineColor[2], 1);
        // The radius uses termsButtonHeight, which equals privacyButtonHeight at 80, so both
        // buttons get a radius of 40.
        drawRoundedRect(buttonRegion, buttonHighlightRegion, privacyButtonX, privacyButtonY, privacyButtonWidth, privacyButtonHeight,
                termsButtonHeight / 2, false);
        batch.L(ringColor[0], ringColor[1], ringColor[2], 1);
        drawRoundedRect(buttonRegion, buttonHighlightRegion, privacyButtonX, privacyButtonY, privacyButtonWidth - 10,
                privacyButtonHeight - 10, termsButtonHeight / 2, false);
        batch.L(fillColor[0], fillColor[1], fillColor[2], 1);
        drawRoundedRect(buttonRegion, buttonHighlightRegion, privacyButtonX, privacyButtonY, privacyButtonWidth - 20,
                privacyButtonHeight - 20, termsButtonHeight / 2, true);
        setFontScale(0.38f);
        setFontColors(0, 0, 0, 1, 1, 1, 1, 1);
        drawText(privacyLabel, privacyButtonX, privacyButtonY);

        batch.L(outlineColor[0], outlineColor[1], outlineColor[2], 1);
        drawRoundedRect(buttonRegion, buttonHighlightRegion, moreGamesX, moreGamesY, moreGamesWidth, moreGamesHeight,
                moreGamesHeight / 2, false);
        batch.L(ringColor[0], ringColor[1], ringColor[2], 1);
        drawRoundedRect(buttonRegion, buttonHighlightRegion, moreGamesX, moreGamesY, moreGamesWidth - 10,
                moreGamesHeight - 10, moreGamesHeight / 2, false);
        batch.L(fillColor[0], fillColor[1], fillColor[2], 1);
        drawRoundedRect(buttonRegion, buttonHighlightRegion, moreGamesX, moreGamesY, moreGamesWidth - 20,
                moreGamesHeight - 20, moreGamesHeight / 2, true);
        setFontScale(0.58f);
        setFontColors(0, 0, 0, 1, 1, 1, 1, 1);
        drawText(moreGamesLabel, moreGamesX, moreGamesY);
    }

    @Override
    public void dispose() {
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void render(float delta) {

        // The flag is cleared before switching so the switch is made only once; returning skips
        // all drawing for this frame.
        if (transitionPending) {
            transitionPending = false;
            StartupScreen.instance.h(new LoadingScreen(StartupScreen.instance.shaders));
            return;
        }
        // Capping delta at 0.0333 s limits how far play time, the logo animation and fadeTimer can
        // jump after a long stall.
        if (delta > .0333) {
            delta = .0333f;
        }
        // Play time is kept in whole milliseconds; a capped step of 0.0333 s adds 33.
        StartupScreen.timePlayed += Math.round(delta * 1000);

        c.a.a.g.f.e(0, 0, 0, 1);
        // clear color and depth, plus coverage when coverage sampling is on
        c.a.a.g.f.w0((c.a.a.g.b.h().h ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0) | GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        // The batches first take camera.f, then screenMatrix is overwritten with a 1422 by 800
        // orthographic projection, given to screenBatch and copied back into camera.f. After this,
        // every coordinate on this screen is in that space.
        camera.d();
        worldBatch.N(camera.f);
        shapeBatch.N(camera.f);
        lineBatch.N(camera.f);
        effectBatch.N(camera.f);
        screenBatch.N(camera.f);
        screenMatrix.set(camera.f);
        screenMatrix.setToOrtho2D(0, 0, 1422, 800);
        screenBatch.N(screenMatrix);
        camera.f.set(screenMatrix);
        // terms acceptance dialog
        if (!StartupScreen.termsAccepted) {
            // The dialog panel is drawn in three passes, each inset by 15 from the last. The
            // Privacy, Terms and OK buttons are drawn the same way, with the text drawn on top of
            // each.
            beginBatch(screenBatch);
            batch.L(outlineColor[0], outlineColor[1], outlineColor[2], 1);
            drawRoundedRect(buttonRegion, buttonHighlightRegion, acceptPanelBounds.x, acceptPanelBounds.y, acceptPanelBounds.width,
                    acceptPanelBounds.height, 150, false);
            batch.L(0, 0, 0, 1);
            drawRoundedRect(buttonRegion, buttonHighlightRegion, acceptPanelBounds.x, acceptPanelBounds.y, acceptPanelBounds.width - 15,
                    acceptPanelBounds.height - 15, 150, false);
            batch.L(panelColor[0], panelColor[1], panelColor[2], 1);
            drawRoundedRect(buttonRegion, buttonHighlightRegion, acceptPanelBounds.x, acceptPanelBounds.y, acceptPanelBounds.width - 30,
                    acceptPanelBounds.height - 30, 150, true);
            setFontColors(0, 0, 0, 1f, 1f, 1f, 1f, 1f);
            setFontScale(0.5f);
            drawText(acceptMenuLine1, 711, acceptTextY);
            drawText(acceptMenuLine2, 711, acceptTextY + 50);
            // The third line sits 70 above the Privacy Policy button's centre, at (536, 490),
            // rather than at the panel centre like the first two lines.
            drawText(acceptMenuLine3, dialogPrivacyBounds.x, dialogPrivacyBounds.y - 70);
            batch.L(outlineColor[0], outlineColor[1], outlineColor[2], 1);
            drawRoundedRect(buttonRegion, buttonHighlightRegion, dialogPrivacyBounds.x, dialogPrivacyBounds.y, dialogPrivacyBounds.width,
                    dialogPrivacyBounds.height, dialogPrivacyBounds.height / 2, false);
            batch.L(ringColor[0], ringColor[1], ringColor[2], 1);
            drawRoundedRect(buttonRegion, buttonHighlightRegion, dialogPrivacyBounds.x, dialogPrivacyBounds.y, dialogPrivacyBounds.width - 15,
                    dialogPrivacyBounds.height - 15, dialogPrivacyBounds.height / 2, false);
            batch.L(fillColor[0], fillColor[1], fillColor[2], 1);
            drawRoundedRect(buttonRegion, buttonHighlightRegion, dialogPrivacyBounds.x, dialogPrivacyBounds.y, dialogPrivacyBounds.width - 30,
                    dialogPrivacyBounds.height - 30, dialogPrivacyBounds.height / 2, true);
            setFontColors(0, 0, 0, 1f, 1f, 1f, 1f, 1f);
            setFontScale(0.38f);
            drawText(privacyLabel, dialogPrivacyBounds.x, dialogPrivacyBounds.y);
            batch.L(outlineColor[0], outlineColor[1], outlineColor[2], 1);
            drawRoundedRect(buttonRegion, buttonHighlightRegion, dialogTermsBounds.x, dialogTermsBounds.y, dialogTermsBounds.width,
                    dialogTermsBounds.height, dialogTermsBounds.height / 2, false);
            batch.L(ringColor[0], ringColor[1], ringColor[2], 1);
            drawRoundedRect(buttonRegion, buttonHighlightRegion, dialogTermsBounds.x, dialogTermsBounds.y, dialogTermsBounds.width - 15,
                    dialogTermsBounds.height - 15, dialogTermsBounds.height / 2, false);
            batch.L(fillColor[0], fillColor[1], fillColor[2], 1);
            drawRoundedRect(buttonRegion, buttonHighlightRegion, dialogTermsBounds.x, dialogTermsBounds.y, dialogTermsBounds.width - 30,
                    dialogTermsBounds.height - 30, dialogTermsBounds.height / 2, true);
            drawText(termsLabel, dialogTermsBounds.x, dialogTermsBounds.y);
            batch.L(outlineColor[0], outlineColor[1], outlineColor[2], 1);
            drawRoundedRect(buttonRegion, buttonHighlightRegion, okBounds.x, okBounds.y, okBounds.width, okBounds.height, okBounds.height / 2,
                    false);
            batch.L(ringColor[0], ringColor[1], ringColor[2], 1);
            drawRoundedRect(buttonRegion, buttonHighlightRegion, okBounds.x, okBounds.y, okBounds.width - 15, okBounds.height - 15,
                    okBounds.height / 2, false);
            batch.L(fillColor[0], fillColor[1], fillColor[2], 1);
            drawRoundedRect(buttonRegion, buttonHighlightRegion, okBounds.x, okBounds.y, okBounds.width - 30, okBounds.height - 30,
                    okBounds.height / 2, true);
            setFontScale(0.8f);
            drawText(okLabel, okBounds.x, okBounds.y);
            batch.h();
            // Returning here skips the menu and the fade handling, so fadeTimer cannot advance
            // while the dialog is shown.
            super.render(delta);
            return;
        }

        setFontColors(1, 1, 1, 1, 0.5f, 0.0f, 1.0f, 1.0f);
        beginBatch(screenBatch);
        batch.L(outlineColor[0], outlineColor[1], outlineColor[2], 0.125f);

        float maze3dScale = 1.1f;
        // The maze is centred at (711, 400), the middle of the screen space, at 1.1 scale, with a
        // batch.L alpha of 0.125.
        drawTexture(mazeTexture, 711, 400, maze3dScale, maze3dScale);
        batch.h();

        // The logo blends by its alpha.
        c.a.a.g.f.o0(GL20.GL_CULL_FACE);
        c.a.a.g.f.f(GL20.GL_BLEND);
        c.a.a.g.f.h(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        polygonBatch.t();
        drawPolygon(logoEffect, delta, true);
        polygonBatch.h();
        c.a.a.g.f.o0(GL20.GL_BLEND);

        beginBatch(screenBatch);
        batch.J(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        batch.L(0, 0, 0, 1);
        // Both circles share the logo's centre and size, and the red one is drawn second, over the
        // black one.
        drawRegionCentered(blackCircleRegion, 711, 316.66666f, 250);
        batch.L(1, 0, 0, 1f);
        drawRegionCentered(redCircleRegion, 711, 316.66666f, 250);

        batch.L(outlineColor[0], outlineColor[1], outlineColor[2], 1);
        drawMenu(delta);
        // Brings the font scale back to 0.8125, the value the fonts were set to in the
        // constructor, after drawMenu left it at 0.58.
        setFontScale(0.8125f);
        batch.h();

        // fadeTimer is checked before it is increased, so with capped frames it needs 34 additions
        // (34 × 0.0333 ≈ 1.13 > 1.1) before the switch on the following frame; shorter frames take
        // longer.
        if (!Float.isNaN(fadeTimer)) {
            if (fadeTimer > 1.1f) {
                // j() is called on each sound and pending assets are unloaded before the new
                // LoadingScreen is created, and the return skips super.render for this last frame.
                for (int i = 0; i < sounds.size(); i++) {
                    sounds.get(i).j();
                }
                resources.unloadPendingAssets();
                StartupScreen.instance.h(new LoadingScreen(resources, true));
                return;
            }
            fadeTimer += delta;
        }
        super.render(delta);
    }

    @Override
    public short handleTouch(Vector3 touchPos, Vector3 prevTouch, boolean isLongTouch,
                             boolean dragOrHover) {
        touchX = touchPos.x;
        AndroidLauncher.log("TOUCH " + touchX + " " + touchY);
        // Mirrors y within the 800-unit height, so a touch at y 100 is tested as y 700; all
        // rectangles below are compared in this flipped space.
        touchY = 800 - touchPos.y;
        // Long touches are ignored completely, including for registerTouch.
        if (isLongTouch) {
            return 0;
        }
        // Only taps count here; drags and hovers cannot press a dialog button.
        if (!dragOrHover && !StartupScreen.termsAccepted) {
            // Rects are stored by their centre, but pointInRect takes the lower-left corner, so
            // half the size is subtracted. For the Privacy Policy button, centre x 536 and width 350 give a
            // left edge of 361.
            if (Geometry.pointInRect(touchX, touchY, dialogPrivacyBounds.x - dialogPrivacyBounds.width / 2, dialogPrivacyBounds.y - dialogPrivacyBounds.height / 2, dialogPrivacyBounds.width, dialogPrivacyBounds.height)) {
                // Opens the privacy policy page through an ACTION_VIEW intent on the launcher's
                // activity.
                AndroidLauncher.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://sites.google.com/view/example-privacy")));
            } else if (Geometry.pointInRect(touchX, touchY, dialogTermsBounds.x - dialogTermsBounds.width / 2, dialogTermsBounds.y - dialogTermsBounds.height / 2, dialogTermsBounds.width, dialogTermsBounds.height)) {
                AndroidLauncher.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://sites.google.com/view/example-terms")));
            } else if (Geometry.pointInRect(touchX, touchY, okBounds.x - okBounds.width / 2, okBounds.y - okBounds.height / 2, okBounds.width, okBounds.height)) {
                // Accepting the terms sets the flag, writes it to the preferences and flushes them
                // with b(). The checks below see the new flag during this same touch.
                slotSfx.o(GameState.sfxVolume * 0.4f);
                StartupScreen.termsAccepted = true;
                resources.preferences.g("AcceptedTerms", true);
                resources.preferences.b();
            }
        }
        // Until the terms are accepted, every touch stops here, so the menu buttons and
        // registerTouch never see it.
        if (!StartupScreen.termsAccepted) {
            return 0;
        }
        if (!dragOrHover) {
            // The start panel uses strict inline bounds instead of pointInRect: with centre (711,
            // 665) and size 300 by 125, x must be inside 561 to 861 and y inside 602.5 to 727.5.
            if (panelY - panelHeight / 2 < touchY && touchY < panelY + panelHeight / 2 &&
                    panelX - panelWidth / 2 < touchX && touchX < panelX + panelWidth / 2) {
                // The NaN check lets only the first tap start the countdown and the sound, with
                // GameState.sfxVolume scaled by 0.5; later taps on Start change nothing.
                if (Float.isNaN(fadeTimer)) {
                    fadeTimer = 0;
                    startSfx.o(GameState.sfxVolume * 0.5f);
                }
            } else if (Geometry.pointInRect(touchX, touchY, privacyButtonX - privacyButtonWidth / 2,
                    privacyButtonY - privacyButtonHeight / 2, privacyButtonWidth, privacyButtonHeight)) {
                AndroidLauncher.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://sites.google.com/view/example-privacy")));
            } else if (Geometry.pointInRect(touchX, touchY, termsButtonX - termsButtonWidth / 2, termsButtonY - termsButtonHeight / 2,
                    termsButtonWidth, termsButtonHeight)) {
                AndroidLauncher.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://sites.google.com/view/example-terms")));
            }
        }
        if (!dragOrHover) {
            // Tested apart from the other buttons, with strict bounds: x inside 1082 to 1362 and y
            // inside 650 to 750.
            if (moreGamesY - moreGamesHeight / 2 < touchY && touchY < moreGamesY + moreGamesHeight / 2 &&
                    moreGamesX - moreGamesWidth / 2 < touchX && touchX < moreGamesX + moreGamesWidth / 2) {
                // Opens the store's developer page through an ACTION_VIEW intent.
                AndroidLauncher.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
            }
        }

        // Every tap that got this far is passed on, including taps that also hit a button above.
        if (!dragOrHover)
            GameState.registerTouch(touchX, touchY);

        // Every path through handleTouch returns 0.
        return 0;
    }

    @Override
    public void pause() {
    }

    @Override
    public void hide() {
    }

    @Override
    public boolean isMenu() {
        // Always true for this screen.
        return true;
    }
}
