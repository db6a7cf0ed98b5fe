package com.talriro.androidafun;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Drives the "get more games" screens from static state: one menu per non-null link, plus a shared
 * error screen and no-link screen. As a Runnable it only opens sm_url in the browser.
 */
public class GetMoreGamesMultiLink implements Runnable
{
	// When reading GMG binary assets, provide these values to getAssetIDs
	public static final int			ASSET_ID_LINK_TEXT = 0;
	public static final int			ASSET_ID_TITLE_TEXT = 1;
	public static final int			ASSET_ID_LINK_IMAGE = 2;
	public static final int			ASSET_ID_TITLE_IMAGE = 3;

	public static final int			STATE_NOT_FINISHED = 0;
	public static final int			STATE_DONE = 1;
	public static final int			STATE_CANCELLED = 2;

	public static final int			ARROW_ANIMATION_DELAY = 120; // ms
	public static final int			ARROW_ANIMATION_SIZE = 5; // pixels

	public static final String		GMG_URL_NONE = "none";
	public static final String		GMG_URL_NOLINK = "nolink";

	private static Image			sm_leftArrow;
	private static Image			sm_rightArrow;
	private static IMenu			sm_errorMenu;
	private static IMenu			sm_nolinkMenu;

	public static int				m_menuAnimationCounter = 0;
	private static String			sm_url;
	private static String[]			sm_links;
	private static IMenu[]			sm_menus;
	private static IMenu			sm_currentMenu;
	private static int				sm_currentScreen;
	private static int				sm_nextScreen;
	private static int				sm_prevScreen;
	private static int				sm_linkScreenCount;
	private static int				sm_positiveLinkScreenSK;
	private static boolean			sm_running;
	private static boolean			sm_threadDone;
	/**
	 * logicUpdate and doDraw tell these screens from link screens by sign alone, so these values
	 * must never collide with an index into sm_menus.
	 */
	private static final int		SCREEN_ERROR = -1; // Must be a a negative value
	private static final int		SCREEN_NOLINK = -2; // Must be a a negative value

    /**
	 * @param a_deltaTime Time elapsed (in ms) from the last time the method was called
	 * @return STATE_NOT_FINISHED, STATE_DONE, or STATE_CANCELLED
	 */
    public static int logicUpdate(int a_deltaTime)
    {
        TorneDorMIDlet.skipTimer();

        int returnState = STATE_NOT_FINISHED;
        m_menuAnimationCounter += a_deltaTime;

        // sm_links holds only the non-null links after initMenus, so an empty array means no link
        // screens exist and the flow cancels at once.
        if (sm_links.length == 0)
        {
        	returnState = STATE_CANCELLED;
        }
        else
        {
	        if (sm_menus == null)
	        {
	        }

	        IMenu candidateMenu = null;

	        // sm_links and sm_menus are compacted together, so a non-negative screen indexes both.
	        if (sm_nextScreen >= 0)
	        {
		        candidateMenu = sm_menus[sm_nextScreen];
	        }
	        else if (sm_nextScreen == SCREEN_ERROR)
	        {
	        	candidateMenu = sm_errorMenu;
	        }
	        else if (sm_nextScreen == SCREEN_NOLINK)
	        {
	        	candidateMenu = sm_nolinkMenu;
	        }

	        // Input only changes sm_nextScreen. The switch happens on the next update, and that
	        // frame handles no menu events.
	        if (sm_currentMenu == null || sm_currentMenu != candidateMenu)
	        {
	        	// Called first time, or if page switching
	            sm_currentScreen = sm_nextScreen;
	            sm_currentMenu = candidateMenu;
	            sm_currentMenu.setVisible();
	        }
	        else
	        {
	            // Page remains the same
	            int event[] = sm_currentMenu.logicUpdate(a_deltaTime);

	            // Handle user input
	            if (event != null)
	            {
	            	// Any event on the no-link screen goes back to the link screen that led there.
	            	// Any event on the error screen cancels.
	            	if (sm_currentScreen < 0)
	            	{
	            		// On error or no-link screen
	            		if (sm_currentScreen == SCREEN_NOLINK)
	            		{
	            			sm_nextScreen = sm_prevScreen;
	            		}
	            		else
	            		{
	            			// On error screen
	            			returnState = STATE_CANCELLED;
	            		}
	            	}
	            	else // We're on a regular screen
	            	{
		                // User pressed the positive softkey
		                if (event[1] == sm_positiveLinkScreenSK)
		                {
		                	sm_url = sm_links[sm_currentScreen];

		                	// A "nolink" entry shows the no-link screen and remembers the current
		                	// screen to return to.
		                	if (sm_url.equals(GMG_URL_NOLINK))
		                	{
		                		sm_prevScreen = sm_currentScreen;
		                		sm_nextScreen = SCREEN_NOLINK;
		                	}
		                	else
		                	{
		                		boolean success = TorneDorMIDlet.openBrowser(sm_url);

			                	if (success)
			                	{
			                		returnState = STATE_DONE;
			                	}
			                	else
			                	{
			                		// Could not launch GMG - error
			                		sm_nextScreen = SCREEN_ERROR;
			                	}
		                	}
		                }
		                else
		                {
		                    // Any softkey other than the positive one cancels.
		                    returnState = STATE_CANCELLED;
		                }
	            	}
	            }
	        }

	        // Cleanup
	        if (returnState != STATE_NOT_FINISHED)
	        {
	        	// The flow restarts on the first link next time. Menus and arrow images are
	        	// released, but sm_links is kept.
	        	sm_currentScreen = 0;
	        	sm_nextScreen = 0;

	        	Toolkit.removeAllSoftKeys();

	        	sm_currentMenu = null;
				sm_menus = null;
				sm_errorMenu = null;
				sm_nolinkMenu = null;

		        sm_leftArrow = null;
		        sm_rightArrow = null;
	        }
        }

		return returnState;
    }

