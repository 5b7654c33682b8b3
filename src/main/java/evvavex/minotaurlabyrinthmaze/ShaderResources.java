/*
 * Sets up the game's shader programs, their batches, a quad covering the view and a loading image,
 * storing each in a static Globals field, and tracks assets that can later be released as a group.
 * The constructor pairs the GLSL strings below into eight programs, logging two results from each.
 * It needs Globals.viewport ready first, because the quad's size comes from it. Programs built on
 * radialVertexShader work from a position normalized to the quad, while those built on
 * defaultVertexShader read texture coordinates and vertex colour. Assets requested with pending
 * set are remembered, so unloadPendingAssets can later pass every one of them to assets.a0.
 */
package evvavex.minotaurlabyrinthmaze;

import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.glutils.n;

import java.util.ArrayList;

public class ShaderResources
{
	/**
	 * Shared by every flipTriangleWinding call; it only grows, to the largest mesh.v() seen so
	 * far, and is never shrunk.
	 */
	private static short[] indexScratch = new short[0];


	com.badlogic.gdx.graphics.g2d.b_2 labelFont, font;
	/**
	 * The save file, flushed when the terms are accepted.
	 */
	public c.a.a.m preferences = StartupScreen.saveFile;
	/**
	 * Passes a_color and a_texCoord0 on as vColor and v_texCoords and projects a_position by
	 * u_projTrans; every fragment shader here that reads those varyings is paired with it.
	 */
	public static String defaultVertexShader = "precision mediump float;\n" +
			"attribute vec4 a_position;    \n" +
			"uniform mat4 u_projTrans;\n" +
			"attribute vec2 a_texCoord0;\n" +
			"attribute vec4 a_color;" +
			"varying vec2 v_texCoords;" +
			"varying vec4 vColor\n;" +
			"void main(){                            \n" +
			"\t\tvColor = a_color;\n" +
			";   v_texCoords = a_texCoord0; \n" +
			"   gl_Position =  u_projTrans * a_position;  \n" +
			"}                            \n";

	//hue changer
	public static String hueFragmentShader = "#ifdef GL_ES\n" +
			"precision mediump float;\n" +
			"#endif\n" +
			"uniform sampler2D u_texture;\n" +
			"varying vec2 v_texCoords;\n" +
			"varying vec4 vColor;\n" +
			"uniform vec4 u_effectsInternalColor;\n" +
			"void main(){" +
			"vec4 tex = texture2D(u_texture, v_texCoords);\n" +
			"if(tex.w < 0.2){" +
			"\tdiscard;" +
			"}" +
			"if(tex.x > tex.y){\n" +
			"\ttex.xyz = tex.y + (tex.x - tex.y) * u_effectsInternalColor.xyz;\n" +
			"}\n" +
			"gl_FragColor = tex * vColor;\n" +
			"}";

	//intensity drawer
	public static String intensityFragmentShader = "#ifdef GL_ES\n" +
			"precision mediump float;\n" +
			"#endif\n" +
			"uniform sampler2D u_texture;\n" +
			"varying vec2 v_texCoords;\n" +
			"varying vec4 vColor;\n" +
			"void main(){" +
			"gl_FragColor = vec4(vColor.xyz, texture2D(u_texture, v_texCoords).w * vColor.w);\n" +
			"}";

	/**
	 * Recolours texels whose red exceeds green: rgb becomes green plus (red minus green) times
	 * u_effectsInternalColor, so texel (0.9, 0.3, 0.3) with colour (0, 0, 1) turns (0.3, 0.3,
	 * 0.9). hueFragmentShader does the same after discarding texels with alpha under 0.2, then
	 * multiplies by vColor.
	 */
	String blendFragmentShader = "#ifdef GL_ES\n" +
			"precision mediump float;\n" +
			"#endif\n" +
			"uniform sampler2D u_texture;\n" +
			"uniform vec4 u_effectsInternalColor;\n" +
			"uniform float value;\n" +
			"varying vec2 v_texCoords;\n" +
			"varying vec4 vColor;\n" +
			"void main(){" +
			"gl_FragColor = texture2D(u_texture, v_texCoords);\n" +
			"if(gl_FragColor.x > gl_FragColor.y){" +
			"gl_FragColor.xyz = gl_FragColor.y + (gl_FragColor.x - gl_FragColor.y) * u_effectsInternalColor.xyz;};}";

