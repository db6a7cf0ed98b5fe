package javax.microedition.lcdui;

/**
 * Something the Display can show: the game's canvas.
 */
public interface Displayable
{
}