	public static void doDraw(Graphics a_graphics)
	{
		if (sm_currentScreen < 0)
		{
			// Error or no-link screen
			if (sm_currentScreen == SCREEN_ERROR)
			{
				sm_errorMenu.doDraw(a_graphics, 0, 0);
			}

			if (sm_currentScreen == SCREEN_NOLINK)
			{
				sm_nolinkMenu.doDraw(a_graphics, 0, 0);
			}
		}
		else if (sm_currentMenu != null)
		{
			int x = 0;

	        // The arrows are only loaded when there is more than one link screen.
	        if (sm_linkScreenCount > 1)
	        {
	        	// There are multiple links. Provide horizontal space for left and right arrows
	            x = sm_rightArrow.getWidth() + 5;
	        }

			sm_currentMenu.doDraw(a_graphics, x, 0);

            if (sm_currentScreen > -1 && sm_linkScreenCount > 1)
            {
            	// Arrows step outward 1 px every 120 ms and wrap after 5 steps. For example, 1560
            	// ms gives 13 % 5 = 3, so the left arrow sits at x = 2.
            	int animationOffset = (m_menuAnimationCounter / ARROW_ANIMATION_DELAY) % ARROW_ANIMATION_SIZE;
            	a_graphics.drawImage(sm_leftArrow, 5- animationOffset, Toolkit.getScreenHeight() / 2, Graphics.VCENTER | Graphics.LEFT);
            	a_graphics.drawImage(sm_rightArrow, Toolkit.getScreenWidth() - 5+ animationOffset, Toolkit.getScreenHeight() / 2, Graphics.VCENTER | Graphics.RIGHT);
            }
		}
	}

	public static void keyEventOccurred(int a_keyCode, int a_keyEvent)
	{
        if (sm_currentMenu != null)
        {
            // Handle next and prev requests
            int action = 0;

            if (sm_menus != null)
            {
	            // Only key event type 0 maps to a game action. Other types leave action 0 and just
	            // reach the menu.
	            if (a_keyEvent == 0)
	            {
	                action = Toolkit.getToolkitGameAction(a_keyCode);
	            }

	            if (sm_currentScreen >= 0)
	            {
		            // Action 11 steps back and 13 steps forward, wrapping at both ends. The key is
		            // still passed to the menu afterwards.
		            if (action == 11)
		            {
		                sm_nextScreen--;

		                if (sm_nextScreen < 0)
		                {
		                    sm_nextScreen = sm_menus.length - 1;
		                }
		            }
		            else if (action == 13)
		            {
		                sm_nextScreen++;

		                if (sm_nextScreen > sm_menus.length - 1)
		                {
		                    sm_nextScreen = 0;
		                }
		            }
	            }
            }

            sm_currentMenu.keyEventOccurred(a_keyCode, a_keyEvent);
        }
	}

