package javax.microedition.media.control;

import javax.microedition.media.Control;

/**
 * Playback rate of a Player in milli-percent.
 */
public interface RateControl extends Control
{
	public int getMinRate();

	public int setRate(int millirate);

	public int getMaxRate();
}
