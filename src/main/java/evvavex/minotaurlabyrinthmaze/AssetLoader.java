package evvavex.minotaurlabyrinthmaze;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/**
 * The base of every screen: the loaded assets by name, the strings bundle, the batches and the
 * camera of the fixed 1422 x 800 layout, the colours and the draw helpers. Touches arrive in
 * screen pixels and reach handleTouch in layout coordinates, y still growing downward.
 */
public class AssetLoader extends InputAdapter implements Screen
{
	public ShaderResources resources;
	public c.a.a.t.b strings;
	public k batch;
	/**
	 * Each field copies the Globals reference when the screen is built, so Globals must be set
	 * first. Reassigning a Globals batch later does not reach existing screens.
	 */
	public k worldBatch = Globals.overlapBatch, shapeBatch = Globals.intensityBatch, lineBatch = Globals.ringBatch,
			effectBatch = Globals.overlayBatch, screenBatch = Globals.mainBatch, polygonBatch = Globals.radialGradientBatch;
	public Matrix4 screenMatrix = new Matrix4();
	public c.a.a.s.a camera = new c.a.a.s.a(Globals.viewport.getWorldWidth(), Globals.viewport.getWorldHeight());
	public float[] outlineColor = {1, 0.75f, 0};
	public float[] fillColor = {0.55f, 0.1f, 0.05f};
	public float[] ringColor = {0.3f, 0.05f, 0};
	public float[] panelColor = {0.15f, 0.1f, 0.08f};
	Vector3 touchPos = new Vector3(), prevTouch = new Vector3();

	public AssetLoader(ShaderResources resources)
	{
		this.resources = resources;
		strings = new c.a.a.t.b(c.a.a.g.e.b("strings.properties"));
	}

	public c.a.a.s.m getTexture(String fileName)
	{
		return resources.assets.G(fileName, c.a.a.s.m.class);
	}

	public c.a.a.p.b_2 getSound(String fileName)
	{
		return resources.assets.G(fileName, c.a.a.p.b_2.class);
	}

	public c.a.a.s.s.e getModel(String fileName)
	{
		return resources.assets.G(fileName, c.a.a.s.s.e.class);
	}

	public void beginBatch(k spriteBatch)
	{
		batch = spriteBatch;
		batch.t();
	}

	/**
	 * A button or panel centred on (x, y); with highlight, the highlight region covers its upper
	 * half inside the rounded corners.
	 */
	public void drawRoundedRect(m region, m highlightRegion, float x, float y, float width, float height, float radius,
								boolean highlight)
	{
		batch.F(region, x - width / 2, y - height / 2, width, height);
		if (highlight)
		{
			// For example, width 200, height 100 and radius 20 give a highlight from x - 90 to x +
			// 90 and from y up to y + 45.
			batch.F(highlightRegion, x - width / 2 + radius / 2, y, width - radius, height / 2 - radius / 4);
		}
	}

	public void drawRegionCentered(m region, float x, float y, float radius)
	{
		// Radius is half the side: the loading image at radius 95 fills a 190 x 190 square.
		batch.F(region, x - radius, y - radius, radius * 2, radius * 2);
	}

	public void drawTexture(c.a.a.s.m texture, float x, float y, float scaleX, float scaleY)
	{
		batch.E(texture, x, y, scaleX, scaleY);
	}

	/**
	 * The glow is drawn by the radial gradient program; advance moves its colour on by delta.
	 */
	public void drawPolygon(Polygon polygon, float delta, boolean advance)
	{
		if (advance)
		{
			polygon.update(delta);
		}
	}

	public void setFontScale(float scale)
	{
		resources.labelFont.F().p = resources.labelFont.F().o = scale;
		resources.font.F().p = resources.font.F().o = scale;
	}

	/**
	 * The first colour is the label font's outline, the second the font's fill.
	 */
	public void setFontColors(float r1, float g1, float b1, float a1, float r2, float g2, float b2, float a2)
	{
		resources.labelFont.L(new Color(r1, g1, b1, a1));
		resources.font.L(new Color(r2, g2, b2, a2));
	}

	public void drawText(String text, float x, float y)
	{
		// The outline font draws first so the fill font lands on top of it.
		resources.labelFont.i(batch, text, x, y);
		resources.font.i(batch, text, x, y);
	}

	public short handleTouch(Vector3 touchPos, Vector3 prevTouch, boolean isLongTouch,
							 boolean dragOrHover)
	{
		// By default touches are ignored; screens override this. touch() discards the result.
		return 0;
	}

	public boolean isMenu()
	{
		return false;
	}

	/**
	 * Maps the touch from screen pixels into the layout and hands it on.
	 */
	boolean touch(int x, int y, boolean dragOrHover)
	{
		// For example, on a 2844 x 1600 screen the pixel (1422, 400) becomes (711, 200). y is not
		// flipped here.
		touchPos.set(x * Globals.viewport.getWorldWidth() / c.a.a.g.b.getWidth(), y * Globals.viewport.getWorldHeight() / c.a.a.g.b.getHeight(), 0);
		// isLongTouch is always false on this path.
		handleTouch(touchPos, prevTouch, false, dragOrHover);
		// prevTouch is updated only after the handler runs, so the handler still sees the earlier
		// point.
		prevTouch.set(touchPos.x, touchPos.y, 0);
		// Every down and drag counts as handled, whatever the screen did with it.
		return true;
	}

	/**
	 * Only down and drag are passed on; lifting a finger reaches no handler.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button)
	{
		return touch(x, y, false);
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer)
	{
		return touch(x, y, true);
	}

	@Override
	public void show()
	{
		c.a.a.g.d.e(this);
	}

	@Override
	public void render(float delta)
	{
	}

	@Override
	public void resize(int width, int height)
	{
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void hide()
	{
	}

	@Override
	public void dispose()
	{
	}
}