	public static void pointerEventOccurred(int a_x, int a_y, int a_eventType)
	{
        if (sm_currentMenu != null)
        {
            // Handle only when left or right arrows are pressed
            if (a_eventType == 0 && sm_currentScreen >= 0 && sm_links.length > 1)
            {

                // The hit band is the arrow height centred on the screen. For example, height 320
                // and arrow 20 give y 150..170.
                if (a_y >= ((Toolkit.getScreenHeight() - sm_leftArrow.getHeight()) >> 1) &&
                    a_y <= ((Toolkit.getScreenHeight() + sm_leftArrow.getHeight()) >> 1))
                {
                    // Check left edge (add a small margin for generous hit testing)
                    if (a_x <= sm_leftArrow.getWidth() + 5)
                    {
		                sm_nextScreen--;

		                if (sm_nextScreen < 0)
		                {
		                    sm_nextScreen = sm_menus.length - 1;
		                }
		                // Returning consumes the tap, so the menu never sees an arrow press.
		                return;
                    }
                    else if(a_x >= (Toolkit.getScreenWidth() - sm_rightArrow.getWidth() - 5))
                    {
		                sm_nextScreen++;

		                if (sm_nextScreen > sm_menus.length - 1)
		                {
		                    sm_nextScreen = 0;
		                }
		                return;
                    }
                }
            }

            sm_currentMenu.pointerEventOccurred(a_x, a_y, a_eventType);
        }
	}

	/**
	 * Opens the browser on its own thread. sm_threadDone is false only while openBrowser runs. A
	 * failure switches to the error screen on the next update.
	 */
	public void run()
	{
		sm_threadDone = false;
		boolean success = TorneDorMIDlet.openBrowser(sm_url);
    	if (!success)
    	{
    		// Could not launch GMG - error
    		sm_nextScreen = SCREEN_ERROR;
    	}
		sm_threadDone = true;
	}

	/**
	 * Splits toolkit property 5 on "!.!". Empty entries become "nolink" and "none" becomes null.
	 * Real URLs get missing aid, clk, car and lng parameters appended.
	 */
	public static String[] getLinks()
	{
		String[] links;
		String urlProperty = Toolkit.getToolkitProperty(5);

	    if (urlProperty != null)
	    {
	      	int gmgCount = 0;
	        String divider = "!.!";
	        int separatorLength = divider.length();

	        // Test how many sub-strings are between the divider
	        int nextURLIndex;

	       	// Counts entries. "a!.!b!.!c" gives 3. A trailing divider adds none ("a!.!" gives 1),
	       	// and an empty property gives 0.
	       	for (int i = 0; i < urlProperty.length(); i = nextURLIndex + separatorLength)
	        {
	        	gmgCount++;

	        	nextURLIndex = urlProperty.indexOf(divider, i);

	        	if (nextURLIndex == -1)
	        	{
	        		break;
	        	}
	        }

	        // Create holder for all the links (null and non-null)
	        links = new String[gmgCount];

	        // Get the links
	        int startIndex = 0;
	        String termsLanguage = Toolkit.getText(168);
           	for (int i = 0; i < gmgCount; i++)
            {
            	nextURLIndex = urlProperty.indexOf(divider, startIndex);

            	// The last link runs to the end of the property
            	if (nextURLIndex == -1)
            	{
            		nextURLIndex = urlProperty.length();
            	}

            	// Catches empty text, such as the first entry of "!.!a".
            	if (startIndex < nextURLIndex)
            	{
	            	String url = urlProperty.substring(startIndex, nextURLIndex);

	            	if (GMG_URL_NONE.equals(url))
	            	{
	            		// Put null into the array as "null" is used to indicate not link present
	            		links[i] = null;
	            	}
	            	else if (GMG_URL_NOLINK.equals(url))
	            	{
	            		// Leave this url as is
	            		links[i] = GMG_URL_NOLINK;
	            	}
	            	else // Link
	            	{
	            		// For each link, make sure the associated parameters
	            		// are available, otherwise, add them in
	            		if (url.indexOf("aid=") == -1)
	            		{
	            			// No affiliate id in url - use default affiliate id
	            			url = url + "&aid=4";
	            		}

	            		if (url.indexOf("clk=") == -1)
	            		{
	            			// No clk parameter in url - use default value
	            			url = url + "&clk=0";
	            		}

	            		if (url.indexOf("car=") == -1)
	            		{
	            			// No car parameter in url - use the toolkit property
	            			url = url + "&car=" + Toolkit.getToolkitProperty(2);
	            		}

	            		// Any occurrence of "lng", even without "=", counts as present.
	            		if (url.indexOf("lng") == -1)
	            		{
	            			// No language id in url - use the terms language text
	            			url = url + "&lng=" + termsLanguage;
	            		}

	        			links[i] = url;
	            	}
            	}
            	else
            	{
            		// Empty entry between dividers
            		links[i] = GMG_URL_NOLINK;
            	}

            	// Get the JAD override property
                String jadUrl = Toolkit.getJadPropertyValue("TORNEDOR-GMG-" + i);

                // A non-empty JAD property TORNEDOR-GMG-i replaces entry i, with i counted over all
                // entries including empty ones. It gets no appended parameters. "none" or a match
                // with toolkit property 25 becomes null, which drops the screen.
                if (jadUrl != null && !jadUrl.equals(""))
                {
                	// Remove any white spaces
                	jadUrl = jadUrl.trim();

                	// Sanitize input
                	// Check for no link
                	if (jadUrl.equals(GMG_URL_NONE))
                	{
                		jadUrl = null;
                	}
                	else if (jadUrl.equals(Toolkit.getToolkitProperty(25)))
                	{
                		// Do not use this link
                		jadUrl = null;
	                }

                	links[i] = jadUrl;
                }

                // Move past the divider
                startIndex = nextURLIndex + separatorLength;
           	}
	    }
	    else
	    {
	    	// Here "none" stays a string. It is not turned into null.
	    	links = new String[1];
	    	links[0] = GMG_URL_NONE;
	    }

		return links;
	}

