/*
 * Base MIDlet that runs the game loop on its own thread, which startApp creates on first start.
 * Each pass initializes once, handles a pending resume, and then, while the app is neither paused
 * nor exiting, computes an averaged frame delta, checks for long frames, updates the license
 * timer, collects garbage, calls the subclass's logicUpdate and repaints through Toolkit. The
 * platform callbacks startApp, pauseApp and destroyApp reach the loop only through flags such as
 * m_resumeApplication, m_appPaused and m_exitApplication. Subclasses supply event handling,
 * drawing and highscore data. The static skip methods suppress one frame's pause check or license
 * timer update.
 */
package com.talriro.androidafun;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public abstract class TorneDorMIDlet extends MIDlet implements Runnable
{
	public static final int APP_EVENT_PAUSE				= 0;
	public static final int APP_EVENT_RESUME			= 1;
	public static final int APP_EVENT_START				= 2;
	public static final int APP_EVENT_EXIT				= 3;
	public static final int APP_EVENT_SCREEN_SIZE_CHANGED = 4;
	public static final int APP_EVENT_ACTIVATE_LICENSE_MANAGER = 5;
	public static final int APP_EVENT_MOUSE_ENTERED = 5;
	public static final int APP_EVENT_MOUSE_EXITED = 6;
	public static final int APP_EVENT_ACTIVATE_CONTROLLER = 7;
	
	public static final int	TOUCH_EVENT_PRESSED					= 0;
	public static final int TOUCH_EVENT_RELEASED				= 1;
	public static final int TOUCH_EVENT_DRAGGED					= 2;
	
	public static final int TOUCH_INDEX_X						= 0;
	public static final int TOUCH_INDEX_Y						= 1;
	public static final int TOUCH_INDEX_EVENT					= 2;
	public static final int TOUCH_INDEX_ID						= 3;

	public static final int GESTURE_INDEX_MULTI_DRAG_DELTA_X	= 0;
	public static final int GESTURE_INDEX_MULTI_DRAG_DELTA_Y	= 1;
	public static final int GESTURE_INDEX_SCALE					= 2;
	public static final int GESTURE_INDEX_ROTATION				= 3;
	
	public static final int LETTERBOX_TOP						= 0;
	public static final int LETTERBOX_BOTTOM					= 1;
	public static final int LETTERBOX_LEFT						= 2;
	public static final int LETTERBOX_RIGHT						= 3;

	public static final int GESTURE_FIXED_POINT_ACCURACY		= 10;
	
	private static boolean sm_disclaimerScreenActive = false;
	private static int sm_disclaimerScreenTimer = 0;
	
	/**
	 * Set through enableDisclaimerTimer and skipDisclaimer below.
	 */
	private static boolean sm_disclaimerTimerDisabled = false;
	private static boolean sm_disclaimerSkipPressed = false;
	
	public boolean					m_appStarted;
	private boolean					m_appPaused;
	protected boolean				m_exitApplication;
	private boolean					m_beingDestroyed;
	
	/**
	 * Raised by startApp on the platform thread and consumed once by run, so the resume events are
	 * sent from the loop thread.
	 */
	private boolean 				m_resumeApplication;
	private boolean                 m_callSeriallyCalled;
	
	private static TorneDorMIDlet 		sm_instance;
	private static Thread 			sm_mainLoop;
	
	private long 						m_previousTime;
	private static int 					fps;
	
	/**
	 * The table length must stay a power of two and the shift its log2, because the index wraps
	 * with & (count - 1) and the average is taken with >> shift; 8 and 3 give a divide by 8.
	 */
	private static final int		DELTA_AVG_FRAME_COUNT			= 8;
	private static final int		DELTA_AVG_FRAME_COUNT_SHIFT		= 3;
	
	private static final int 		INITIAL_DELTA_TIME            = 0;
	/**
	 * Caps each frame's share of the rolling sum, so one long stall raises the average by at most
	 * 500 >> 3 = 62 ms.
	 */
	private static final int		MAX_DELTA_TIME					= 500;
	
	/**
	 * Ring buffer of raw, unclamped frame times in milliseconds. run allocates it before
	 * resetTimer first fills it.
	 */
	private int[] 					m_deltaTimeTable;
	
	private boolean					m_initialized;
	
	/**
	 * Running total of the clamped entries of m_deltaTimeTable.
	 */
	private int 					m_cumulativeDeltaTime;
	
	private boolean m_skipLogicUpdate;
	
	private static final int GAME_ACTION_ID_NONE = -100;
	
	private int m_currentDeltaTimeTableIndex;

	private static boolean sm_skipLoop;
	
	/**
	 * Read and then cleared on every frame, so skipTimer suppresses exactly one license timer
	 * update.
	 */
	private static boolean sm_skipTimer;
	
	/**
	 * Cleared by each checkManualPause call, so skipManualPause excuses only the next check.
	 */
	private static boolean sm_skipManualPause;
	
	private boolean isCallInterrupted = false;
	
	/**
	 * Milliseconds of averaged frame time gathered while Game.mCurrentState is 14. It resets to 0
	 * after each collection.
	 */
	public long mCallGCTime = 0;
	
	/**
	 * Text that replaceVersion puts in place of "1.0.5".
	 */
	public String str_Version = "1.0.8";

	
	protected TorneDorMIDlet()
	{
		super();
		// Assigned before Toolkit.create, so getInstance already returns this object while the
		// toolkit is being created. A later instance replaces it.
		sm_instance = this;
		Toolkit.create(sm_instance);
	}
	
	public static TorneDorMIDlet getInstance()
	{
		return sm_instance;
	}

    protected void setCallInterrupted(boolean p_isInterrupted) 
    {
	}

    /**
     * Body of the loop thread; it repeats until m_exitApplication is set. An Exception in one pass
     * is printed and the next pass runs, while any other Throwable is rethrown and ends the
     * thread.
     */
    public void run()
    {
        do
        {
            try
            {
            if (!isCallInterrupted){
            	
            // Runs once on the loop thread. The table must exist before resetTimer fills it, and
            // APP_EVENT_START follows Toolkit.initialize.
            if(!m_initialized)
            {
                m_deltaTimeTable = new int[DELTA_AVG_FRAME_COUNT];
                resetTimer();

                Toolkit.initialize();
                
                appEventOccurred(APP_EVENT_START);
                
                m_initialized = true;
                
            }
           
            
            // The resume events, the clearing of m_appPaused and the repaint all happen here
            // rather than in startApp.
            if(m_resumeApplication)
    		{
    			appEventOccurred(APP_EVENT_RESUME);
                Toolkit.toolkitEventOccurred(APP_EVENT_RESUME);
                
                m_appPaused = false;
                
                m_resumeApplication = false;

                Toolkit.doRepaint();
    		}
            
            if(!m_appPaused && !m_exitApplication)
            {
                
            	// Averaged delta for the logic; checkManualPause then reads the raw delta that
            	// this call just stored.
            	int deltaTime         = updateTimer();

            	checkManualPause();

            	if (!sm_skipTimer)
            	{
            		Toolkit.getLicenseManager().updateTimer(getRealDeltaTime());
            	}
            	sm_skipTimer = false;
            	
            	// during state 14 garbage collection runs at most every five seconds
            	if (Game.mCurrentState == 14) 
            	{
            		mCallGCTime += deltaTime;
            		if (mCallGCTime >= 5000) {
            			mCallGCTime = 0;
            			System.gc();
            		}
            	}
            	else
            	{
            		System.gc();        
            	}
            	// skipLogicUpdate(true) stops only the logic call; timers, garbage collection and
            	// repaint keep running.
            	if (!m_skipLogicUpdate)
                {
                	logicUpdate(deltaTime);
                }
 
                Toolkit.toolkitEventOccurred(2);

                
                Toolkit.doRepaint();
            }
            
            Thread.yield();
            }
            else{
            	// While the call is interrupted no frame runs, and audio is stopped again on every
            	// pass.
            	Toolkit.stopSoundEffect();
                Toolkit.stopMusic();
            	
            }
            }
            catch (Exception e)
            {
               e.printStackTrace();
            }
            catch(Throwable t)
            {
            	throw t;
            }
			
		} while (!m_exitApplication);
		
		if(m_exitApplication)
        {
            // destroyApp(true) has already sent APP_EVENT_EXIT, so only notifyDestroyed remains.
            // After exitApplication or destroyApp(false), audio is stopped and the exit event is
            // sent here.
            if(!m_beingDestroyed) 
            {
    			Toolkit.stopSoundEffect();
	        	Toolkit.stopMusic();
                appEventOccurred(APP_EVENT_EXIT);
                
                notifyDestroyed();
            }
            else
            {
                notifyDestroyed();
            }
        }
		
	}
	
	public static int getFPS()
    {
    	return fps;
    }
	
	protected void destroyApp(boolean a_unconditional) throws MIDletStateChangeException
	{
    	
    	Toolkit.stopMusic();
    	
		// Setting m_exitApplication ends the loop in run at its next check.
		m_beingDestroyed = a_unconditional;
		m_exitApplication = true;
		
        // An unconditional destroy sends the exit event itself and waits for run to finish.
        // Calling it from the loop thread would make join wait on its own thread.
        if(a_unconditional)
        {
    		appEventOccurred(APP_EVENT_EXIT);
    		
    		try
    		{
    			if(sm_mainLoop != null)
    			{
	    			sm_mainLoop.join();
	    			sm_mainLoop = null;
    			}
    		}
    		catch(Exception e){}
        }
	}

	protected void pauseApp() 
	{
		// Guards against repeated pauseApp calls, so the pause event and the audio stop happen
		// once per pause.
		if(!m_appPaused)
		{
	    	Toolkit.stopSoundEffect();
		    Toolkit.stopMusic();
	    	
            appEventOccurred(APP_EVENT_PAUSE);
            Toolkit.toolkitEventOccurred(APP_EVENT_PAUSE);
            
            m_appPaused = true;
		}
	}

	protected void startApp() throws MIDletStateChangeException 
	{
    	// Restarting m_previousTime keeps the paused time out of the next delta, so
    	// checkManualPause does not treat it as a frame over 2000 ms.
    	if(m_appStarted && m_appPaused)
    	{
    	    m_previousTime = System.currentTimeMillis();
    		
            m_resumeApplication = true;
    	}
    	else if(!m_appStarted)
        {
            Toolkit.setVisible(true);
            
    		// The thread is created at most once; later calls go through the resume branch.
    		if(sm_mainLoop == null)
    		{
    			sm_mainLoop = new Thread(this);
    			sm_mainLoop.start();
    		}
    		
    		m_appStarted = true;
        }
	}
	
	/**
	 * Replaces only the first "1.0.5" with str_Version, so "Ver 1.0.5" becomes "Ver 1.0.8". Text
	 * without it comes back unchanged. A match needs getInstance to be non-null.
	 */
	public static String replaceVersion( String str){
		int pos;

		String s = str;
		pos = str.indexOf("1.0.5");
		if ( pos >= 0 )
		{
			s = str.substring(0, pos);
			s += TorneDorMIDlet.getInstance().str_Version;
			s += str.substring(pos + "1.0.5".length());
		}
		return s;
	}
	
	public abstract void appEventOccurred(int a_appEventType);
	
	public abstract void pointerEventOccurred(int a_x, int a_y, int a_eventType);
	
	public void touchEventOccurred(int[][] a_pointerEvents, int[] a_gestureValues)
	{}
	
	public void keyEventOccurred(int a_keyCode, int a_gameAction, int a_eventType, char[] a_character)
	{}
	
	public abstract void keyEventOccurred(int a_keyCode, int a_eventType);
	
	public abstract void logicUpdate(int a_deltaTime);
	
	public String getApplicationID()
    {
        return "4";
	}
	
	public String getApplicationName()
    {
        return Toolkit.getText(48);
    }
	
	public abstract void doDraw(Graphics a_g);
	
	public abstract String getFormattedScore(int a_score, int a_entityID_highscoreType, int a_entityID_highscoreGroup);
	
	public abstract String[][] getHighscoreTables();
	
	/**
	 * Each call returns a new MenuObject; subclasses may override this.
	 */
	public IMenu getNewMenuObject()
	{
	    return new MenuObject();
	}
	
	/**
	 * Restarts timing from now with an empty history, so the average ramps up from 0. Steady 40 ms
	 * frames give 5, 10 and so on, reaching 40 on the eighth frame. m_deltaTimeTable must already
	 * be allocated.
	 */
	public void resetTimer()
	{
	    m_previousTime = System.currentTimeMillis();
	    
	    m_currentDeltaTimeTableIndex = INITIAL_DELTA_TIME;

	    for(int i = 0; i < DELTA_AVG_FRAME_COUNT; i++)
	    {
	    	m_deltaTimeTable[i] = INITIAL_DELTA_TIME;
	    }
	    
	    m_cumulativeDeltaTime = INITIAL_DELTA_TIME * DELTA_AVG_FRAME_COUNT;
	}
	
	protected int updateTimer()
	{
	    long currentTime = System.currentTimeMillis();
	    
	    int deltaTime = (int)(currentTime - m_previousTime);
	    
	    m_previousTime = currentTime;
	    
        // keep a rolling average of N ticks
	    m_cumulativeDeltaTime -= Math.min(m_deltaTimeTable[m_currentDeltaTimeTableIndex], MAX_DELTA_TIME);
	    m_cumulativeDeltaTime += Math.min(deltaTime, MAX_DELTA_TIME);
	    // The raw value is stored. The oldest entry is subtracted with the same clamp it was added
	    // with, so the sum always equals the total of the clamped entries.
	    m_deltaTimeTable[m_currentDeltaTimeTableIndex] = deltaTime;

	    m_currentDeltaTimeTableIndex = (m_currentDeltaTimeTableIndex + 1) & (DELTA_AVG_FRAME_COUNT - 1);
	    
	    // Integer mean of the last eight clamped deltas. Seven 40 ms frames and one 900 ms frame
	    // give (280 + 500) >> 3 = 97.
	    return m_cumulativeDeltaTime >> DELTA_AVG_FRAME_COUNT_SHIFT;
	}
	
	/**
	 * Returns the unclamped delta from the latest updateTimer call by stepping back one slot with
	 * wrap-around, so index 0 reads slot 7.
	 */
	public int getRealDeltaTime()
	{
	    int index = m_currentDeltaTimeTableIndex - 1;
	    
	    if(index < 0) index = DELTA_AVG_FRAME_COUNT - 1;
	    
	    return m_deltaTimeTable[index];
	}
	
	public void drawLetterBox(Graphics a_g, int a_width, int a_height, int a_side)
	{
	    // in case you need to implement custom code for drawing a letterbox
	}
	
	public void doPostDraw(Graphics a_graphics)
	{
        // in case you need to do extra draw pass again when everything else has drawn - no need to override otherwise
	}
	
	public void drawCustomSoftkeyArea(Graphics a_g, int a_leftX, int a_topY, int a_maxWidth, int a_maxHeight)
	{
	    // in case you need to implement custom code for drawing the soft key area
	}
	
	public void drawMouseCursor(Graphics a_g, int a_x, int a_y)
	{
        // in case you want custom mouse cursor graphics
    }
	
	public void start()
	{}
	
	public void resume()
	{}

    public static void setCurrent(Displayable a_displayable)
    {
        Display.getDisplay(sm_instance).setCurrent(a_displayable);
    }
    
    public static boolean openBrowser(String a_url)
    {
        boolean urlChrash = true;
        
        try
        {
            // Opening the browser can stall the loop, so the next long-frame check is excused.
            TorneDorMIDlet.skipManualPause();
            // A true result means the platform needs the MIDlet to exit before it handles the
            // request. destroyApp(false) only sets flags, and run then sends APP_EVENT_EXIT.
            if(sm_instance.platformRequest(a_url))
            {
            	sm_instance.destroyApp(false);
            }
        }
        catch (Exception e)
        {
           // The result is false only when an exception was thrown.
           urlChrash = false;
        }
        
        return urlChrash;
    }

	public void exitApplication() 
	{
	    
		// The loop finishes its current pass and then runs the exit steps at the end of run.
		m_exitApplication = true;
	}
	
	public static void skipManualPause()
	{
		sm_skipManualPause = true;
	}
	
	// a frame longer than two seconds is handled as a pause followed by a resume
	protected void checkManualPause()
	{
		// Pause and resume are sent back to back, and music is paused here rather than stopped.
		if (!sm_skipManualPause && getRealDeltaTime() > 2000)
		{    	
			Toolkit.pauseMusic();
	    	Toolkit.stopSoundEffect();

            appEventOccurred(APP_EVENT_PAUSE);
            Toolkit.toolkitEventOccurred(APP_EVENT_PAUSE);
            
            appEventOccurred(APP_EVENT_RESUME);
            Toolkit.toolkitEventOccurred(APP_EVENT_RESUME);
		}
		sm_skipManualPause = false;
	}
	
	public static void skipLoop()
	{
		sm_skipLoop = true;
	}
	
	public static void skipTimer()
	{
		sm_skipTimer = true;
	}

	public void controllerEventOccurred(int a_gameAction, int a_data0, int a_data1, int a_data2, int a_data3)
	{
		// a_gameAction is ignored; only the four data values reach Toolkit.
		Toolkit.translateControllerEventToKeyEvent(a_data0, a_data1, a_data2, a_data3);
	}
	
	public int mapControllerEventToGameAction(int a_gameAction)
	{
		// Maps the eight controller codes from -1007 to -1000 to game action ids. Any other code
		// yields GAME_ACTION_ID_NONE.
		switch (a_gameAction)
		{
		case -1007:
			return 7;
		case -1006:
			return 18;
		case -1005:
			return 17;
		case -1004:
			return 12;
		case -1003:
			return 13;
		case -1002:
			return 11;
		case -1001:
			return 15;
		case -1000:
			return 9;
		default:
			return GAME_ACTION_ID_NONE;
		}
	}
	
	public void skipLogicUpdate(boolean a_skip)
	{
		// Music is paused and effects are stopped whatever a_skip is, including when it is false.
		m_skipLogicUpdate = a_skip;
		
		Toolkit.pauseMusic();
    	Toolkit.stopSoundEffect();
	}
	
	public int iRegGetConfiguration()
	{
		return 1;
	}
	
	public boolean iRegWillShowPopup()
	{
		return true;
	}
	
	public void iRegNotifyRegistrationEvent(boolean a_fromStartup, boolean a_fromPaidlicense)
	{
		// extend to perform own code at registration
	}
	
	public static boolean isDisclaimerScreenActive()
	{
		return sm_disclaimerScreenActive;
	}

	public static void enableDisclaimerTimer(boolean a_enabled)
	{
		// Stored inverted, as a disabled flag.
		sm_disclaimerTimerDisabled = !a_enabled;
	}

	public static void skipDisclaimer()
	{
		sm_disclaimerSkipPressed = true;
	}

}
