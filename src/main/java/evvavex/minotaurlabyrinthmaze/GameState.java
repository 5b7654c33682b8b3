package evvavex.minotaurlabyrinthmaze;

public class GameState
{
	/**
	 * Read once, when the class loads, from the save file, with 0 as the default.
	 */
	public static int record = StartupScreen.saveFile.e("Record", 0);
	/**
	 * Like record, this is loaded once per process, which is why RecordsTest runs in its own
	 * class.
	 */
	public static int hardcoreRecord = StartupScreen.saveFile.e("HardcoreRecord", 0);
	public static boolean D3;
	public static int ptClouds;
	public static float sfxVolume = 1;
	/**
	 * The last tap, in the layout's coordinates with y growing upward.
	 */
	public static Vec3 lastTouch = new Vec3();

	public static void registerTouch(float x, float y)
	{
		lastTouch.set(x, y, 0);
	}
}
