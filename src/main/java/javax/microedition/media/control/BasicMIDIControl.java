package javax.microedition.media.control;

/**
 * The implementation of the {@link MIDIControl} interface.
 *
 */
public class BasicMIDIControl implements MIDIControl {

	public BasicMIDIControl() {
		throw new RuntimeException("not implemented");
	}
	
	@Override
	public void setChannelVolume(int channel, int volume) {
	}

}
