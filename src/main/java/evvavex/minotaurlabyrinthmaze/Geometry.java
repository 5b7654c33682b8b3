package evvavex.minotaurlabyrinthmaze;

public class Geometry
{
	/**
	 * Whether the point lies in the rectangle with the given lower-left corner and size; points on
	 * the edges count as inside.
	 */
	public static boolean pointInRect(float px, float py, float left, float bottom, float width, float height)
	{
		// The bounds are inclusive, so a zero width or height still matches points on that line.
		return px >= left && px <= left + width && py >= bottom && py <= bottom + height;
	}
}
