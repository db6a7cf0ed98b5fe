package com.talriro.androidafun;

import javax.microedition.lcdui.Image;

/**
 * Loads animations and images by resource id. An animation is the text file assets/r/&lt;id in
 * hex&gt; (see Animation.parse) with its frames in assets/r/&lt;id in hex&gt;.png. Everything
 * loads at once, so there is never deferred loading left.
 */
public class DavinciUtilities
{
	/** The animation of a resource id; an animation with no frames when the id has no data. */
	public static Animation loadAnimation(int rid)
	{
		byte[] data = rid < 0 ? null : Toolkit.getResourceBytes(rid);
		if (data == null) {
			return Animation.EMPTY;
		}
		return Animation.parse(new String(data), Toolkit.getImage(rid));
	}

	/** As loadAnimation(int); the flag asked for deferred loading, which is not needed. */
	public static Animation loadAnimation(int rid, boolean deferred)
	{
		return loadAnimation(rid);
	}

	public static Image getImage(int rid)
	{
		return Toolkit.getImage(rid);
	}

	/** Loads the next deferred resource; there are none. */
	public static void loadNext()
	{
	}

	/** The number of deferred resources still to load: none. */
	public static int getAdditionalLoadingCount()
	{
		return 0;
	}
}
