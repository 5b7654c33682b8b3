package evvavex.minotaurlabyrinthmaze;

/**
 * A radial glow centred on (x, y) whose colour slides from colorBegin to colorEnd over slideTime
 * seconds and back again.
 */
public class Polygon
{
	float x, y, halfSize, maxDistance, slideTime, time;
	float[] colorBegin, colorEnd;
	/**
	 * colorBegin and colorEnd need at least four entries, since all four channels are read.
	 */
	public float[] color = new float[4];

	public Polygon(float x, float y, float[] colorBegin, float[] colorEnd, float halfSize, float maxDistance, float slideTime)
	{
		this.x = x;
		this.y = y;
		this.colorBegin = colorBegin;
		this.colorEnd = colorEnd;
		this.halfSize = halfSize;
		this.maxDistance = maxDistance;
		this.slideTime = slideTime;
		update(0);
	}

	public void update(float delta)
	{
		time = (time + delta) % (2 * slideTime);
		// For example, with slideTime 2, time 1 and time 3 both give slide 0.5, and time 2 gives
		// 1.
		float slide = time < slideTime ? time / slideTime : 2 - time / slideTime;
		for (int i = 0; i < 4; i++)
		{
			color[i] = colorBegin[i] + (colorEnd[i] - colorBegin[i]) * slide;
		}
	}
}
