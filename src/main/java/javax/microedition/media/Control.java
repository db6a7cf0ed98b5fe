package javax.microedition.media;

/**
 * A control of a Player, fetched with Player.getControl.
 */
public interface Control
{
}