	/**
	 * Divides x and y by u_halfSize, so on a quad of half size (100, 50) the corner (100, 50)
	 * lands at (1, 1) and the centre at (0, 0); the radial fragment shaders measure distance from
	 * that centre in these units.
	 */
	String radialVertexShader = "precision mediump float;\n" +
			"attribute vec4 a_position;    \n" +
			"uniform mat4 u_projTrans;\n" +
			"uniform vec2 u_halfSize;" +
			"varying vec4 v_Position;" +
			"void main()                  \n" +
			"{                            \n" +
			"  v_Position = a_position;" +
			"  v_Position.x /= u_halfSize.x;" +
			"  v_Position.y /= u_halfSize.y;" +
			"   gl_Position =  u_projTrans * a_position;  \n" +
			"}                            \n";
	/**
	 * Blends the internal colour into the external one by clamp((dist - u_FirstStep) *
	 * u_Inv_SStepMinusFStep, 0, 1): with 0.2 and 2, dist 0.45 gives 0.5, halfway, and dist 0.7 or
	 * more gives pure external. Beyond u_MaxDistance, alpha falls by (dist - u_MaxDistance) *
	 * u_Softening, so a maximum of 1 and softening of 10 take 0.5 off at dist 1.05.
	 */
	String radialGradientFragmentShader = "precision mediump float;\n" +
			"uniform vec4 u_effectsInternalColor;\n" +
			"uniform vec4 u_ExternalColor;\n" +
			"uniform float u_MaxDistance;" +
			"uniform float u_Softening;" +
			"uniform float u_FirstStep;\n" +
			"uniform float u_Inv_SStepMinusFStep;\n" +
			"varying vec4 v_Position;\n" +
			"float dist;" +
			"void main(){\n" +
			"dist = distance(v_Position, vec4(0,0,0,1));" +
			"gl_FragColor = mix(u_effectsInternalColor, u_ExternalColor, clamp((dist - u_FirstStep)*u_Inv_SStepMinusFStep, 0.0, 1.0));" +
			"if(dist > u_MaxDistance){" +
			"gl_FragColor.w -=(dist - u_MaxDistance)*u_Softening;\n" +
			"}\n" +
			"}\n";

	/**
	 * The mix factor is the distance from radius u_WidthCenter multiplied by u_HalfWidth, so a
	 * larger value narrows the band: a centre of 0.5 and a value of 10 give 0.5 at dist 0.55 and 1
	 * at 0.6. Past 1, alpha drops by 20 per unit, so a factor of 1.05 removes a full alpha of 1.
	 */
	String ringFragmentShader = "precision mediump float;" +
			"uniform vec4 u_effectsInternalColor;" +
			"uniform vec4 u_ExternalColor;" +
			"uniform float u_WidthCenter;" +
			"uniform float u_HalfWidth;" +
			"varying vec4 v_Position;" +
			""+
			"float interpolation;" +
			"void main(){" +
			"interpolation = abs(distance(v_Position, vec4(0,0,0,1)) - u_WidthCenter) * u_HalfWidth;" +
			"gl_FragColor = mix(u_effectsInternalColor, u_ExternalColor, interpolation);" +
			"if(interpolation > 1.0){" +
			"gl_FragColor.w -= (interpolation - 1.0)*20.0;" +
			"};" +
			"}";


