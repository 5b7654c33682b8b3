package evvavex.minotaurlabyrinthmaze;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector3;

/**
 * Loads a screen's assets a few per frame while Globals.loadingRegion shows. For the menu it then
 * shows MenuScreen. For the game it loads the labyrinth's assets, builds the labyrinth one
 * buildStep a frame and, once it is finished, draws its chunks.
 */
public class LoadingScreen extends AssetLoader
{
	/**
	 * Every labyrinth has this size: decorations are placed only beyond 15 cells a side, and 24
	 * leaves room for all eight kinds, 0 to 7.
	 */
	static int mazeSize = 24;
	LabyrinthMaze maze;
	boolean loaded;
	c.a.a.s.s.c_2 environment;

	public LoadingScreen(ShaderResources resources)
	{
		super(resources);
		MenuScreen.loadAssets(resources);
	}

	public LoadingScreen(ShaderResources resources, boolean game)
	{
		super(resources);
		maze = new LabyrinthMaze(mazeSize);
		maze.registerAssets(resources);
		c.a.a.s.s.l.c_2 light = new c.a.a.s.s.l.c_2();
		// The light points down and away from the viewer along negative z.
		light.c(0.6f, 0.6f, 0.6f, new Vector3(0, -0.5f, -1f));
		c.a.a.s.s.k.e lights = new c.a.a.s.s.k.e();
		lights.e.add(light);
		environment = new c.a.a.s.s.c_2();
		environment.s(lights);
		environment.s(new c.a.a.s.s.k.b_2(c.a.a.s.s.k.b_2.k, 0.7f, 0.7f, 0.7f, 1.0f));
	}

	@Override
	public void render(float delta)
	{
		c.a.a.g.f.e(0, 0, 0, 1);
		c.a.a.g.f.w0(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		camera.d();
		// Once the labyrinth is finished, only the chunks are drawn and the loading image no
		// longer shows.
		if (maze != null && maze.state == LabyrinthMaze.BuildPhase.FINISHED)
		{
			Globals.modelBatch.b(camera);
			for (c.a.a.s.s.g[] column : maze.chunks)
			{
				for (c.a.a.s.s.g chunk : column)
				{
					Globals.modelBatch.d(chunk, environment);
				}
			}
			Globals.modelBatch.c();
			return;
		}
		// loaded turns true once; after that each frame runs one build step.
		if (loaded)
		{
			maze.buildStep();
		}
		else if (resources.assets.Z())
		{
			loaded = true;
			// With no maze this was the menu's load, so the menu takes over before anything is
			// drawn.
			if (maze == null)
			{
				StartupScreen.instance.h(new MenuScreen(resources));
				return;
			}
			maze.loadAssets(this);
		}
		screenBatch.N(camera.f);
		beginBatch(screenBatch);
		// (711, 400) is the centre of the 1422 x 800 layout.
		drawRegionCentered(Globals.loadingRegion, 711, 400, 95);
		batch.h();
	}
}
