/*
 * Twelve shared boolean flags, each false until some code sets it.
 */
package evvavex.minotaurlabyrinthmaze.config;

public class Settings
{
	public static boolean firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, sixthFlag;
	public static boolean seventhFlag, eighthFlag, ninthFlag, tenthFlag, eleventhFlag, twelfthFlag;
}