	/**
	 * Bands come from sin(dist * u_Rings + u_Delta) * 0.75 + 0.5, which runs from -0.25 to 1.25,
	 * so the mix overshoots both colours at its peaks; with positive u_Rings, raising u_Delta
	 * moves each band toward the centre. Alpha is scaled by 1 - dist * u_AlphaDecay, so a decay of
	 * 0.5 halves it at dist 1, before the same u_MaxDistance softening as the gradient.
	 */
	String waveFragmentShader = "precision mediump float;" +
			"uniform vec4 u_effectsInternalColor;" +
			"uniform vec4 u_ExternalColor;" +
			"uniform float u_MaxDistance;" +
			"uniform float u_Softening;" +
			"uniform float u_Delta;" +
			"uniform float u_Rings;" +
			"uniform float u_AlphaDecay;" +
			"varying vec4 v_Position;" +
			"float dist;" +
			"float distanceFloor;" +
			"float distanceMod;" +
			"void main(){" +
			"dist = distance(v_Position, vec4(0,0,0,1));" +
			"gl_FragColor = mix(u_effectsInternalColor, u_ExternalColor, sin(dist * u_Rings + u_Delta) * 0.75 + 0.5);" +
			"gl_FragColor.w *= 1.0 - dist * u_AlphaDecay;" +
			"if(dist > u_MaxDistance){" +
			"gl_FragColor.w -=(dist - u_MaxDistance)*u_Softening;" +
			"}\n" +
			"}\n";

	//overlay color mix, with optional hue change
	String overlayFragmentShader = "precision mediump float;\n" +
			"uniform sampler2D u_texture;\n" +
			"uniform vec4 u_overlayColor;\n" +
			"uniform float value;"+
			"uniform vec4 u_effectsInternalColor;\n" +
			"uniform int u_ChangeHue;\n" +
			"varying vec2 v_texCoords;" +
			"varying vec4 vColor;\n" +
			"vec4 currentColor;\n" +
			"void main()\n" +
			"{                                            \n" +
			"\tcurrentColor = texture2D(u_texture, v_texCoords);\n" +
			"\tif(u_ChangeHue == 1 && currentColor.x > currentColor.y){\n"+
			"\t\tcurrentColor.xyz = currentColor.y + (currentColor.x - currentColor.y) * u_effectsInternalColor.xyz;\n"+
			"\t}\n" +
			"\tcurrentColor.xyz *= vColor.xyz;\n" +
			"\tgl_FragColor = mix(currentColor, u_overlayColor, value);\n"+
			"\tgl_FragColor.w =  currentColor.w * vColor.w;\n"+
			"}\n";

	//thumbnail effect
	String thumbnailFragmentShader = "#ifdef GL_ES\n" +
			"precision mediump float;\n" +
			"#endif\n" +
			"uniform sampler2D u_texture;\n" +
			"uniform vec4 u_effectsInternalColor;\n" +
			"uniform vec4 u_effectsExternalColor;\n" +
			"varying vec2 v_texCoords;\n" +
			"vec4 color;\n" +
			"void main(){\n" +
			"color = texture2D(u_texture, v_texCoords);\n" +
			"gl_FragColor.x = color.x * u_effectsInternalColor.x + color.y * u_effectsExternalColor.x;\n" +
			"gl_FragColor.y = color.x * u_effectsInternalColor.y + color.y * u_effectsExternalColor.y;\n" +
			"gl_FragColor.z = color.x * u_effectsInternalColor.z + color.y * u_effectsExternalColor.z;\n" +
			"gl_FragColor.w = max(max(gl_FragColor.x, gl_FragColor.y), gl_FragColor.z);\n" +
			"}";

	/**
	 * Names recorded by loadAsset or loadAssetSimple when pending is set, kept in call order; a
	 * name requested twice appears twice.
	 */
	public ArrayList<String> pendingAssetNames = new ArrayList<String>();

	public c.a.a.o.e assets;
	AdManager owner;

