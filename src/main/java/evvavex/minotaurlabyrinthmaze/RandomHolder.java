/*
 * Holds the shared random source; tests replace it with a seeded one to repeat a labyrinth.
 */
package evvavex.minotaurlabyrinthmaze;

import java.util.Random;

public class RandomHolder
{
	public static Random random = new Random();
	public static int startMode;
}
