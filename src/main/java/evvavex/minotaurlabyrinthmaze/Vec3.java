package evvavex.minotaurlabyrinthmaze;

import java.io.Serializable;

public class Vec3 implements Serializable
{
	public float x;
	public float y;
	public float z;

	public void set(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Copies component values, so later changes to other do not affect this vector.
	 */
	public void copyFrom(Vec3 other)
	{
		this.x = other.x;
		this.y = other.y;
		this.z = other.z;
	}

	/** Constructs a vector with the given components
	 * @param x The x-component
	 * @param y The y-component
	 * @param z The z-component */
	public Vec3 (float x, float y, float z)
	{
		set(x, y, z);
	}

	/**
	 * z keeps its default of 0.
	 */
	public Vec3(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	/**
	 * Copies values; the new vector does not share state with pos.
	 */
	public Vec3(Vec3 pos)
	{
		this.x = pos.x;
		this.y = pos.y;
		this.z = pos.z;
	}

	public Vec3()
	{

	}
}