	/**
	 * Every program and batch made here goes into a static Globals field, so constructing a second
	 * instance replaces them.
	 */
	public ShaderResources(AdManager owner)
	{
		assets = new c.a.a.o.e();
		this.owner = owner;
		n.t = false;
		Globals.mainBatch = new k(2000);

		// For the model batch, f is set to 16 and a and b come from vertex.glsl and fragment.glsl,
		// unlike the other programs, whose sources are the strings above.
		c.a.a.s.s.p.b_2.a_2 shaderConfig = new c.a.a.s.s.p.b_2.a_2();
		shaderConfig.f = 16;
		shaderConfig.a = c.a.a.g.e.b("vertex.glsl").o();
		shaderConfig.b = c.a.a.g.e.b("fragment.glsl").o();
		Globals.modelBatch = new c.a.a.s.s.f(new c.a.a.s.s.q.e(shaderConfig));

		// The gradient, ring and wave programs use radialVertexShader because they need
		// v_Position; each program's T() and Q() results are logged before its batch is built.
		Globals.radialGradientProgram = new n(radialVertexShader, radialGradientFragmentShader);
		AndroidLauncher.log("Shader compiled: radialGradient " + Globals.radialGradientProgram.T());
		AndroidLauncher.log(Globals.radialGradientProgram.Q());
		Globals.radialGradientBatch = new k(50, Globals.radialGradientProgram);
		// The test program pairs blendFragmentShader with the default vertex stage.
		Globals.testProgram = new n(defaultVertexShader, blendFragmentShader);
		AndroidLauncher.log("Shader compiled: test " + Globals.testProgram.T());
		AndroidLauncher.log(Globals.testProgram.Q());
		Globals.testBatch = new k(50, Globals.testProgram);
		// When u_ChangeHue is 1, the overlay shader first applies the red-over-green recolouring,
		// then multiplies rgb by vColor and mixes toward u_overlayColor by value, so value 0.25
		// keeps three quarters of the texel; alpha is texture alpha times vColor alpha, ignoring
		// the overlay colour's alpha.
		Globals.overlayProgram = new n(defaultVertexShader, overlayFragmentShader);
		AndroidLauncher.log("Shader compiled: overlaySP " + Globals.overlayProgram.T());
		AndroidLauncher.log(Globals.overlayProgram.Q());
		Globals.overlayBatch = new k(50, Globals.overlayProgram);
		Globals.ringProgram = new n(radialVertexShader, ringFragmentShader);
		AndroidLauncher.log("Shader compiled: ringProgram " + Globals.ringProgram.T());
		AndroidLauncher.log(Globals.ringProgram.Q());
		Globals.ringBatch = new k(50, Globals.ringProgram);
		Globals.waveProgram = new n(radialVertexShader, waveFragmentShader);
		AndroidLauncher.log("Shader compiled: waveProgram " + Globals.waveProgram.T());
		AndroidLauncher.log(Globals.waveProgram.Q());
		Globals.waveBatch = new k(50, Globals.waveProgram);
		// hueFragmentShader is stored as the overlap program.
		Globals.overlapProgram = new n(defaultVertexShader, hueFragmentShader);
		AndroidLauncher.log("Shader compiled: overlapSP " + Globals.overlapProgram.T());
		AndroidLauncher.log(Globals.overlapProgram.Q());
		Globals.overlapBatch = new k(50, Globals.overlapProgram);
		// The intensity shader takes rgb from vColor alone; only texture alpha, times vColor
		// alpha, shapes the result, so sprites draw as flat-coloured silhouettes.
		Globals.intensityProgram = new n(defaultVertexShader, intensityFragmentShader);
		AndroidLauncher.log("Shader compiled: intensitySP " + Globals.intensityProgram.T());
		AndroidLauncher.log(Globals.intensityProgram.Q());
		// The intensity and thumbnail batches are built with 500 where the others get 50.
		Globals.intensityBatch = new k(500, Globals.intensityProgram);
		// The thumbnail shader adds red times u_effectsInternalColor to green times
		// u_effectsExternalColor, so a pure red texel gives the internal colour and a pure green
		// one the external; alpha is the brightest output channel, so black output is transparent.
		Globals.thumbnailProgram = new n(defaultVertexShader, thumbnailFragmentShader);
		AndroidLauncher.log("Shader compiled: fFormsThumbnailSP " + Globals.thumbnailProgram.T());
		AndroidLauncher.log(Globals.thumbnailProgram.Q());
		Globals.thumbnailBatch = new k(500, Globals.thumbnailProgram);
		// Four vertices and six indices: a 2D a_position plus two attributes from ColorPacked() and
		// TexCoords(0), five floats per vertex as the array below lays out.
		Globals.quadMesh = new c.a.a.s.i(true, 4, 6,
				new VertexAttribute(Usage.Position, 2, "a_position"), VertexAttribute.ColorPacked(), VertexAttribute.TexCoords(0));

		// Both axes use the world width, so the quad is a square of that side centred on the
		// origin; each row is x, y, a colour slot of 1, then u and v, which are 1 on the positive
		// side.
		Globals.quadMesh.e0(new float[]{
				Globals.viewport.getWorldWidth() / 2, Globals.viewport.getWorldWidth() / 2, 1, 1, 1,
				Globals.viewport.getWorldWidth() / 2, -Globals.viewport.getWorldWidth() / 2, 1, 1, 0,
				-Globals.viewport.getWorldWidth() / 2, Globals.viewport.getWorldWidth() / 2, 1, 0, 1,
				-Globals.viewport.getWorldWidth() / 2, -Globals.viewport.getWorldWidth() / 2, 1, 0, 0});
		// Triangles (0, 1, 2) and (2, 1, 3) share the diagonal between vertex 1 at (+, -) and
		// vertex 2 at (-, +).
		Globals.quadMesh.c0(new short[]{0, 1, 2, 2, 1, 3});

		c.a.a.s.m loadingTexture = new c.a.a.s.m("LoadingTexture.png");
		loadingTexture.L(c.a.a.s.m.b_2.Linear, c.a.a.s.m.b_2.Linear);
		// The region is the 190 by 190 square at the texture's origin.
		Globals.loadingRegion = new com.badlogic.gdx.graphics.g2d.m(loadingTexture, 0, 0, 190, 190);
	}