	/**
	 * Layout: one signed byte N, then N records of ASSET_COUNT ints, stored as [assetType][entry].
	 * N = 3 takes 1 + 3*4*4 = 49 bytes. An IOException is ignored, so entries not read stay 0.
	 */
	private static void loadGMGBinary()
	{
        int[] dimensions = new int[2];
        dimensions[0] = ASSET_COUNT;
		byte[] array = Toolkit.getResourceBytes(196614);
		ByteArrayInputStream bais = new ByteArrayInputStream(array);
		DataInputStream dis = new DataInputStream(bais);

		try
		{
			byte entryCount = dis.readByte();
			dimensions[1] = entryCount;
			sm_assetIDs = new int[dimensions[0]][dimensions[1]];

			for (int i = 0; i < entryCount; i++)
			{
				for (int j = 0; j < ASSET_COUNT; j++)
				{
					sm_assetIDs[j][i] = dis.readInt();
				}
			}

		    dis.close();
		    bais.close();
		}
		catch(IOException ioe){}
	}

	/**
	 * assetType will be one of
	 * ASSET_ID_LINK_TEXT = 0;
	 * ASSET_ID_TITLE_TEXT = 1;
	 * ASSET_ID_LINK_IMAGE = 2;
	 * ASSET_ID_TITLE_IMAGE = 3;
	 */
	private static int[][] sm_assetIDs;
	private static final int ASSET_COUNT = 4;

	public static int[] getAssetIDs(int assetType)
	{
		if (sm_assetIDs == null)
		{
			// Read in the GMG binary
			loadGMGBinary();
		}

		// assetType must be one of the ASSET_ID_* values, 0..3.
		return sm_assetIDs[assetType];
	}

	public static void initMenus()
	{
        // Reloads the binary on every call, even if it is already loaded.
        loadGMGBinary();

		Toolkit.createSoftKey(34, 167, null, 0);
		String[] links = GetMoreGamesMultiLink.getLinks();
        // Each links entry is looked up by index in the asset arrays, so there must not be more
        // links than binary entries.
        GetMoreGamesMultiLink.initMenus(sm_assetIDs[ASSET_ID_TITLE_TEXT], sm_assetIDs[ASSET_ID_TITLE_IMAGE], sm_assetIDs[ASSET_ID_LINK_TEXT], sm_assetIDs[ASSET_ID_LINK_IMAGE], links, 34, 5);
	}

	public static void initMenus(String[] a_titleTexts, Image[] a_titleImages, String[] a_linkTexts, Image[] a_linkImages)
	{
		Toolkit.createSoftKey(34, 167, null, 0);
		String[] links = GetMoreGamesMultiLink.getLinks();
		GetMoreGamesMultiLink.initMenus(a_titleTexts, a_titleImages, a_linkTexts, a_linkImages, links, 34, 5);
	}

	// Provide both titles and links
	public static void initMenus(int[] a_titleTextIDs, int[] a_titleImageIDs, int[] a_linkTextIDs, int[] a_linkImageIDs, String[] a_links, int a_select, int a_back)
	{
		// All four ID arrays must have at least this many elements.
		int size = a_titleTextIDs.length;
		String[] titleTexts = new String[size];
		Image[] titleImages = new Image[size];
		String[] linkTexts = new String[size];
		Image[] linkImages = new Image[size];

		for (int i = 0; i < size; i++)
		{
	    	titleTexts[i] = Toolkit.getText(a_titleTextIDs[i]);
	    	titleImages[i] = Toolkit.getImage(a_titleImageIDs[i]);
	    	linkTexts[i] = Toolkit.getText(a_linkTextIDs[i]);
	    	linkImages[i] = Toolkit.getImage(a_linkImageIDs[i]);
		}

		initMenus(titleTexts, titleImages, linkTexts, linkImages, a_links, a_select, a_back);
	}

