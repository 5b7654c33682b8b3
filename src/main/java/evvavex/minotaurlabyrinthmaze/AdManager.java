package evvavex.minotaurlabyrinthmaze;

/**
 * What the game asks of the platform's ad service.
 */
public interface AdManager
{
	/**
	 * MenuTest expects this to run on a start only once the terms have been accepted.
	 */
	void initAds();
}
