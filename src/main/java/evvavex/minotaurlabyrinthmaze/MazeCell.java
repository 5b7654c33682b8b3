/*
 * Holds one maze cell's point, column and row from the constructor, which keeps the given point
 * object itself, plus fields left at Java defaults for other code.
 */
package evvavex.minotaurlabyrinthmaze;

import com.badlogic.gdx.math.Vector3;

public class MazeCell
{
	public Vec3 point;
	int column;
	int row;
	MazeCell parent;
	int decoration;
	boolean visited;
	float decorationAngle;
	float angle;
	Vector3 position;
	int deadEndNeighbors, openNeighbors;
	int gateAngle;
	boolean reserved;
	boolean solid;
	boolean qualifiedAgain;
	boolean qualifiedOnce;

	public MazeCell(Vec3 point, int column, int row)
	{
		this.point = point;
		this.column = column;
		this.row = row;
	}
}
