/*
 * Runs a time-limited and play-count-limited trial in front of the game, and tells the caller when
 * to start play. The constructor reads the link, the time limit and the play limit from toolkit
 * properties, and it bumps a play counter kept in a one-byte record. setState picks which screen
 * to show next. logicUpdate builds the three menus lazily, shows the current screen and turns the
 * pressed softkey into a result or an exit. updateTimer is fed elapsed ms during play and moves to
 * the end screen once the time limit is passed. One shared instance comes from getLicenseManager.
 */
package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FreeTrial implements ILicenseManager, Runnable
{
    //Url value meaning there is no link to open in the browser
    private static final String URL_NO_LINK = "nolink";
    
    /**
     * Screens
     */
    private static final int SCREEN_DEMO_START = 0,
                             SCREEN_DEMO_END = 1,
                             SCREEN_GET_THE_GAME = 2,
                             SCREEN_COUNT = 3;


    //Keeps track of playthrough count
    private static final String RECORD_STORE_NAME = "pc";
    
    
    private        Image[]   m_iconImageArray;
    /**
     * Holds one menu per screen, indexed by the SCREEN_ constants; it is null until initMenus runs
     * and again after logicUpdate returns a non-zero result, so the texts are rebuilt on each
     * visit.
     */
    private        IMenu[]   m_menus;
    private        boolean   m_running;
    private        boolean   m_threadDone;
    /**
     * Set by the quit or get-the-game softkeys; after that, input is ignored and logicUpdate keeps
     * returning 0 while asking the MIDlet to shut down.
     */
    private        boolean   m_exitApp;
    private        IMenu     m_currentMenu;
    private        int       m_currentScreen = SCREEN_DEMO_START;
    private        String    m_url;
    private        boolean   m_useDemo;
    private        boolean   m_useBrowser;
    /**
     * Both times are in ms; a zero time limit turns the timer off, and a zero play limit turns
     * counting off.
     */
    private        int       m_demoTimeLimit,
                             m_demoTime,
                             m_playCountLimit,
                             m_playCount;
    private        boolean   m_timerRunning;
    private static ILicenseManager sm_licenseManager;
    
    //-------------------------------------------------------------------------
    //Constructor
    public FreeTrial()
    {
        m_url = Toolkit.getToolkitProperty(10);
        //----- If the url property is set, this is a demo.
        m_useDemo = ( m_url != null );
        // When m_url is null, equals returns false, so this is true outside demo mode as well; it
        // only has an effect when m_useDemo holds.
        m_useBrowser = !URL_NO_LINK.equals(m_url);
        
        //----- Max demo length, given in seconds, kept in ms
        String demoTimeLimitString = Toolkit.getToolkitProperty(11);
        if ( demoTimeLimitString != null )
        {
            // Example: a property of "300" gives 300000 ms; a non-numeric value makes parseInt
            // throw NumberFormatException out of the constructor.
            m_demoTimeLimit = Integer.parseInt(demoTimeLimitString) * 1000;
        }
        
        String playCountLimitString = Toolkit.getToolkitProperty(12);
        if ( playCountLimitString != null )
        {
            m_playCountLimit = Integer.parseInt(playCountLimitString);
            if ( m_playCountLimit != 0 )
            {
                // The count is read, increased and written back at once, so each construction of
                // this class counts as one play.
                byte[] rec = Toolkit.readRecord(RECORD_STORE_NAME);
                if ( rec != null )
                {
                    // On the first run there is no record, so the count starts at 0 and becomes 1.
                    m_playCount = rec[0];
                }
                else
                {
                    rec = new byte[1];
                }
                m_playCount++;
                rec[0] = (byte)m_playCount;
                Toolkit.writeRecord(RECORD_STORE_NAME, rec, 1);

                // Example: with a limit of 3 and a stored count of 3, the count becomes 4 > 3, so
                // the trial opens straight on the end screen.
                if ( m_playCount > m_playCountLimit )
                {
                    m_currentScreen = SCREEN_DEMO_END;
                }
            }
        }
    }
    
    //---------------------------------------------------------------------------
    public boolean setState(int newState)
    {
        boolean ok = false;

        if ( m_useDemo )
        {
            // State 2 picks the start or end screen from the play count; state 4 stops the timer
            // and queues the get-the-game screen; any other state, or any state outside demo mode,
            // returns false.
            if ( newState == 2 )
            {
                //----- Turn off record store writes while the trial screen is shown
                Toolkit.enableWritingToRecordStore(false);
                if ( m_playCount > m_playCountLimit )
                {
                    m_currentScreen = SCREEN_DEMO_END;
                }
                else
                {
                    m_currentScreen = SCREEN_DEMO_START;
                }

                ok = true;
            }
            else if ( newState == 4 )
            {
                m_timerRunning = false;
                m_currentScreen = SCREEN_GET_THE_GAME;
                ok = true;
            }
        }

        return ok;
    }
    
    //-------------------------------------------------------------------------
    //Methods...
    public int logicUpdate(int ms)
    {
        int result = 0;
        
        // Outside demo mode the result is 2 at once and no menus are built.
        if ( !m_useDemo )
        {
            result = 2;
        }
        else if ( m_exitApp )
        {
            result = 0;
        }
        else
        {
            if ( m_menus == null )
            {
                initMenus();
            }

            // Showing a newly selected menu takes one call, and that menu's own logicUpdate first
            // runs on the following call; screen changes made elsewhere, such as by updateTimer or
            // endDemo, are picked up here.
            if ( m_currentMenu == null || m_currentMenu != m_menus[m_currentScreen] )
            {
                m_currentMenu = m_menus[m_currentScreen];
                m_currentMenu.setVisible();
            }
            else
            {
                int[] returnValues = m_currentMenu.logicUpdate(ms);
                
                // Index 1 of the returned array holds the chosen softkey code; null means nothing
                // was chosen this frame.
                if ( returnValues != null )
                {
                    //----- Start screen: play the demo
                    if ( returnValues[1] == 1 )
                    {
                        m_timerRunning = true;
                        result = 4;
                    }
                    //----- Get the game: open the link and quit
                    else if ( returnValues[1] == 24 )
                    {
                        // The link is opened and the app then quits on this same call.
                        TorneDorMIDlet.openBrowser(m_url);
                        m_exitApp = true;
                    }
                    //----- Get the game screen: keep playing
                    else if ( returnValues[1] == 5 )
                    {
                        m_timerRunning = true;
                        result = 4;
                    }
                    //----- Quit
                    else if ( returnValues[1] == 6 )
                    {
                        m_exitApp = true;
                    }
                }
            }

            // Leaving with result 4 resets to the start screen and drops the menus and softkeys,
            // so the next visit rebuilds them with the current play count.
            if ( result != 0 )
            {
                m_currentScreen = SCREEN_DEMO_START;
                Toolkit.removeAllSoftKeys();
                m_currentMenu = null;
                m_menus = null;
            }

            //----- Quit was requested
            if ( m_exitApp )
            {
                try
                {
                    // Any exception from shutdown is swallowed, so logicUpdate still returns
                    // normally.
                    TorneDorMIDlet.getInstance().destroyApp(false);
                }
                catch (Exception e)
                {
                }
            }
            
        }
        
        return result;
    }
    
    //-------------------------------------------------------------------------
    public void  doDraw(Graphics g)
    {
        // Nothing is drawn outside demo mode, or before the first logicUpdate has picked a menu.
        if ( m_useDemo )
        {
            if ( m_currentMenu != null )
            {
                m_currentMenu.doDraw(g, 0, 0);
            }
        }
    }
    
    //---------------------------------------------------------------------------
    public void keyEventOccurred(int keycode, int eventId)
    {
        if ( m_useDemo && !m_exitApp )
        {
            if ( m_currentMenu != null )
            {
                m_currentMenu.keyEventOccurred(keycode, eventId);
            }
        }
    }
    
    //---------------------------------------------------------------------------
    public void pointerEventOccurred(int x, int y, int eventId)
    {
        if ( m_useDemo && !m_exitApp )
        {
            if ( m_currentMenu != null )
            {
                m_currentMenu.pointerEventOccurred(x, y, eventId);
            }
        }
    }
    
    //-------------------------------------------------------------------------
    public void run()
    {
    }

    //-------------------------------------------------------------------------
    public void initMenus()
    {
        String screenWelcomeMessage = Toolkit.getText(171);
        String screenTimeoutMessage;
        String screenGetTheGameMessage;

        // Example: with a limit of 3 and a count of 1, the parameter is filled with 3-1+1 = 3, the
        // plays left including this one.
        if ( m_playCountLimit > 0 )
        {
            // What is appended here is the literal backslash-n pair of characters, not a newline
            // character.
            screenWelcomeMessage += "\\n" +
                Toolkit.replaceParameters(Toolkit.getText(172),
                new String[]{m_playCountLimit-m_playCount+1+""});
            if ( m_playCount > m_playCountLimit )
            {
                screenTimeoutMessage = Toolkit.getText(173);
            }
            else
            {
                screenTimeoutMessage = Toolkit.getText(174);
            }
        }
        else
        {
            screenTimeoutMessage = Toolkit.getText(174);
        }

        // With a link, a softkey for code 24 is created and offered on the end and get-the-game
        // screens; without a link, the get-the-game text is appended to the end text instead.
        if ( m_useBrowser )
        {
            Toolkit.createSoftKey(24, 175, null, 0);
            screenTimeoutMessage += "\\n" + Toolkit.getText(176);
            screenGetTheGameMessage = Toolkit.getText(177);
        }
        else
        {
            screenGetTheGameMessage = Toolkit.getText(178);
            screenTimeoutMessage += "\\n" + screenGetTheGameMessage;
        }

        m_menus = new IMenu[SCREEN_COUNT];

        String label = Toolkit.getText(179);
        
        int menuStyle = 0;
        
        m_menus[SCREEN_DEMO_START] = TorneDorMIDlet.getInstance().getNewMenuObject();
        m_menus[SCREEN_DEMO_START].setScreen(1, 2, menuStyle);
        m_menus[SCREEN_DEMO_START].setTitleBar(label, null, 1);
        m_menus[SCREEN_DEMO_START].setItem(1, 1, screenWelcomeMessage, null, 0);
        m_menus[SCREEN_DEMO_START].setSoftkey(1, 0);
        m_menus[SCREEN_DEMO_START].setSize(Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
        
        m_menus[SCREEN_DEMO_END] = TorneDorMIDlet.getInstance().getNewMenuObject();
        m_menus[SCREEN_DEMO_END].setScreen(1, 2, menuStyle);
        m_menus[SCREEN_DEMO_END].setTitleBar(label, null, 1);
        m_menus[SCREEN_DEMO_END].setItem(1, 1, screenTimeoutMessage, null, 0);
        if ( m_useBrowser )
        {
            m_menus[SCREEN_DEMO_END].setSoftkey(24, 0);
        }
        // The end screen always offers quit in the second softkey slot and has no way back to
        // play.
        m_menus[SCREEN_DEMO_END].setSoftkey(6, 1);
        m_menus[SCREEN_DEMO_END].setSize(Toolkit.getScreenWidth(), Toolkit.getScreenHeight());

        m_menus[SCREEN_GET_THE_GAME] = TorneDorMIDlet.getInstance().getNewMenuObject();
        m_menus[SCREEN_GET_THE_GAME].setScreen(1, 2, menuStyle);
        m_menus[SCREEN_GET_THE_GAME].setTitleBar(label, null, 1);
        m_menus[SCREEN_GET_THE_GAME].setItem(1, 1, screenGetTheGameMessage, null, 0);
        if ( m_useBrowser )
        {
            m_menus[SCREEN_GET_THE_GAME].setSoftkey(24, 0);
        }
        // Once the play limit is passed, the get-the-game screen offers quit; otherwise it offers
        // code 5, which logicUpdate turns back into play.
        if ( m_playCount > m_playCountLimit )
        {
            m_menus[SCREEN_GET_THE_GAME].setSoftkey(6, 1);
        }
        else
        {
            m_menus[SCREEN_GET_THE_GAME].setSoftkey(5, 1);
        }
        m_menus[SCREEN_GET_THE_GAME].setSize(Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
    }

    //-------------------------------------------------------------------------
    public void updateTimer(int ms)
    {
        // Counts only while play runs and a limit is set; m_demoTime is not reset in this class,
        // so time adds up across every stretch of play in one instance.
        if ( m_timerRunning )
        {
            if ( m_demoTimeLimit != 0 )
            {
                m_demoTime += ms;
                // Example: with a limit of 300000 ms and 16 ms frames, this trips on the frame
                // that takes the total past 300000, and event 5 then informs the MIDlet.
                if ( m_demoTime > m_demoTimeLimit )
                {
                    m_currentScreen = SCREEN_DEMO_END;
                    m_timerRunning = false;
                    TorneDorMIDlet.getInstance().appEventOccurred(5);
                }
            }
        }
    }
    
    //----------------------------------------------------------------------------------------
    public static ILicenseManager getLicenseManager()
    {
        // Built on the first call and reused afterwards, so the constructor, and its play-count
        // bump, runs once while this class stays loaded.
        if ( sm_licenseManager == null )
        {
            sm_licenseManager = new FreeTrial();
        }

        return sm_licenseManager;
    }
    
    //----------------------------------------------------------------------------------------
    public String getLicenseManagerMenuItemLabel()
    {
        // The menu label is null outside demo mode.
        return !m_useDemo ? null : Toolkit.getText(42);
    }
    
    //----------------------------------------------------------------------------------------
    public int getLicenseManagerMenuItemPosition()
    {
        return 0;
    }
    
    //----------------------------------------------------------------------------------------
    public int getLicenseMode()
    {
        // Reports 4 in demo mode and 2 otherwise, the same codes logicUpdate returns for play and
        // for no demo.
        return m_useDemo ? 4 : 2;
    }

    //----------------------------------------------------------------------------------------
    public void endDemo()
    {
        // Does the same as a timer expiry, so callers can end the trial before the time limit.
        m_currentScreen = SCREEN_DEMO_END;
        m_timerRunning = false;
        TorneDorMIDlet.getInstance().appEventOccurred(5);
    }
    
}
