package evvavex.minotaurlabyrinthmaze;

import com.badlogic.gdx.math.Vector3;

public class MazeCell
{
	/**
	 * Kept by reference from the constructor, not copied.
	 */
	public Vec3 point;
	int column;
	int row;
	MazeCell parent;
	int depth;
	boolean visited;
	float height;
	float angle;
	Vector3 position;
	int gridX, gridY;
	int pathCost;
	boolean isDoor;
	boolean walkable;
	boolean isLit;
	boolean isLocked;

	/**
	 * w is stored as column and h as row.
	 */
	public MazeCell(Vec3 p, int w, int h)
	{
		point = p;
		column = w;
		row = h;
	}
}
