package javax.microedition.midlet;

/**
 * Thrown by a MIDlet that cannot change to the requested state.
 */
public class MIDletStateChangeException extends Exception
{
	public MIDletStateChangeException()
	{
	}

	public MIDletStateChangeException(String message)
	{
		super(message);
	}
}