	/**
	 * Any of the title and link arrays can be null; non-null ones are indexed like a_links
	 */
	public static void initMenus(String[] a_titleTexts, Image[] a_titleImages, String[] a_linkTexts, Image[] a_linkImages, String[] a_links, int a_select, int a_back)
	{
        // Replaced below by the compacted array. Until then it is only the input.
        sm_links = a_links;
        sm_linkScreenCount = 0;

        for (int i = 0; i < a_links.length; i++)
        {
        	if (a_links[i] != null)
        	{
        		sm_linkScreenCount++;
        	}
        }

        sm_positiveLinkScreenSK = a_select;

        int sideBarSizes = 0;

        if (sm_linkScreenCount > 1)
        {
        	// There are multiple links. Provide horizontal space for left and right arrows
	        sm_leftArrow = Toolkit.getImage(196612);
	        sm_rightArrow = Toolkit.getImage(196613);
	        // Arrow widths plus 5 px margin on each side. For example, 12 + 12 + 10 = 34, so the
	        // menu is screen width minus 34.
	        sideBarSizes = sm_leftArrow.getWidth() + sm_rightArrow.getWidth() + 10;
        }

        sm_links = new String[sm_linkScreenCount];
        sm_menus = new IMenu[sm_linkScreenCount];
	    int validIndex = 0;

	    for (int i = 0; i < a_links.length; i++)
        {
        	// Null links get no screen. Later menus shift down, so menu index and input index
        	// differ after the first null.
        	if (a_links[i] == null)
        	{
        		// Skip adding this link and menu
        		continue;
        	}

	        sm_links[validIndex] = a_links[i];

	        int alignment = 0;
	        Image titleImage = null;
	        String titleText = null;
	        Image linkImage = null;
	        String linkText = null;

	        if (a_titleImages == null || a_titleImages[i] == null)
	        {
	        }
	        else
	        {
	        	titleImage = a_titleImages[i];
	        }

	        if (a_titleTexts != null && a_titleTexts[i] != null)
	        {
	        	titleText = a_titleTexts[i];
	        }

	        if (a_linkImages == null || a_linkImages[i] == null)
	        {
	        }
	        else
	        {
		        linkImage = a_linkImages[i];
		        // Alignment 1 is used only when a link image is present.
		        alignment = 1;
	        }

	        if (a_linkTexts != null && a_linkTexts[i] != null)
	        {
		        linkText = a_linkTexts[i];
		        linkText = linkText + Toolkit.getNetworkUsageTerms(2);
	        }

	        IMenu menuObject = TorneDorMIDlet.getInstance().getNewMenuObject();
	        menuObject.setScreen(1, 2, alignment);
	        menuObject.setTitleBar(titleText, titleImage, 1);

	        if (linkImage != null)
	        {
				// With an image, item 0 is the image and item 1 the text. Without one, the text is
				// item 0.
				menuObject.setItem(0, 1, null, new Image[]{linkImage}, 0);
				menuObject.setItem(1, 1, linkText, null, 0);
	        }
	        else
	        {
				menuObject.setItem(0, 1, linkText, null, 0);
	        }

	    	menuObject.setSoftkey(a_select, 0);
	    	menuObject.setSoftkey(a_back, 1);
		    menuObject.setSize(Toolkit.getScreenWidth() - sideBarSizes, Toolkit.getScreenHeight() + 0);

		    sm_menus[validIndex] = menuObject;
		    validIndex++;
        }

		// The no-link and error screens are full width because they never show arrows.
		String GMG = Toolkit.getText(43);

		sm_nolinkMenu = TorneDorMIDlet.getInstance().getNewMenuObject();
		sm_nolinkMenu.setScreen(1, 1, 0);
		sm_nolinkMenu.setTitleBar(GMG, null, 1);
		sm_nolinkMenu.setItem(0, 1, Toolkit.getText(169), null, 0);
		sm_nolinkMenu.setSoftkey(1, 0);
		sm_nolinkMenu.setSize(Toolkit.getScreenWidth(), Toolkit.getScreenHeight());

		sm_errorMenu = TorneDorMIDlet.getInstance().getNewMenuObject();
		sm_errorMenu.setScreen(1, 1, 0);
		sm_errorMenu.setTitleBar(GMG, null, 1);
		sm_errorMenu.setItem(0, 1, Toolkit.getText(170), null, 0);
		sm_errorMenu.setSoftkey(1, 0);
		sm_errorMenu.setSize(Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
	}
}
