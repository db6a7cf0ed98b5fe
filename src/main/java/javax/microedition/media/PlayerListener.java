package javax.microedition.media;

/**
 * Receives a Player's events, such as END_OF_MEDIA.
 */
public interface PlayerListener
{
	public static final String END_OF_MEDIA = "endOfMedia";

	public void playerUpdate(Player player, String event, Object eventData);
}
