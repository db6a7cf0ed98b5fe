package javax.microedition.media;

/**
 * A sound player with the MIDP states: UNREALIZED, REALIZED, PREFETCHED, STARTED and CLOSED.
 */
public interface Player
{
	public static final int UNREALIZED = 100;
	public static final int REALIZED = 200;
	public static final int PREFETCHED = 300;
	public static final int STARTED = 400;
	public static final int CLOSED = 0;

	public void addPlayerListener(PlayerListener listener);

	/** The control of the given name, such as "VolumeControl", or null. */
	public Control getControl(String name);

	public int getState();

	public void realize();

	public void prefetch();

	public void start();

	public void stop();
}
