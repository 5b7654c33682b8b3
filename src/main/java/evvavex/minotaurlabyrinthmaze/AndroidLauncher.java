package evvavex.minotaurlabyrinthmaze;

import android.os.Bundle;
import android.util.Log;

/**
 * The Activity the phone starts: it runs StartupScreen on the engine's Android backend.
 */
public class AndroidLauncher extends c.a.a.b implements AdManager
{
	public static AndroidLauncher activity;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set before the screen is created so that code running during startup can reach the
		// activity.
		activity = this;
		a(new StartupScreen(this));
	}

	public static void log(String message)
	{
		// Tests collect log lines by this tag, so App.log() depends on it staying the same.
		Log.i("MinotaurLabyrinth", message);
	}

	/**
	 * Plain stand-in for the ad service, which is not part of this project: it only logs that ads
	 * start.
	 */
	@Override
	public void initAds()
	{
		log("Ads started");
	}
}
