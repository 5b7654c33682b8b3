/*
 * Holds the sprite batches, their shader programs, the model batch, a quad mesh and the loading
 * image as shared static fields. The screens read them, and only the viewport is created here.
 */
package evvavex.minotaurlabyrinthmaze;

import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.glutils.n;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Globals
{
	/**
	 * AssetLoader copies six of these batches into its own fields when a screen is constructed, so
	 * a screen built before they are assigned keeps null references.
	 */
	public static k mainBatch, radialGradientBatch, testBatch, overlayBatch, ringBatch, waveBatch, overlapBatch,
			intensityBatch, thumbnailBatch;
	public static n radialGradientProgram, testProgram, overlayProgram, ringProgram, waveProgram, overlapProgram,
			intensityProgram, thumbnailProgram;
	public static c.a.a.s.s.f modelBatch;
	public static c.a.a.s.i quadMesh;
	public static com.badlogic.gdx.graphics.g2d.m loadingRegion;
	/**
	 * The fixed 1422 x 800 layout that every screen draws in.
	 */
	public static Viewport viewport = new StretchViewport(1422, 800);
}
