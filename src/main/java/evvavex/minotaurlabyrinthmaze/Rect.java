package evvavex.minotaurlabyrinthmaze;

/**
 * A rectangle kept by its centre (x, y) and its size.
 */
public class Rect
{
	/**
	 * x and y are the centre, whereas Geometry.pointInRect takes a lower-left corner.
	 */
	public float x, y, width, height;

	public Rect(float x, float y, float width, float height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
