package javax.microedition.media.control;

import javax.microedition.media.Control;

/**
 * Volume of a Player, level 0 to 100.
 */
public interface VolumeControl extends Control
{
	public void setMute(boolean mute);

	public boolean isMuted();

	public int setLevel(int level);

	public int getLevel();
}