	// Swaps the first two indices of every triangle, reversing its winding
	static public void flipTriangleWinding(c.a.a.s.i mesh)
	{
		// Grows the shared scratch only when this mesh needs more than it holds; smaller meshes
		// reuse the larger array.
		if (indexScratch.length < mesh.v())
			indexScratch = new short[mesh.v()];
		mesh.K(indexScratch);
		// Walks the whole scratch, which can be longer than mesh.v() after a larger mesh; only the
		// first mesh.v() entries are written back. For example, triangle (0, 1, 2) becomes (1, 0,
		// 2).
		for (int j = 0; j < indexScratch.length; j += 3)
		{
			short temp = indexScratch[j];
			indexScratch[j] = indexScratch[j + 1];
			indexScratch[j + 1] = temp;
		}
		mesh.d0(indexScratch, 0, mesh.v());
	}

	public <T> void loadAsset(String fileName, Class<T> type, c.a.a.o.c_2<T> loader, boolean pending)
	{
		if (pending)
		{
			// The name is recorded here, and assets.U is called whether or not pending is set.
			pendingAssetNames.add(fileName);
		}
		assets.U(fileName, type, loader);
	}

	public <T> void loadAssetSimple(String fileName, Class<T> type, boolean pending)
	{
		if (pending)
		{
			pendingAssetNames.add(fileName);
		}
		// Same as loadAsset, except that assets.T is called without a loader argument.
		assets.T(fileName, type);
	}

	public void unloadPendingAssets()
	{
		// Each recorded name goes to assets.a0 once for every time it was recorded; the list is
		// then emptied, so another call does nothing until new pending requests arrive.
		for (int i = 0; i < pendingAssetNames.size(); i++)
		{
			assets.a0(pendingAssetNames.get(i));
		}
		pendingAssetNames.clear();
	}
}
