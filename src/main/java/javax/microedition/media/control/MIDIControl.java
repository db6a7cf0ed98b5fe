package javax.microedition.media.control;

import javax.microedition.media.Control;

/**
 * MIDI channel volume of a Player.
 */
public interface MIDIControl extends Control
{
	public void setChannelVolume(int channel, int volume);
}
