package evvavex.minotaurlabyrinthmaze;

/**
 * Only the nested Settings holds state; its static defaults apply from class load until code
 * changes them.
 */
public class Achievements
{
	public static class Settings
	{
		/**
		 * How the labyrinth opens cells after generation: 1 opens each qualifying cell with a 50%
		 * chance, 2 opens every one, any other value opens none.
		 */
		public static int openingMode = 1;
		/**
		 * The decoration kind to place, 0 to 7; -1 cycles through every kind.
		 */
		public static int decoration = -1;
	}
}
