/*
 * Runs a touch menu as a state machine in which each state is a full-screen button menu, a pop-up
 * box, a scrolling text screen or an external screen, and moves between states through timed
 * slide, fade or layout-animation transitions. After initMainMenus or initPauseMenus and any
 * setMenuItem calls, load must run steps 0 to 3 in order, because later steps use the layouts,
 * buttons and screens that earlier steps create. The caller then drives logicUpdate, doDraw and
 * pointer input every frame. Per-state ButtonManagers hold the same button instances as one shared
 * cache, so resizing or moving a cached button changes every screen that shows it.
 */
package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

/**
 * Holds one menu group, main or pause, chosen by the last init call. The group decides which
 * screens load builds and which state load step 3 opens. smStartState and ALCevent are static, so
 * every instance shares them.
 */
public class IPhoneMainMenus {

	private static final int ANCHOR                     = 2;

	/**
	 * Fixed button ids stay below this value. setMenuItem builds generated ids as state * 6 + 22 +
	 * item count, so the first custom options item gets 1 * 6 + 22 + 0 = 28 and cannot collide
	 * with a fixed id.
	 */
	public static final int BUTTON_COUNT                = 22;
	/**
	 * Has the same value as NO_EVENT. Both mark an empty slot in the selection lists, and code
	 * that skips empty slots compares against NO_EVENT.
	 */
	public static final int BUTTON_NONE					= -1;
	public static final int BUTTON_GMG                  = 0;
	public static final int BUTTON_PLAY_MENU            = 2;
	public static final int BUTTON_OPTIONS              = 3;
	public static final int BUTTON_CHOCOLATE_CLUB       = 4;
	public static final int BUTTON_SETTINGS             = 5;
	public static final int BUTTON_INSTRUCTIONS         = 6;
	public static final int BUTTON_CHAPTER_SELECTION    = 7;
	public static final int BUTTON_ACHIEVEMENTS         = 8;
	public static final int BUTTON_CHARACTERS           = 9;
	public static final int BUTTON_ABOUT                = 10;
	public static final int BUTTON_LANGUAGE             = 11;
	public static final int BUTTON_GET_PREMIUM			= -1;
	public static final int BUTTON_BACK				    = 15;
	public static final int BUTTON_YES 				    = 16;
	public static final int BUTTON_NO 					= 17;
	public static final int BUTTON_OK                   = 18;
	public static final int BUTTON_MENU                 = 19;
	public static final int BUTTON_NEXT                 = 20;
	public static final int BUTTON_GET_PREMIUM_UPSELL   = 21;

	/**
	 * Starting slot layout for the six selection states, one row per state and one column per
	 * slot. Slot i is later added to the state's ButtonManager at index i + 1, which matches
	 * layout element i + 1, so the main menu row puts play, options and GMG into elements 3, 4 and
	 * 5.
	 */
	private static final int[][] SELECTION_MENU_DEFAULT_ITEMS = {
		 {
		 	BUTTON_NONE, BUTTON_NONE, BUTTON_PLAY_MENU, BUTTON_OPTIONS, BUTTON_GMG, BUTTON_NONE  
		 },
		 {
			BUTTON_NONE, BUTTON_NONE, BUTTON_NONE, BUTTON_NONE, BUTTON_NONE, BUTTON_NONE 
		 },
		 {
		    BUTTON_NONE, BUTTON_NONE, BUTTON_NONE, BUTTON_NONE, BUTTON_NONE, BUTTON_NONE 
		 },
		 {
			BUTTON_NONE, BUTTON_NONE, BUTTON_NONE, BUTTON_NONE, BUTTON_NONE, BUTTON_NONE
		 },
		 {
			BUTTON_NONE, BUTTON_NONE, BUTTON_NONE, BUTTON_NONE, BUTTON_NONE, BUTTON_NONE
		 },
		 {
			BUTTON_NONE, BUTTON_NONE, BUTTON_NONE, BUTTON_NONE, BUTTON_NONE, BUTTON_NONE
		 }
	};
	
	/**
	 * Sizes the confirmation tables and, together with TEXT_SCREEN_COUNT, the text box arrays. The
	 * largest generated id is 5 * 6 + 22 + 5 = 57, one below this bound. Language buttons take ids
	 * 46 to 50, the same range setMenuItem would give state 4.
	 */
	public static final int MAX_SELECTION_ITEM_COUNT     = 58;
	/**
	 * Row width of mSelectionMenuItems and the per-state stride in generated button ids.
	 */
	private static final int MAX_SELECTION_BUTTONS_PER_SCREEN = 6;
	
	/**
	 * States 0 to 5 (main, options, play, settings, language, pause) each own a row of selection
	 * slots.
	 */
	private static final int SELECTION_SCREEN_COUNT      = 6;
	
	/**
	 * Text states 6 to 9 map to text slots 0 to 3 by subtracting FIRST_TEXT_SCREEN. Confirmation
	 * text boxes and title bars are stored after them, at item id + 4.
	 */
	private static final int TEXT_SCREEN_COUNT           = 4;
		
	/**
	 * Column count of the confirmation text table (title, body) and of the button table (positive,
	 * negative).
	 */
	private static final int TEXT_BOX_COUNT              = 2;
	
    private static final int STATE_NONE                  = -1;
	public static final int STATE_MAIN_MENU              = 0;
	public static final int STATE_OPTIONS_MENU           = 1;
	public static final int STATE_PLAY_MENU              = 2;
	public static final int STATE_SETTINGS               = 3;
	public static final int STATE_LANGUAGE               = 4;
	public static final int STATE_PAUSE_MENU             = 5;
	public static final int STATE_INSTRUCTIONS           = 6;
	private static final int STATE_ABOUT                 = 7;
	public static final int STATE_PAUSE_INSTRUCTIONS     = 8;
	public static final int STATE_GET_PREMIUM            = 9;
	private static final int STATE_RESET_QUERY           = 10; 
	private static final int STATE_GO_TO_MENU_QUERY      = 11;
	private static final int STATE_HIGHSCORES            = 12;
	private static final int STATE_ACHIEVEMENTS          = 13;
	private static final int STATE_CHOCOLATE_CLUB        = 14;
	public static final int STATE_GMG                    = 15;	
	private static final int STATE_CONFIRMATION          = 16;
	/**
	 * Sizes mStateTypes and mScreenButtons, so every state id from 0 to 16 has a type and a button
	 * manager slot.
	 */
	private static final int STATE_COUNT                 = 17;
	
	// State types control the dvc style transition used 
	private static final int STATE_TYPE_POP_UP           = 0;
	private static final int STATE_TYPE_FULL_SCREEN_MENU = 1;
	private static final int STATE_TYPE_FULL_SCREEN_TEXT = 2;
	private static final int STATE_TYPE_UPSELL_SCREEN    = 3;
	private static final int STATE_TYPE_EXTERNAL_COMPONENT = 4;
	
	/**
	 * Static so it outlives an instance. logicUpdate stores the state to return to when it hands
	 * an event to the caller, and load step 3 opens the next main menu group there.
	 */
	private static int smStartState = STATE_MAIN_MENU;
	/**
	 * Each state's type picks its transition in initTransition and its per-frame work in
	 * logicUpdate. The initializer block below gives a type to all seventeen states.
	 */
	private int[] mStateTypes = new int[STATE_COUNT];
	{
		mStateTypes[STATE_MAIN_MENU]                = STATE_TYPE_FULL_SCREEN_MENU;
		mStateTypes[STATE_OPTIONS_MENU]             = STATE_TYPE_FULL_SCREEN_MENU;
		mStateTypes[STATE_PLAY_MENU]                = STATE_TYPE_FULL_SCREEN_MENU;
		
		mStateTypes[STATE_SETTINGS]                 = STATE_TYPE_POP_UP;
		mStateTypes[STATE_LANGUAGE]                 = STATE_TYPE_POP_UP;
		mStateTypes[STATE_PAUSE_MENU]               = STATE_TYPE_POP_UP;
		mStateTypes[STATE_RESET_QUERY]              = STATE_TYPE_POP_UP;
		mStateTypes[STATE_GO_TO_MENU_QUERY]         = STATE_TYPE_POP_UP;
		
		mStateTypes[STATE_INSTRUCTIONS]             = STATE_TYPE_FULL_SCREEN_TEXT;
		mStateTypes[STATE_ABOUT]                    = STATE_TYPE_FULL_SCREEN_TEXT;
		mStateTypes[STATE_PAUSE_INSTRUCTIONS]       = STATE_TYPE_FULL_SCREEN_TEXT;
		mStateTypes[STATE_GET_PREMIUM]              = STATE_TYPE_FULL_SCREEN_TEXT;
		
		mStateTypes[STATE_HIGHSCORES]     			= STATE_TYPE_EXTERNAL_COMPONENT;
		mStateTypes[STATE_ACHIEVEMENTS]   			= STATE_TYPE_EXTERNAL_COMPONENT;
		mStateTypes[STATE_CHOCOLATE_CLUB] 			= STATE_TYPE_EXTERNAL_COMPONENT;
		mStateTypes[STATE_GMG]          			= STATE_TYPE_EXTERNAL_COMPONENT;

		mStateTypes[STATE_CONFIRMATION]  		 	= STATE_TYPE_POP_UP;		
	}
	
	/**
	 * Marks both an empty selection slot and, in mAfterTransitionALCevent, the absence of a queued
	 * event.
	 */
	public static final int NO_EVENT                     = -1;
	public static final int EVENT_SWITCH_SOUNDS          = 101;
	public static final int EVENT_SWITCH_SOUND_EFFECTS   = 104; 
	public static final int EVENT_SWITCH_MUSIC           = 105;
	public static final int EVENT_SWITCH_VIBRA           = 106;
	/**
	 * Language buttons send 200 + language index, and logicUpdate subtracts this base, so event
	 * 202 selects language 2.
	 */
	public static final int EVENT_CHANGE_LANGUAGE        = 200;
	/**
	 * Used as an event type, not an id. A button with this type carries its own item id as the
	 * event, and logicUpdate uses that id to open the item's confirmation box.
	 */
	private static final int EVENT_CONFIRMATION          = 1000;
	private static final int EVENT_OPEN_BROWSER_PREMIUM	 = 100;
	private static final int EVENT_OPEN_BROWSER_GMG		 = 110;
	/**
	 * Sent by the back, OK and NO buttons. logicUpdate maps it to the parent of the current state.
	 */
	private static final int EVENT_BACK			         = 107;
	private static final int EVENT_NEXT		             = 111;
	
	private static final int EVENT_YES                   = 108;
	private static final int EVENT_NO                    = 109;
	
	private static final int CONFIRMATION_YES            = 0;
	private static final int CONFIRMATION_NO             = 1;

	/**
	 * CONFIRMATION_TITLE and CONFIRMATION_TEXT index the two strings in a row of
	 * mConfirmationScreenTexts and in the caller's confirmationTexts array.
	 */
	private static final int CONFIRMATION_TEXT  		 = 1;
	private static final int CONFIRMATION_TITLE          = 0;
	/**
	 * CONFIRMATION_STATE, CONFIRMATION_EVENT and CONFIRMATION_EVENT_TYPE index a row of
	 * mConfirmationScreenEvents: the state that owns the item, then the event and type sent when
	 * the user confirms.
	 */
	private static final int CONFIRMATION_STATE          = 0;
	private static final int CONFIRMATION_EVENT          = 1;
	
	private static final int CONFIRMATION_EVENT_TYPE     = 2;
	
	/**
	 * Columns of mConfirmationScreenButtons. initTextBox swaps which button goes on the left when
	 * mMenuAlignment is 4.
	 */
	public static final int CONFIRMATION_POSITIVE_BUTTON = 0;
	public static final int CONFIRMATION_NEGATIVE_BUTTON = 1; 
	
	/**
	 * Passed as deltaTime to updateMenuPositions, which places buttons from mTransitionTimer
	 * alone. The value therefore only marks a snap to the current positions.
	 */
	private static final int RESET_MENU_POSITIONS        = -1;
	
    private static final int POSITION_X                  = 0;
    private static final int POSITION_Y                  = 1;
    
    private static final int WIDTH                       = 2;
    private static final int HEIGHT                      = 3;
    
    /**
     * Pop-up box padding used by initMenuBox: the horizontal margin on each side, the vertical
     * margin above and below, and the gap between stacked buttons.
     */
    private static final int MENU_BOX_HMARGIN            = 40;
	private static final int MENU_BOX_VMARGIN            = 20;
	private static final int MENU_BOX_ITEM_VMARGIN       = 10;
	/**
	 * Alpha of the dark layer behind an open pop-up. During slides it ramps between 0 and this
	 * value.
	 */
	private static final int BOX_BACKGROUND_FADE         = 128;
	
	/**
	 * Transition ids double as indices into TRANSITION_TIMES.
	 */
	private static final int TRANSITION_POP_UP_GROW      = 0;
	private static final int TRANSITION_POP_UP_SHRINK    = 1;
	private static final int TRANSITION_SCREEN_FADE_IN   = 2;
	private static final int TRANSITION_SCREEN_FADE_OUT  = 3;
	private static final int TRANSITION_SCREEN_ANIMATE_IN = 4;
	private static final int TRANSITION_SCREEN_ANIMATE_OUT = 5;
	
	private static final int TRANSITION_POP_UP_SLIDE_IN  = 6;
	private static final int TRANSITION_POP_UP_SLIDE_OUT = 7;

	/**
	 * Fixed-point 1.0 for smoothStep: 1 << 10 = 1024, with SMOOTH_STEP_SHIFT as its shift.
	 */
	public static final int SMOOTH_STEP_ONE              = 1 << 10;
	public static final int SMOOTH_STEP_SHIFT            = 10;
	
	/**
	 * Duration of each transition, in the units of logicUpdate's deltaTime. updateMenuPositions
	 * and drawTransition divide by the animate-in entry even during animate-out, so their ratios
	 * stay within 0 to 1 only while the entries are equal.
	 */
	private static final int TRANSITION_TIMES[]          = { 200, 200, 200, 200, 200, 200, 200, 200 };
	
    public static final int LAYOUT_TEXT_SCREEN_TITLE     = 0;
    public static final int LAYOUT_TEXT_SCREEN_TEXT_AREA = 1;
    
    public static final int TEXT_SCREEN_TEXT_FONT        = 0;
    public static final int TEXT_SCREEN_TITLE_FONT       = 1;
    
    /**
     * Row index into mSKButtonPositions. Plus 7, it is the ButtonManager slot of a bottom button,
     * so left is slot 7 and right is slot 8.
     */
    public static int  LAYOUT_INDEX_LEFT_BOTTOM_BUTTON  = 0;
    public static int  LAYOUT_INDEX_RIGHT_BOTTOM_BUTTON = 1;
    
    /**
     * ButtonManager slots and text layout collision box indices for the two bottom buttons of text
     * screens and confirmation boxes.
     */
    public static int  LAYOUT_TEXT_SCREEN_BOTTOM_LEFT_BUTTON   = 2;
    public static int  LAYOUT_TEXT_SCREEN_BOTTOM_RIGHT_BUTTON  = 3;
    
    /**
     * Collision box indices in the menu background: the item area, the item margin (whose height
     * is the vertical gap between buttons) and the box that anchors the menu title.
     */
    public static final int LAYOUT_INDEX_MENU_ITEM_AREA  = 0;
    public static final int LAYOUT_INDEX_MENU_ITEM_MARGIN= 1;
    public static final int LAYOUT_INDEX_PREMIUM_BUTTON  = 2;
    public static final int LAYOUT_MAX_MENU_ITEM_COUNT   = 6;
    
    /**
     * Rows of mMenuElementPositions and ButtonManager slots: 0 is the title and 1 to 6 are menu
     * items.
     */
    public static final int LAYOUT_INDEX_MENU_TITLE      = 0;
    public static final int LAYOUT_INDEX_FIRST_MENU_ITEM = 1;
    
    private static final int FIRST_TEXT_SCREEN           = 6;
    private static final int LAST_TEXT_SCREEN            = 9;
    private static final int FIRST_TEXT_BOX              = 10;
    private static final int LAST_TEXT_BOX               = 11;

    public         static final boolean VT 			     = false;
    private        static 	final boolean LITE			 = false;
   
    /**
     * Animation indices in the menu background, in the order initMainMenus stores the resource
     * ids: transition in, with title, without title, transition out.
     */
    private static final int LAYOUT_TRANSITION_IN        = 0;
    private static final int LAYOUT_TITLE                = 1;
    private static final int LAYOUT_NO_TITLE             = 2;
	private static final int LAYOUT_TRANSITION_OUT       = 3;

    private static final int LAYOUT_FILE_INDEX_MENU_TITLE = LAYOUT_NO_TITLE;

	/**
	 * Element 0 is the title and elements 1 to 6 are the menu items, matching
	 * LAYOUT_MAX_MENU_ITEM_COUNT.
	 */
	public  static final int MAIN_MENU_ELEMENT_COUNT      = 7;
    
	// Menu stuff here
    private int[] mMainMenuBackGroundRid;
    private int   mButtonLayoutRid;

    private int   mMainMenuTitleRid;
    
    // Cached values
    private int[]         mSelectionMenuItemCounts = new int[SELECTION_SCREEN_COUNT];
    private String        mUpSellMenuLabel;
    /**
     * -1 means no music. logicUpdate starts music only when this is set.
     */
    private int           mMenuMusic = -1, mMenuSFX = -1;
    private IButton       mUpSellButton; 
    private int     []   mTextScreenMenuRID;
    private int           mUpSellLayoutRID;
    private int           mUpSellTextAnimRID;
    private int     []   mMenuButtonAnims;
    private int     []   mUpSellMenuButtonAnims;

    /**
     * One row per bottom button position: x, y, and in column 2 the flags load adds when the box
     * sits right of or below the screen centre.
     */
    public int[][] mSKButtonPositions = new int[3][3];
    /**
     * Centre points of the title (row 0) and the menu items (rows 1 to 6). initMenuPositions
     * computes them, or, in button-specific layouts, they come from the layout's collision boxes.
     */
    public int[][] mMenuElementPositions;

    private ImageFont[] mFonts;
    private int mScrollAnim;
    private int mTextBoxAnims;
    private int mScrollBarAnim;
    private ImageFont mTitleFont;
    private ImageFont mTextFont;
    private int[] mInstructionsTexts;
    
    /**
     * mNextState is STATE_NONE when no change is pending. mBackgroundState is drawn under pop-ups
     * and during transitions.
     */
    private int mCurrentState;
    private int mNextState;
    private int mBackgroundState;
    private int mCurrentTransition;
    
    /**
     * Item id whose confirmation box is open. It indexes mTextBoxButtons and the confirmation
     * tables, and, plus 4, the text boxes.
     */
    private int mConfirmationState;
    
    public int[] mMainMenuButtonRIDs;
    
    /**
     * 8 when the menu area centre is right of the screen centre, 4 when it is left, and 67 when it
     * is exactly centred. It flips the side of the bottom buttons and the direction menu items
     * slide in.
     */
    private int mMenuAlignment;
    /**
     * Counts up or down depending on the transition. Its ratio to the transition time drives
     * slides, fades and button offsets.
     */
    private int mTransitionTimer;
    private boolean mInStateTransition;
    /**
     * Set when the background has its own in and out animations, which then replace the
     * timer-driven slides.
     */
    private boolean mHasTransitionDVCAnims;
    
    private SpriteObject mCurrentLayout;
    
    private SpriteObject mScrollBar;
    private SpriteObject mTextScreenMenu;
    private SpriteObject mMainMenuBackGround;

    private SpriteObject mButtonLayout;
    private SpriteObject mScrollIcon;
    private SpriteObject mMenuTitle;
    
    private SpriteObject mUpsellScreenLayout;
    private SpriteObject mUpsellScreenTextAnim;
    
    private IButton[]     mButtonCache;
    /**
     * mScreenButtons is indexed by state and mTextBoxButtons by confirmation item id.
     */
    private ButtonManager[] mScreenButtons;
    private ButtonManager[] mTextBoxButtons;
    
    private BoxBackground mTextBox;

    private String[][]    mTextScreenTexts;
    private String[][]    mConfirmationScreenTexts;
    private int[][]       mConfirmationScreenButtons;
    private int[][]       mConfirmationScreenEvents;
    
    private MenusTextField[] mMenusTitleBars;
    private MenusScrollingTextbox[] mTextBoxes;
    
    private int           mMenuBoxWidth;
    private int           mMenuBoxHeight;
    private int           mMenuBoxX;
    private int           mMenuBoxY;
    
    /**
     * Slot lists of button ids per selection state, with NO_EVENT for empty slots. Load step 1
     * rearranges the options and play rows and replaces the language row.
     */
    private int[][]       mSelectionMenuItems;

    private boolean 	  mShouldUseTitleTransition;
    private boolean       mDrawPopUpFade;
    
    private int           mMenuTimer;
    private boolean       mAfterTransition;

	/**
	 * Distance that menu items and the title start away from their positions during a non-animated
	 * slide. switchState derives it from the farthest item.
	 */
	private int    mMenuItemTransitionWidth;
	private boolean mUseButtonSpecificLayout;
	private int    mMenuButtonVMargin;
	
	/**
	 * Distance that bottom buttons start below their positions during a slide.
	 */
	private int    mBottomButtonTransitionHeight;

	private boolean mStartSounds;

	private int mTextBoxCount = 2;
	
	/**
	 * One array reused by every call and every instance. logicUpdate clears and refills it each
	 * frame, so a caller that keeps the returned event must copy it first.
	 */
	private static       int[] ALCevent = new int[2];
	
	private boolean mInitTransition;
	/**
	 * Event held until the pause menu has slid out, then returned by logicUpdate.
	 */
	private int mAfterTransitionALCevent = NO_EVENT;

	/**
	 * Chooses which screens load builds, and how back and the start state behave.
	 */
	private int mMenuGroup;
	private static final int MENU_GROUP_MAIN_MENU = 0;
	private static final int MENU_GROUP_PAUSE_MENU= 1;
	
	private int mHalfScreenX;
	private int mHalfScreenY;
	
	/**
	 * Stores resource ids, fonts and animations, resets the selection lists and confirmation
	 * tables, and frees buttons and upsell sprites left from an earlier init. Nothing is laid out
	 * here; load does that. setMenuItem must come after this call, because it writes the tables
	 * allocated here.
	 */
	public void initMainMenus(int menuLayoutTitle, int menuLayout, int menuLayoutIn, int menuLayoutOut, int menuButtons, int menuLogo, int textScreenLayout, int [] buttonAnims, int textBoxAnims, ImageFont []textScreenFonts, ImageFont[] buttonFonts,  int[] instructionsTexts, int scrollAnim, int scrollBarAnim) {
		mUpSellLayoutRID = -1;
		mUpSellTextAnimRID = -1;
		
		mMenuGroup = MENU_GROUP_MAIN_MENU;
		
		mMainMenuTitleRid = menuLogo;
		
		// The order must match LAYOUT_TRANSITION_IN to LAYOUT_TRANSITION_OUT, since load passes
		// this array unchanged when transition animations exist.
		mMainMenuBackGroundRid = new int[] { menuLayoutIn, menuLayoutTitle, menuLayout, menuLayoutOut };

		mButtonLayoutRid = menuButtons;

		mTextScreenMenuRID = new int[] { textScreenLayout };
		mFonts = buttonFonts;
		mTextFont = textScreenFonts[TEXT_SCREEN_TEXT_FONT];
		mTitleFont = textScreenFonts[TEXT_SCREEN_TITLE_FONT];
		mMenuButtonAnims = buttonAnims;
		mScrollAnim = scrollAnim;
		mScrollBarAnim = scrollBarAnim;
		mTextBoxAnims = textBoxAnims;
		mInstructionsTexts = instructionsTexts;

		// The defaults are copied so that item changes touch this instance only. Both dimensions
		// are 6, so the one length bound covers rows and columns.
		mSelectionMenuItems = new int[SELECTION_SCREEN_COUNT][MAX_SELECTION_BUTTONS_PER_SCREEN];
		
		for (int i = 0; i < mSelectionMenuItems.length; ++i) {
			for (int j = 0; j < mSelectionMenuItems.length; ++j) {
				mSelectionMenuItems[i][j] = SELECTION_MENU_DEFAULT_ITEMS[i][j];
			}
			
		}
		
		// Confirmation tables are indexed by item id, so every id up to 57 fits.
		mConfirmationScreenTexts = 
			new String[MAX_SELECTION_ITEM_COUNT][TEXT_BOX_COUNT];
		
		mConfirmationScreenButtons = 
			new int[MAX_SELECTION_ITEM_COUNT][TEXT_BOX_COUNT];

		mConfirmationScreenEvents = 
			new int[MAX_SELECTION_ITEM_COUNT][3];

		mSelectionMenuItemCounts = new int[SELECTION_SCREEN_COUNT];
		// The main menu's default row holds three buttons. setMenuItem and load step 1 raise this
		// count.
		mSelectionMenuItemCounts[STATE_MAIN_MENU] = 3;

		// Re-init frees the previous cache's buttons before replacing it.
		if( mButtonCache != null ) {
			for( int i = 0; i < mButtonCache.length; i++ ) {
				if( mButtonCache[ i ] != null ) {
					mButtonCache[ i ].destroy();
				}
			}
		}
		
		if( mUpsellScreenTextAnim != null ) {
			mUpsellScreenTextAnim.freeResources();
		}
		
		if( mUpsellScreenLayout != null ) {
			mUpsellScreenLayout.freeResources();
		}
		
		mUpsellScreenTextAnim = mUpsellScreenLayout = null;
		
		// 80 slots cover the fixed ids and the generated ids up to 57.
		mButtonCache = new IButton[ 80 ];
		mTextBoxes = new MenusScrollingTextbox[MAX_SELECTION_ITEM_COUNT + TEXT_SCREEN_COUNT];
		mMenusTitleBars = new MenusTextField[MAX_SELECTION_ITEM_COUNT + TEXT_SCREEN_COUNT];
		mScreenButtons = new ButtonManager[STATE_COUNT];
		// Sized by item count so that any item id can own a confirmation button manager.
		mTextBoxButtons = new ButtonManager[mConfirmationScreenTexts.length];
	}
	
	/**
	 * Sets up the pause group with the same code. All main-menu layout ids are -1, so load takes
	 * the two-animation branch and skips the main-only title and menu setup. The group is set
	 * after the call because initMainMenus resets it to main.
	 */
	public void initPauseMenus( int textScreenLayout, int[] buttonAnims, int textBoxAnims, ImageFont[] textFonts, ImageFont[] buttonFonts, int scrollingAnim, int scrollBarAnim, int[] instructions ) {
		initMainMenus(-1, -1, -1, -1, -1, -1, textScreenLayout, buttonAnims, textBoxAnims, textFonts, buttonFonts, instructions, scrollingAnim, scrollBarAnim );
		mMenuGroup = MENU_GROUP_PAUSE_MENU;
	}
	
	public void destroy() {
		
	}

    /**
     * Caches half the screen size, since layouts and boxes are positioned around this centre.
     */
    public IPhoneMainMenus() {
    	mHalfScreenX = Toolkit.getScreenWidth()>>1;
    	mHalfScreenY = Toolkit.getScreenHeight()>>1;
    }

	public int getLoadingCount() {
		// one step for each case handled by load()
		return 4;
	}

	/**
	 * Builds everything in four steps that the caller runs in order: 0 creates layouts and
	 * alignment; 1 creates buttons and slot lists; 2 creates text screens, menu screens and boxes;
	 * 3 starts the first transition. Both groups share one path, with group checks inside.
	 */
	public void load(int step) {
		switch( mMenuGroup ){
		case MENU_GROUP_MAIN_MENU:
		case MENU_GROUP_PAUSE_MENU:
			switch( step ){
			case 0: // create the layouts
				if( mMainMenuBackGroundRid[LAYOUT_TRANSITION_IN] != -1 ) {
					mHasTransitionDVCAnims = true;
					mMainMenuBackGround = new SpriteObject(mMainMenuBackGroundRid);
				} else {
					mMainMenuBackGround = new SpriteObject(new int[] {mMainMenuBackGroundRid[LAYOUT_TITLE], mMainMenuBackGroundRid[LAYOUT_NO_TITLE] });
				}
				
				if (mMenuGroup == MENU_GROUP_MAIN_MENU) {
					// The side of the menu item area sets mMenuAlignment. On a 320-pixel screen
					// the half is 160, so an area centred at 200 keeps 8, one centred at 120 gets
					// 4, and one centred at 160 gets 67.
					CollisionBox box = mMainMenuBackGround.getCollisionBox(LAYOUT_INDEX_MENU_ITEM_AREA);
					int menuButtonX = box.getX() + (box.getWidth() >> 1) + mMainMenuBackGround.getPivotX(); 
					mMenuAlignment = 8;
					if (menuButtonX == mHalfScreenX) {
						mMenuAlignment = 67;
					} else if (menuButtonX < mHalfScreenX) {
						mMenuAlignment = 4;
					}
				}
				
				mButtonLayout = new SpriteObject(mButtonLayoutRid);
				mTextScreenMenu      = new SpriteObject( mTextScreenMenuRID );
				mCurrentLayout       = mMainMenuBackGround;
				// Only a four-animation layout has a transition-in animation to start; the
				// two-animation layout keeps its default.
				if (mCurrentLayout.getAnimationCount() == 4) {
					mCurrentLayout.setAnimation(LAYOUT_TRANSITION_IN, -2, false);
				}
				
				if (mMenuGroup == MENU_GROUP_MAIN_MENU) {
					mMenuTitle           = new SpriteObject( mMainMenuTitleRid );
					mMenuElementPositions = new int[ MAIN_MENU_ELEMENT_COUNT ][ 2 ];

					// The number of collision boxes in the background chooses the layout mode:
					// more than three means each menu element has its own box.
					int tempValueForVariableLenght = mCurrentLayout.getCollisionBoxes().length;
					
					// Bottom button anchors come from the first three boxes of the button layout,
					// offset by its pivot.
					for (int i = 0; i < 3; ++i) {
						CollisionBox box = mButtonLayout.getCollisionBox(i);

						mSKButtonPositions[i][POSITION_X] = box.getX() + mButtonLayout.getPivotX();
						mSKButtonPositions[i][POSITION_Y] = box.getY() + mButtonLayout.getPivotY(); 
						
						// column 2 holds the right (8) and bottom (0x20) anchoring flags
						if (mSKButtonPositions[i][POSITION_X] > mHalfScreenX) {
							// A box right of centre stores its right edge instead, so
							// getSKButtonPositionX can subtract any button's width and keep the
							// button flush right. The bottom case does the same with height.
							mSKButtonPositions[i][POSITION_X] += box.getWidth();
							mSKButtonPositions[i][2] |= 8;
						}
						
						if (mSKButtonPositions[i][POSITION_Y] > mHalfScreenY) {
							mSKButtonPositions[i][POSITION_Y] += box.getHeight();
							mSKButtonPositions[i][2] |= 0x20;
						}
					}
					
					if( tempValueForVariableLenght > 3 ) { 
						mUseButtonSpecificLayout = true;
						for( int i = 0; i < mMenuElementPositions.length; ++i ) {
							mMenuElementPositions[ i ][ POSITION_X ] = getMenuElementPositionX( i );
							mMenuElementPositions[ i ][ POSITION_Y ] = getMenuElementPositionY( i );
						}
					} else {
						// Otherwise initMenuPositions stacks the buttons, using the margin box's
						// height as the gap.
						mUseButtonSpecificLayout = false;
						CollisionBox box = mMainMenuBackGround.getCollisionBox(LAYOUT_INDEX_MENU_ITEM_MARGIN);
						mMenuButtonVMargin = box.getHeight();
					}
				}
				
				mTextBox             = new BoxBackground( new int[] { mTextBoxAnims } );
				break;
			case 1: // create the buttons
				// Languages get buttons only when there are two or more, and at most five get one.
				// Each sends 200 + index and takes id 46 + index, and the language list is
				// replaced by an array exactly as long as the count.
				String[][] langDesc = Toolkit.getLanguageDescriptions();
				int langCount = Math.min( langDesc.length, 5 );
				if( langCount > 1 ) {
					mButtonCache[ BUTTON_LANGUAGE ] = new ScalingButton( 0, 0, -1, -1, 67, 70, Toolkit.getText( 30 ), mMenuButtonAnims, STATE_LANGUAGE, 3, 0, mFonts, -1, null );
					mSelectionMenuItems[ STATE_LANGUAGE ] = new int[ langCount ];
					for( int i = 0; i < langCount; i++ ) {
						mButtonCache[ i + 46 ] = new ScalingButton( 0, 0, -1, -1, 67, 67, langDesc[ i ][ 0 ], mMenuButtonAnims, EVENT_CHANGE_LANGUAGE + i, 3, 0, mFonts, -1, null );
						mSelectionMenuItems[ STATE_LANGUAGE ][ i ] = i + 46;
					}	
				}

				if( mSelectionMenuItemCounts[ STATE_PLAY_MENU ] == 1 ) { // A play menu with a single item is moved into the main menu.
					mSelectionMenuItems[ STATE_MAIN_MENU ][ 2 ] = mSelectionMenuItems[ STATE_PLAY_MENU ][ 0 ];
					mSelectionMenuItems[ STATE_PLAY_MENU ][ 0 ] = NO_EVENT;
					mSelectionMenuItemCounts[ STATE_PLAY_MENU ]= 0;
				}
				
				// Options gets settings, instructions and about appended, then falls through to
				// the play-menu code. That code rebuilds the row with items pushed down by
				// firstMenuOffset, which is 6 - count capped at 2. With three options items, slots
				// 2, 3 and 4 hold them and slots 0, 1 and 5 are empty. Settings gets the language
				// button appended when one exists.
				for( int i = 0; i < mSelectionMenuItems.length; i++ ) {
					int buttonCount = mSelectionMenuItemCounts[ i ];

					switch( i ) {
					case STATE_OPTIONS_MENU:
						mSelectionMenuItems[i][buttonCount]     = BUTTON_SETTINGS;
						mSelectionMenuItems[i][buttonCount + 1] = BUTTON_INSTRUCTIONS;
						mSelectionMenuItems[i][buttonCount + 2] = BUTTON_ABOUT;
						buttonCount += 3;
					case STATE_PLAY_MENU:
						int[] tempItems = mSelectionMenuItems[i];
						mSelectionMenuItems[i] = new int[MAX_SELECTION_BUTTONS_PER_SCREEN];
						int firstMenuOffset = 6 - buttonCount;
						if (firstMenuOffset > 2) {
							firstMenuOffset = 2;
						}
						for (int j = 0; j < mSelectionMenuItems[i].length; ++j) {
							if (j >=  firstMenuOffset && j <= firstMenuOffset + buttonCount) {
								mSelectionMenuItems[i][j]   = tempItems[j - firstMenuOffset];
							} else {
								mSelectionMenuItems[i][j] = NO_EVENT;
							}
						}
						break;
					case STATE_SETTINGS:
						if( mButtonCache[ BUTTON_LANGUAGE ] != null ) {
							mSelectionMenuItems[ i ][ buttonCount ] = BUTTON_LANGUAGE;
							buttonCount++;
						}
						break;
					}
					mSelectionMenuItemCounts[ i ] = buttonCount;
				}

				// Fixed buttons are created after the lists. Buttons that send a state id with
				// type 3 move logicUpdate to that state, since unmatched type-3 events become
				// mNextState.
				mButtonCache[ BUTTON_PLAY_MENU ]   = new ScalingButton( 0, 0, -1, -1, 67, 67, Toolkit.getText( 21 ), mMenuButtonAnims, STATE_PLAY_MENU,   3, 0, mFonts, -1, null );
				mButtonCache[ BUTTON_OPTIONS ]     = new ScalingButton( 0, 0, -1, -1, 67, 67, Toolkit.getText( 24 ), mMenuButtonAnims, STATE_OPTIONS_MENU,     3, 0, mFonts, -1, null );
				mButtonCache[ BUTTON_SETTINGS ]    = new ScalingButton( 0, 0, -1, -1, 67, 67, Toolkit.getText( 23 ), mMenuButtonAnims, STATE_SETTINGS,     3, 0, mFonts, -1, null );
				mButtonCache[ BUTTON_INSTRUCTIONS ]= new ScalingButton( 0, 0, -1, -1, 67, 67, Toolkit.getText( 33 ), mMenuButtonAnims, STATE_INSTRUCTIONS, 3, 0, mFonts, -1, null );
				mButtonCache[ BUTTON_ABOUT ]       = new ScalingButton( 0, 0, -1, -1, 67, 67, Toolkit.getText( 38 ), mMenuButtonAnims,	   STATE_ABOUT,       3, 0, mFonts, -1, null );
				mButtonCache[ BUTTON_GMG ]         = new ScalingButton( 0, 0, -1, -1, 67, 67, Toolkit.getText( 43 ), mMenuButtonAnims, EVENT_OPEN_BROWSER_GMG,       3, 0, mFonts, -1, null );
				mButtonCache[ BUTTON_MENU ]        = new ScalingButton( 0, 0, -1, -1, 20, 67, Toolkit.getText( 6 ), mMenuButtonAnims, EVENT_BACK,       3, 0, mFonts, -1, null );
				// Back and OK are icon buttons that, like NO, send EVENT_BACK.
				mButtonCache[ BUTTON_BACK ]        = new IconButton( 0, 0, new int[]{-1, -1}, EVENT_BACK, 3, 0 )  ;
				mButtonCache[ BUTTON_OK ]          = new IconButton( 0, 0, new int[]{-1, -1}, EVENT_BACK, 3, 0 );
				mButtonCache[ BUTTON_YES ]         = new ScalingButton( 0, 0, -1, -1, 20, 67, Toolkit.getText( 7 ), mMenuButtonAnims, EVENT_YES, 3, 0, mFonts, -1, null );
				mButtonCache[ BUTTON_NO ]          = new ScalingButton( 0, 0, -1, -1, 20, 67, Toolkit.getText( 8 ), mMenuButtonAnims, EVENT_BACK, 3, 0, mFonts, -1, null );
				// The upsell button exists only when setUpSellScreen supplied a label, and it uses
				// its own animations when those were given.
				if (mUpSellMenuLabel != null) {
					int[] buttons = mMenuButtonAnims;
					if (mUpSellMenuButtonAnims != null) {
						buttons = mUpSellMenuButtonAnims;
					}
					mButtonCache[ BUTTON_GET_PREMIUM_UPSELL ]= new ScalingButton( 0, 0, -1, -1, 20, 67, mUpSellMenuLabel, buttons, EVENT_OPEN_BROWSER_PREMIUM, 3, 0, mFonts, -1, null );
				}
				mButtonCache[ BUTTON_NEXT ]        = new ScalingButton( 0, 0, -1, -1, 20, 67, Toolkit.getText( 10 ), mMenuButtonAnims, EVENT_NEXT, 3, 0, mFonts, -1, null );

				// Now align buttons list:
				for( int i = 0; i < mSelectionMenuItems.length - 1; i++ ) { // The pause menu list is left out.
					int buttonWidth = 0;
					for( int j = 0; j < mSelectionMenuItems[ i ].length; j++ ) {
						int butIndex = mSelectionMenuItems[ i ][ j ];
						if( butIndex != NO_EVENT ) {
							if( mStateTypes[ i ] == STATE_TYPE_FULL_SCREEN_MENU ) {
								((ScalingButton)mButtonCache[ butIndex ]).setAlignment( 67 );
							}
							// Every visible button in a list takes the width of the widest one,
							// and full-screen menu buttons are centred.
							buttonWidth = Math.max( mButtonCache[ butIndex ].getWidth(), buttonWidth );
						}
					}
					for( int j = 0; j < mSelectionMenuItems[ i ].length; j++ ) {
						int butIndex = mSelectionMenuItems[ i ][ j ];
						if( butIndex != NO_EVENT ) {
							mButtonCache[ butIndex ].setSize( buttonWidth, -1 );
						}
					}
				}
				break;
			case 2: // create the text boxes

				// Text slots: 0 instructions, 1 about, 2 pause instructions, 3 premium. Entry 0 of
				// each is the title and the later entries are paragraphs.
				mScrollIcon = new SpriteObject( mScrollAnim );
				mScrollBar  = new SpriteObject( mScrollBarAnim );
				mTextScreenTexts = new String[ TEXT_SCREEN_COUNT ][];

				mTextScreenTexts[ 1 ] = new String[] { Toolkit.getText( 38 ), Toolkit.getText( 17 ), Toolkit.getText( -2 ) };

				mTextScreenTexts[ 3 ] = new String[] { "", " sad ad ad sad sadas das dasd asd asd asd as d", "dsdsdsds sd s d" };

				if( mTextFont == null ) mTextFont = mFonts[ 0 ];
				// Instructions and pause instructions get separate arrays holding the same texts.
				// Without instruction ids, both share one array with an empty paragraph.
				if( mInstructionsTexts != null ) {
					mTextScreenTexts[ 0 ] = new String[ mInstructionsTexts.length + 1 ];
					mTextScreenTexts[ 0 ][ 0 ] = Toolkit.getText( 33 );
					for( int i = 1; i < mTextScreenTexts[ 0 ].length; i++ ) {
						mTextScreenTexts[ 0 ][ i ] = Toolkit.getText( mInstructionsTexts[ i - 1 ] );
					}
					initTextScreen( 6 );
					mTextScreenTexts[ 2 ] = new String[ mInstructionsTexts.length + 1 ];
					mTextScreenTexts[ 2 ][ 0 ] = Toolkit.getText( 33 );
					for( int i = 1; i < mTextScreenTexts[ 2 ].length; i++ ) {
						mTextScreenTexts[ 2 ][ i ] = Toolkit.getText( mInstructionsTexts[ i - 1 ] );
					}
					initTextScreen( 8 );
				} else {
					mTextScreenTexts[ 0 ] = mTextScreenTexts[ 2 ] = new String[] { Toolkit.getText( 33 ), "" };
					initTextScreen( 6 );
					initTextScreen( 8 );
				}

				// The main group also builds the about, options and main menu screens and the
				// settings box, plus the upsell screen when a layout was set. The pause group
				// builds only the pause box.
				if (mMenuGroup == MENU_GROUP_MAIN_MENU) {
					initTextScreen(7);
					initMenuScreen(1);
					initMenuScreen(0);
					initMenuBox( 3 );
					if (mUpSellLayoutRID != -1) {
						initUpSellScreen( 9 );
					}
				} else {
					initMenuBox( 5 );
				}
				
				// add confirmation boxes
				for( int i = 0; i < mConfirmationScreenTexts.length; i++ ) {
					if( mConfirmationScreenTexts[ i ][ 0 ] != null ) {
						initTextBox( i );
					}
				}
				
				if( mSelectionMenuItemCounts[STATE_PLAY_MENU] > 0 )
					initMenuScreen(STATE_PLAY_MENU);
				break;
			// There is no current state, so initTransition takes its opening branch.
			case 3: // switch to the first state
				mCurrentState = STATE_NONE;
				if (mMenuGroup == MENU_GROUP_MAIN_MENU) {
					mNextState = smStartState;
					// A full-screen start state needs element positions before the animate-in
					// transition places buttons.
					if (mStateTypes[mNextState] == STATE_TYPE_FULL_SCREEN_MENU) {
						initMenuPositions( mNextState );
					}
				} else {
					// The pause group opens on the pause pop-up with no background state.
					mBackgroundState = STATE_NONE;
					mNextState = STATE_PAUSE_MENU;
				}
				initTransition();
				break;
			}
			break;
		}
	}

    /**
     * During a transition the background state is drawn first and drawTransition adds the moving
     * part; otherwise the current layout and state are drawn. The pause menu drops any background
     * so that it shows over whatever the caller drew.
     */
    public void doDraw( Graphics gr ) {
    	if( mCurrentState == STATE_PAUSE_MENU ) {
    		mBackgroundState = STATE_NONE;
    	} 
    	
    	if( mInStateTransition ) {
        	if( mBackgroundState != STATE_NONE ) {
        		drawState( gr, mBackgroundState );
        	}
        	drawTransition( gr );
        } else {
            if( mCurrentLayout != null ) {
                mCurrentLayout.draw( gr, mHalfScreenX, mHalfScreenY );
            }
        	drawState( gr, mCurrentState );
        }
    }

    /**
     * Advances timers and either the active transition or the current screen, then handles the
     * button pressed this frame. Returns null, or the shared ALCevent array holding an event id
     * and, for languages, the language index.
     */
    public int[] logicUpdate( int deltaTime ) {
    	int[] result = null;
        mMenuTimer += deltaTime;
        
        // Music starts here after a sound switch has turned it on.
        if( mStartSounds && mMenuMusic != -1 ) {
        	mStartSounds = false;
        	Toolkit.playMusic( mMenuMusic, -1 );
        }
        
        ALCevent[0] = 0;
        ALCevent[1] = 0;

        if (screenHasMenuTitle(mCurrentState)) {
        	mMenuTitle.logicUpdate( deltaTime );
        }
        if( mInStateTransition ) {
            updateTransition( deltaTime );
            
            // Once the pause menu has slid out, the held event is returned and the pause menu's
            // slide-in is queued again, so the same instance can be shown again.
            if (mInStateTransition == false && mAfterTransitionALCevent != NO_EVENT) {
            	ALCevent[0] = mAfterTransitionALCevent;
            	mAfterTransitionALCevent = NO_EVENT;
            	mCurrentState = STATE_NONE;
            	mNextState = STATE_PAUSE_MENU;
            	initTransition();
            	result = ALCevent;
            }
        } else {
            // A pending state with no transition running, such as an external screen, is switched
            // here.
            if( mNextState != STATE_NONE ) {
                switchState();
            }
            if( mCurrentLayout != null ) {
                mCurrentLayout.logicUpdate( deltaTime );
            }
            if( mStateTypes[ mCurrentState ] == STATE_TYPE_FULL_SCREEN_MENU ) {
            	updateMenuPositions(deltaTime, mCurrentState);
            } else if( mStateTypes[ mCurrentState ] == STATE_TYPE_FULL_SCREEN_TEXT ) {
                mTextBoxes[ mCurrentState - FIRST_TEXT_SCREEN ].update( deltaTime );
                mMenusTitleBars[ mCurrentState - FIRST_TEXT_SCREEN ].update( deltaTime );
            }
            
            int[] buttonOnQuestion = null;
            // Confirmation boxes keep their buttons per item, not per state.
            if( mCurrentState == STATE_CONFIRMATION ) {
            	buttonOnQuestion = mTextBoxButtons[ mConfirmationState ].logicUpdate( deltaTime );
            } else if( mScreenButtons[ mCurrentState ] != null ) {
            	buttonOnQuestion = mScreenButtons[ mCurrentState ].logicUpdate( deltaTime );
            }
            if( buttonOnQuestion != null ) {
            	int eventID   = buttonOnQuestion[ 0 ];
            	int eventType = buttonOnQuestion[ 1 ];
            	// YES in a confirmation box stands for the item's original event and type, which
            	// setMenuItem saved.
            	if (mCurrentState == STATE_CONFIRMATION && eventID == EVENT_YES) {
	            	eventID   = mConfirmationScreenEvents[ mConfirmationState ][ CONFIRMATION_EVENT ];
	            	eventType = mConfirmationScreenEvents[ mConfirmationState ][ CONFIRMATION_EVENT_TYPE ];
            	}
                String[][] langDesc = Toolkit.getLanguageDescriptions();
				int langCount = langDesc.length;
            	// Type EVENT_CONFIRMATION carries an item id, and the box for that id opens as a
            	// pop-up.
            	if( eventType == EVENT_CONFIRMATION && mConfirmationScreenTexts[ eventID ] != null ) {
            		// go to a confirmation state
            		mNextState = STATE_CONFIRMATION;
            		mConfirmationState = eventID;            		
            		initTransition();
            	} else if( eventType == 3 && eventID >= EVENT_CHANGE_LANGUAGE && eventID < EVENT_CHANGE_LANGUAGE+langCount ) {
                    ALCevent[ 0 ] = EVENT_CHANGE_LANGUAGE;
                    ALCevent[ 1 ] = eventID - EVENT_CHANGE_LANGUAGE;
                    smStartState = STATE_LANGUAGE;
                    result = ALCevent;
				} else if( eventType == 1 ) {
					if (mMenuGroup == MENU_GROUP_MAIN_MENU) {
						if (mCurrentState == STATE_CONFIRMATION) {
							smStartState = mConfirmationScreenEvents[ mConfirmationState ][ CONFIRMATION_STATE ]; 
						} else {
							smStartState = mCurrentState;
						}
					}
					
                    ALCevent[ 0 ] = eventID;
                    result = ALCevent;
                } else if( eventType == 3 ) {
                	// Premium and GMG events open the browser instead of changing state, and GMG
                	// logs an entry first.
                	if( eventID == EVENT_OPEN_BROWSER_PREMIUM ) {
                		TorneDorMIDlet.openBrowser("http://www.games.example/iphone/");
	 				} else if( eventID == EVENT_OPEN_BROWSER_GMG ) {
	                     FlurryWrapper.sendFlurryLogEntry("PREMIUM_GMG_BUTTON_PRESSED");
 						 TorneDorMIDlet.openBrowser("http://www.games.example/iphone/");
	 				} else {
	                	// Sound switches toggle between volume 0 and 3. The combined switch uses
	                	// the music volume as its current setting.
	                	if( eventID == EVENT_SWITCH_SOUNDS ) {
	                		int volume = Toolkit.getMusicVolume();
	                		if( volume == 0 ) {
	                			Toolkit.setSoundEffectVolume(3);
	                			Toolkit.setMusicVolume(3);
	                			mStartSounds = true;
	                		} else {
	                			Toolkit.setMusicVolume(0);
	                			Toolkit.setSoundEffectVolume(0);
	                		}
	                	} else if( eventID == EVENT_SWITCH_SOUND_EFFECTS ) {
	                		int volume = Toolkit.getSoundEffectVolume();
	                		if( volume == 0 ) {
	                			Toolkit.setSoundEffectVolume(3);
	                		} else {
	                			Toolkit.setSoundEffectVolume(0);
	                		}
	                	} else if( eventID == EVENT_SWITCH_MUSIC ) {
	                		int volume = Toolkit.getMusicVolume();
	                		if( volume == 0 ) {
	                			Toolkit.setMusicVolume(3);
	                			mStartSounds = true;
	                		} else {
	                			Toolkit.setMusicVolume(0);
	                		}
	                	} else if( eventID != EVENT_NEXT ) {
	                		if( eventID == EVENT_BACK ) {
	                			switch( mCurrentState ) {
	                			case STATE_OPTIONS_MENU:
	                			case STATE_PLAY_MENU:
	                			case STATE_GET_PREMIUM:
	                				mNextState = STATE_MAIN_MENU;
	                				break;
	                			case STATE_SETTINGS:
	                			case STATE_INSTRUCTIONS:
	                			case STATE_ABOUT:
	                				mNextState = STATE_OPTIONS_MENU;
	                				break;
	                			case STATE_LANGUAGE:
	                			case STATE_RESET_QUERY:
	                				mNextState = STATE_SETTINGS;
	                				break;
	                			case STATE_PAUSE_MENU:
	                				// Back from the pause menu slides it out and returns 15 to the
	                				// caller afterwards. The early return skips the transition
	                				// check below.
	                				mAfterTransitionALCevent = 15;
	                				initTransition();
	                				return result;
	                			case STATE_PAUSE_INSTRUCTIONS:
	                				mBackgroundState = STATE_NONE;
	                				mNextState = STATE_PAUSE_MENU;
	                				break;
	                			case STATE_GO_TO_MENU_QUERY:
	                				mNextState = STATE_SETTINGS;
	                				break;
	                			case STATE_CONFIRMATION:
	                				mNextState = mConfirmationScreenEvents[ mConfirmationState ][ CONFIRMATION_STATE ];
	                				break;
	                			}
	                		} else {
	                			mNextState = eventID;
	                		}
	                	}
	                	// A chosen next state starts its transition now.
	                	if( mNextState != STATE_NONE ) {
	                		int nextStateType = mStateTypes[ mNextState ];
	                		initTransition();
	                	}
	 				}
                }
            }
        }
        return result;
    }
    
    /**
     * Rebuilds a full-screen menu's buttons. The main menu gets the upsell button at slot 9, the
     * other menus get back at slot 7 or 8, and items go to slot index + 1. Positions are then
     * computed and applied at once.
     */
    private void initMenuScreen( int state ) {
        if( mScreenButtons[ state ] == null ) {
            mScreenButtons[ state ] = new ButtonManager();
        }
        mScreenButtons[ state ].removeAll();

        if( state == 0 ) {
        	if (mUpSellButton != null) {
        		mScreenButtons[ state ].addButton( 9, mUpSellButton );
                mUpSellButton.setPosition( getSKButtonPositionX( 2, mUpSellButton), getSKButtonPositionY( 2, mUpSellButton ) );
        	}
        } else {
        	// Alignment 8 puts back in slot 7, which maps to row 0 of mSKButtonPositions; any
        	// other alignment uses slot 8 and row 1.
        	int buttonPositionParameterModifier = (mMenuAlignment == 8) ? LAYOUT_INDEX_LEFT_BOTTOM_BUTTON : LAYOUT_INDEX_RIGHT_BOTTOM_BUTTON;
            mScreenButtons[ state ].addButton( 7 + buttonPositionParameterModifier, mButtonCache[ BUTTON_BACK ] );
        }
        for( int i = 0; i < mSelectionMenuItems[ state ].length; i++ ) {
            int buttonID = mSelectionMenuItems[ state ][ i ];
            if( buttonID != NO_EVENT ) {
                mScreenButtons[ state ].addButton( i + 1, mButtonCache[ buttonID ] );
            }
        }
        initMenuPositions(state);
        updateMenuPositions(RESET_MENU_POSITIONS, state);
    }

    /**
     * Picks a transition from the types of the current and next states, and sets up the timer and
     * the background. It may switch state at once or end the transition at once; logicUpdate and
     * updateTransition finish the rest.
     */
    private void initTransition() {
    	mInStateTransition = true;
        mTransitionTimer = 0;
        mDrawPopUpFade   = true;

        // Opening branch: there is no current screen to leave.
        if( mCurrentState == STATE_NONE ) {
            if( mStateTypes[ mNextState ] == STATE_TYPE_POP_UP ) {
            	mCurrentTransition = TRANSITION_POP_UP_SLIDE_IN;
            	switch( mNextState ) {
            	case STATE_SETTINGS:
            	case STATE_LANGUAGE:
            	case STATE_PAUSE_MENU:
            		initMenuBox( mNextState );
            		break;
            	case STATE_CONFIRMATION:
            		initTextBox( mConfirmationState );
            		break;
            	}
            	
            	// Pop-ups other than pause need a menu behind them, and the main menu is used the
            	// first time.
            	if (mNextState != STATE_PAUSE_MENU) {
                    if( mBackgroundState == STATE_NONE ) {
                    	// set this to main menu only for the first time
                        mBackgroundState = STATE_MAIN_MENU;
                    }

                    initMenuPositions(mBackgroundState);
                    updateMenuPositions(RESET_MENU_POSITIONS, mBackgroundState);
            	}
            } else if( mStateTypes[ mNextState ] == STATE_TYPE_FULL_SCREEN_MENU ) {
                mCurrentTransition = TRANSITION_SCREEN_ANIMATE_IN;
                mTransitionTimer = TRANSITION_TIMES[ TRANSITION_SCREEN_ANIMATE_IN ];
                mBackgroundState = mNextState;
                switchState();
                updateMenuPositions(RESET_MENU_POSITIONS, mBackgroundState);
            } else if( mStateTypes[ mNextState ] == STATE_TYPE_UPSELL_SCREEN ) {
                mCurrentTransition = TRANSITION_SCREEN_FADE_IN;
                mTransitionTimer = TRANSITION_TIMES[ mCurrentTransition ];
                mBackgroundState = mNextState;
            } else {
                mInStateTransition = false;
            }
        } else {
            // Leaving a pop-up always slides it out. A next state that is not a pop-up becomes the
            // background; going from pop-up to pop-up keeps the dim layer at full strength instead
            // of fading it.
            if( mStateTypes[ mCurrentState ] == STATE_TYPE_POP_UP ) {
            	if( mNextState != STATE_NONE ) {
	                if( mStateTypes[ mNextState ] != STATE_TYPE_POP_UP ) {
	                	mBackgroundState = mNextState;
	                } else {
	                	mDrawPopUpFade = false;
	                }
            	}
                mCurrentTransition = TRANSITION_POP_UP_SLIDE_OUT;
                mTransitionTimer = TRANSITION_TIMES[ mCurrentTransition ];
            } else if( mStateTypes[ mNextState ] == STATE_TYPE_POP_UP ) {
            	switch( mNextState ) {
            	case STATE_SETTINGS:
            	case STATE_LANGUAGE:
            	case STATE_PAUSE_MENU:
        			initMenuBox( mNextState );
        			break;
            	case STATE_CONFIRMATION:
            		initTextBox( mConfirmationState );
            		break;
            	}
        		mBackgroundState = mCurrentState;
        		mCurrentTransition = TRANSITION_POP_UP_SLIDE_IN;
            } else if( mStateTypes[ mNextState ] == STATE_TYPE_FULL_SCREEN_MENU && mStateTypes[ mCurrentState ] == STATE_TYPE_FULL_SCREEN_MENU ) {
                mBackgroundState = STATE_NONE;
                mCurrentTransition = TRANSITION_SCREEN_ANIMATE_OUT;
    			mShouldUseTitleTransition = ( !screenHasMenuTitle( mNextState ) || !screenHasMenuTitle( mCurrentState ) );

    			if (mHasTransitionDVCAnims) {
                	mCurrentLayout.setAnimation(LAYOUT_TRANSITION_OUT, 1, false);
                }
            } else if( mStateTypes[ mNextState ] != mStateTypes[ mCurrentState ] ) {
            	mBackgroundState = mCurrentState;
            	mCurrentTransition = TRANSITION_SCREEN_FADE_OUT;
            }
        }
    }

    /**
     * Steps the active transition. Timers count up towards, or down from, the transition time
     * depending on direction, and out-transitions chain into the matching in-transition before
     * finishing.
     */
    private void updateTransition( int deltaTime ) {
        boolean transitionsFinished = false;
        switch( mCurrentTransition ) {
        // With layout animations, the end of the background animation ends the slide and starts
        // the title or no-title loop. Without them, the timer falls from 200 to 0.
        case TRANSITION_SCREEN_ANIMATE_IN:
        	if (mHasTransitionDVCAnims) {
	        	mCurrentLayout.logicUpdate(deltaTime);
	        	updateMenuPositions(deltaTime, mCurrentState);
	
	        	if (mCurrentLayout.isFinishedAnimation()) {
	        		transitionsFinished = true;
	        		if( screenHasMenuTitle( mCurrentState ) ) {
	        			mCurrentLayout.setAnimation(LAYOUT_TITLE, -2, false);
	        		} else {
	        			mCurrentLayout.setAnimation(LAYOUT_NO_TITLE, -2, false);
	        		}
	        	}
        	} else {
	        	mTransitionTimer -= deltaTime;
                if( mTransitionTimer <= 0 ) {
                	transitionsFinished = true;
                } else {
                	updateMenuPositions(deltaTime, mCurrentState);
                }
        	}
        	break;
        // Without layout animations, the timer counts up to the out time and is then set to the in
        // time so animate-in can count back down. With them, the end of the background's out
        // animation starts the in animation.
        case TRANSITION_SCREEN_ANIMATE_OUT:
        	boolean outFinished = false;
        	mCurrentLayout.logicUpdate(deltaTime);
        	
        	if (mHasTransitionDVCAnims == false) {
	        	mTransitionTimer += deltaTime;
	        	if( mTransitionTimer >= TRANSITION_TIMES[ mCurrentTransition ] ) {
                	mTransitionTimer = TRANSITION_TIMES[ TRANSITION_SCREEN_ANIMATE_IN ];
                	outFinished = true;
                }
        	} else if (mCurrentLayout.isFinishedAnimation()) {
        		outFinished = true;
        		mCurrentLayout = getLayoutForState(mNextState);
    			mCurrentLayout.setAnimation(LAYOUT_TRANSITION_IN, -2, false);
        	}
        	
        	if( outFinished ) {
        		mCurrentTransition = TRANSITION_SCREEN_ANIMATE_IN;
        		mBackgroundState = mNextState;
        		switchState();
        		initMenuPositions(mCurrentState);
        	}
        	updateMenuPositions(deltaTime, mCurrentState);

        	break;
        case TRANSITION_SCREEN_FADE_IN:
            mTransitionTimer -= deltaTime;
            if( mTransitionTimer <= 0 ) {
            	transitionsFinished = true;
            }
            break;
        // Fade-out counts up to 200 and switches the state at full dark; fade-in then counts back
        // down.
        case TRANSITION_SCREEN_FADE_OUT:
        	mTransitionTimer += deltaTime;
        	if( mTransitionTimer >= TRANSITION_TIMES[ mCurrentTransition ] ) {
            	mCurrentTransition = TRANSITION_SCREEN_FADE_IN;
            	mTransitionTimer = TRANSITION_TIMES[ TRANSITION_SCREEN_FADE_IN ];
        		mBackgroundState = mNextState;
        		switchState();
            }
        	break;
        // Slide-in counts up from 0, and the state switches when the box is fully in.
        case TRANSITION_POP_UP_SLIDE_IN:
        	mTransitionTimer += deltaTime;
        	if( mTransitionTimer >= TRANSITION_TIMES[ mCurrentTransition ] ) {
        		transitionsFinished = true;
        		switchState();
        	}
        	break;
        // Slide-out counts down from 200. The transition then ends, chains into the next pop-up's
        // slide-in, or switches to a full screen.
        case TRANSITION_POP_UP_SLIDE_OUT:
        	mTransitionTimer -= deltaTime;
        	if( mTransitionTimer <= 0 ) {
        		if( mNextState == STATE_NONE ) {
        			transitionsFinished = true;
        		} else {
        			int nextStateType = mStateTypes[ mNextState ];
        			if( nextStateType == STATE_TYPE_POP_UP ) {
        				switch( mNextState ) {
        				case STATE_SETTINGS:
        				case STATE_LANGUAGE:
        				case STATE_PAUSE_MENU:
        					initMenuBox( mNextState );
        					break;
        				case STATE_CONFIRMATION:
        					initTextBox( mConfirmationState );
        					break;
        				}
        				mCurrentTransition = TRANSITION_POP_UP_SLIDE_IN;
        			} else {
        				transitionsFinished = true;
                		switchState();
        			}
        		}
        	}
            break;
        // Grow and shrink follow the same pattern as slide-in and slide-out.
        case TRANSITION_POP_UP_GROW:
            mTransitionTimer += deltaTime;
            if( mTransitionTimer >= TRANSITION_TIMES[ mCurrentTransition ] ) {
            	transitionsFinished = true;
            	switchState();
            }
            break;
        case TRANSITION_POP_UP_SHRINK:
            mTransitionTimer -= deltaTime;
            if( mTransitionTimer <= 0 ) {
            	if( mNextState == STATE_NONE ) {
            		transitionsFinished = true;
            	} else {
            		int nextStateType = mStateTypes[ mNextState ];
            		if( nextStateType == STATE_TYPE_POP_UP ) {
            			switch( mNextState ) {
            			case STATE_SETTINGS:
            			case STATE_LANGUAGE:
            			case STATE_PAUSE_MENU:
            				initMenuBox( mNextState );
            				break;
            			case STATE_CONFIRMATION:
            				initTextBox( mConfirmationState );
            				break;
            			}
            			mCurrentTransition = TRANSITION_POP_UP_SLIDE_IN;
            		} else {
        				transitionsFinished = true;
                		switchState();
            		}
            	}
            }
            break;
        }
        // Finished full-screen menus snap their buttons to their resting positions.
        if( transitionsFinished ) {
        	mInStateTransition = false;
        	mTransitionTimer = 0;
        	
        	if (mStateTypes[mCurrentState] == STATE_TYPE_FULL_SCREEN_MENU) {
        		initMenuPositions(mCurrentState);
            	updateMenuPositions(RESET_MENU_POSITIONS, mCurrentState);	
        	}
        }
    }
    
    /**
     * Places the state's menu items and bottom buttons. Without layout animations, each item is
     * offset by width * direction * timer / 200: a width of 120 and a timer of 100 put an item 60
     * pixels off, and a timer of 0 leaves it in place. In that mode the title, element 0, is
     * skipped here because drawTransition moves it.
     */
    private void updateMenuPositions(int deltaTime, int state) {
    	// Button-specific layouts read positions from the current layout, whose boxes can move
    	// while its animation plays.
    	if (mUseButtonSpecificLayout) {
            for( int i = 0; i < mMenuElementPositions.length; ++i ) {
                mMenuElementPositions[ i ][ POSITION_X ] = getMenuElementPositionX( i );
                mMenuElementPositions[ i ][ POSITION_Y ] = getMenuElementPositionY( i );
            }
        } 
        
        for( int i = 0; i < mMenuElementPositions.length; ++i ) {
        	IButton button = mScreenButtons[ state ].getButtonAt(i);
    		if (button != null) {
	        	if (mHasTransitionDVCAnims) {
	        		button.setPosition(mMenuElementPositions[i][POSITION_X], mMenuElementPositions[i][POSITION_Y]);
	        	} else if (i >= 1) {
	        		int direction = (mMenuAlignment == 4) ? -1 : 1;
	                int buttonAnim = mMenuElementPositions[ i ][ POSITION_X ] + ((mMenuItemTransitionWidth * direction * mTransitionTimer) / TRANSITION_TIMES[TRANSITION_SCREEN_ANIMATE_IN]);
	        		button.setPosition(buttonAnim,mMenuElementPositions[ i ][ POSITION_Y ]);
	        	}
        	}
        }

        // Bottom buttons live in slots 7 to 9 and drop by mBottomButtonTransitionHeight, scaled
        // the same way.
        for( int i = 0; i < mSKButtonPositions.length; ++i ) {
        	IButton button = mScreenButtons[ state ].getButtonAt(i + 7);
    		if (button != null) {
	        	int buttonAnim = getSKButtonPositionY(i, button) + ((mBottomButtonTransitionHeight * mTransitionTimer) / TRANSITION_TIMES[TRANSITION_SCREEN_ANIMATE_IN]);
        		button.setPosition(getSKButtonPositionX(i, button), buttonAnim);
        	}
        }
    }
    
    /**
     * Right-anchored positions hold the right edge, so the width is subtracted: a stored 300 with
     * an 80-wide button gives 220.
     */
    private int getSKButtonPositionX(int skButtonIndex, IButton button) {
    	int xPivot = mSKButtonPositions[skButtonIndex][POSITION_X];
    	if ((mSKButtonPositions[skButtonIndex][2] & 8) != 0) {
			xPivot -= button.getWidth();
    	}
		return xPivot;
    }
    
    /**
     * Does the same for bottom-anchored positions, using the button's height.
     */
    private int getSKButtonPositionY(int skButtonIndex, IButton button) {
    	int yPivot = mSKButtonPositions[skButtonIndex][POSITION_Y];
    	if ((mSKButtonPositions[skButtonIndex][2] & 0x20) != 0) {
			yPivot -= button.getHeight();
    	}
		return yPivot;
    }
    
    /**
     * Every state shares the one menu background.
     */
    public SpriteObject getLayoutForState( int state ) {
    	return mMainMenuBackGround;
    }
	
    /**
     * Makes mNextState current. Menu states also get their slide distances from the new buttons;
     * text screens are rebuilt and reset; external screens get a back button.
     */
    private void switchState() {
    	int buttonPositionParameterModifier = (mMenuAlignment == 8) ? LAYOUT_INDEX_LEFT_BOTTOM_BUTTON : LAYOUT_INDEX_RIGHT_BOTTOM_BUTTON;
        switch( mNextState ) {
        case STATE_MAIN_MENU:
        case STATE_OPTIONS_MENU:
        case STATE_PLAY_MENU:
        	mCurrentLayout = mMainMenuBackGround;
        	mMenuItemTransitionWidth = 0;
        	mBottomButtonTransitionHeight = 0;
        	// The bottom button, or the upsell button when there is none, sets how far bottom
        	// buttons drop during the slide.
        	IButton bottomButton = mScreenButtons[ mNextState ].getButtonAt( 7 + buttonPositionParameterModifier );
        	if (bottomButton == null) {
        		bottomButton = mUpSellButton;
        	}
            updateMenuPositions(-1, mNextState);
        	if (bottomButton != null) {
        		mBottomButtonTransitionHeight = Math.max(mBottomButtonTransitionHeight, mSKButtonPositions[LAYOUT_INDEX_LEFT_BOTTOM_BUTTON][POSITION_Y] - (bottomButton.getHeight() >> 1));
        	}
            // The slide width is the largest item offset: right edges with alignment 4, left
            // positions otherwise. A titled screen also counts half of its title span.
            for( int i = 0; i < mMenuElementPositions.length; i++ ) {
            	if (i >= LAYOUT_INDEX_FIRST_MENU_ITEM) {
            		IButton menuButton = mScreenButtons[mNextState].getButtonAt(i);
            		if (menuButton != null) {
            			if (mMenuAlignment == 4) {
            				mMenuItemTransitionWidth = Math.max(mMenuItemTransitionWidth, (mMenuElementPositions[i][POSITION_X] + menuButton.getWidth()));
            			} else {
            				mMenuItemTransitionWidth = Math.max(mMenuItemTransitionWidth, mMenuElementPositions[i][POSITION_X]);
            			}
            		}
            	} else if (i == LAYOUT_INDEX_MENU_TITLE && screenHasMenuTitle(mNextState)) {
            		if (mMenuAlignment == 4) {
            			mMenuItemTransitionWidth = Math.max(mMenuItemTransitionWidth, (Toolkit.getScreenWidth() - mMenuElementPositions[i][POSITION_X] - mMenuTitle.getWidth()) >> 1);
            		} else {
            			mMenuItemTransitionWidth = Math.max(mMenuItemTransitionWidth, (mMenuElementPositions[i][POSITION_X] + mMenuTitle.getWidth()) >> 1);
            		}
                }
            }
            break;
        case STATE_INSTRUCTIONS:
        case STATE_ABOUT:
        case STATE_PAUSE_INSTRUCTIONS:
        case STATE_GET_PREMIUM:

            // Text screens are rebuilt, then fall through to reset their text box.
            initTextScreen( mNextState );

        case STATE_RESET_QUERY:
        case STATE_GO_TO_MENU_QUERY:
            mTextBoxes[ mNextState - FIRST_TEXT_SCREEN ].reset();
            break;
        // High scores start from an empty manager each time, while GMG adds back to the manager it
        // already has.
        case STATE_HIGHSCORES:
        	mScreenButtons[mNextState].removeAll();
            mScreenButtons[mNextState].addButton(7 + buttonPositionParameterModifier, mButtonCache[BUTTON_BACK]);
            break;
        case STATE_GMG:
            mScreenButtons[mNextState].addButton(7 + buttonPositionParameterModifier, mButtonCache[BUTTON_BACK] );
            break;
        }
        mCurrentState = mNextState;
        mNextState = STATE_NONE;
    }

    /**
     * Draws one state. Pop-ups draw their background state first by recursion, then the dim layer,
     * the box and the contents; during a transition those wait until the timer is at or below 0. A
     * title, when the state has one, goes over everything.
     */
    private void drawState( Graphics gr, int state ) {
    	boolean DEBUG_LAYOUT = false;
    	switch( state ) {
        case STATE_MAIN_MENU:
        case STATE_OPTIONS_MENU:
        case STATE_PLAY_MENU:
        	mMainMenuBackGround.draw(gr, mHalfScreenX, mHalfScreenY);
        	mScreenButtons[ state ].doDraw( gr );
        	if (DEBUG_LAYOUT) {
        		// draw button margins
            	for( int i = 0; i < mScreenButtons[ state ].getNumber(); i++ ) {
        			IButton button = mScreenButtons[ state ].getButtonAt( i );
        			if( button != null ) {
        				gr.setColor( 0xFF0000 );
        				gr.drawRect( button.getX(), button.getY(), button.getWidth(), button.getHeight() );
        				gr.drawRect( button.getX(), button.getY()+button.getHeight(), button.getWidth(), mMenuButtonVMargin);
        			}
        		}
        	}
        	break;
        case STATE_SETTINGS:
        case STATE_LANGUAGE:
        case STATE_CONFIRMATION:
        	if( !mInStateTransition || mTransitionTimer <= 0 ) {
        		drawState( gr, mBackgroundState );
        	}
        	// fall through: the pop up box is drawn over the background
        case STATE_PAUSE_MENU:
            if (!mInStateTransition || mTransitionTimer <= 0) {
            	drawFade(gr, BOX_BACKGROUND_FADE);
			}
        	
			drawMenuBox( gr, mMenuBoxWidth, mMenuBoxHeight );
			if( !mInStateTransition || mTransitionTimer <= 0 ) {
				if( state == STATE_CONFIRMATION ) {
					// Confirmation text boxes sit after the four text screens, at item id + 4.
					mTextBoxes[ mConfirmationState + TEXT_SCREEN_COUNT ].draw(gr, true);
		        	mMenusTitleBars[ mConfirmationState + TEXT_SCREEN_COUNT ].draw(gr, true );
		            mTextBoxButtons[ mConfirmationState ].doDraw( gr );
				} else {
					mScreenButtons[ mCurrentState ].doDraw( gr );
				}
			}
            break;
        case STATE_INSTRUCTIONS:
        case STATE_ABOUT:
        case STATE_PAUSE_INSTRUCTIONS:
        case STATE_GET_PREMIUM:
        	mTextScreenMenu.draw(gr, mHalfScreenX, mHalfScreenY);
        	mTextBoxes[ state - FIRST_TEXT_SCREEN ].draw(gr, true);
        	mMenusTitleBars[ state - FIRST_TEXT_SCREEN ].draw(gr, true);
        	mScreenButtons[ state ].doDraw( gr );
        	break;
        // External screens draw a fixed fill and a label.
        case STATE_HIGHSCORES:
        	gr.setColor(0xFFFFFF);
        	gr.fillRect(0, 0, 480, 480);
        	gr.setColor(0);
        	gr.drawString("High Scores", mHalfScreenX, mHalfScreenY, 65);
        	break;
        case STATE_ACHIEVEMENTS:
        	gr.setColor(0xFFFFFF);
        	gr.fillRect(0, 0, 480, 480);
        	gr.setColor(0);
        	gr.drawString("Achievements", mHalfScreenX, mHalfScreenY, 65);
        	break;
        case STATE_GMG:
        	gr.setColor(0xFFFF00);
        	gr.fillRect(0, 0, 480, 480);
        	gr.setColor(0);
        	gr.drawString("GMG", mHalfScreenX, mHalfScreenY, 65);
        	mScreenButtons[ STATE_GMG ].doDraw( gr );
        	break;
        }
        if( screenHasMenuTitle( state ) ) {
            mMenuTitle.draw( gr, mMenuElementPositions[ LAYOUT_INDEX_MENU_TITLE ][ POSITION_X ], mMenuElementPositions[ LAYOUT_INDEX_MENU_TITLE ][ POSITION_Y ] );
        }
    }

    /**
     * Draws the moving part of the active transition over the background.
     */
    private void drawTransition( Graphics gr ) {
        switch( mCurrentTransition ) {
        	case TRANSITION_POP_UP_SLIDE_IN:
        	case TRANSITION_POP_UP_SLIDE_OUT: {
                int boxBackgroundFade = BOX_BACKGROUND_FADE;
                // The dim layer ramps with the timer, so 100 of 200 gives 64, except from pop-up
                // to pop-up.
                if( mDrawPopUpFade ) {
                	boxBackgroundFade = (mTransitionTimer * BOX_BACKGROUND_FADE) / TRANSITION_TIMES[ mCurrentTransition ];
                }
                drawFade(gr, boxBackgroundFade );
                
            	mTextBox.setWidth(mMenuBoxWidth);
            	int width = mTextBox.getWidth();
            	mTextBox.setHeight(mMenuBoxHeight);
            	int height = mTextBox.getHeight();

            	int x = mHalfScreenX - (width >> 1);
            	int y = mHalfScreenY - (height >> 1);
            	
            	int d  = mTransitionTimer;
            	int dgoal = TRANSITION_TIMES[ mCurrentTransition ];
            	
            	// advanced interpolation
            	d = smoothStep(d, 0, dgoal);
            	dgoal = SMOOTH_STEP_ONE;
                
                // The box travels animw: its left edge is at -width when d is 0, and it is centred
                // when smoothStep returns 1024. Halfway, with d at 512, it sits animw / 2 left of
                // centre.
                int animw = mHalfScreenX + (width >> 1);
                
                if( mCurrentTransition == TRANSITION_POP_UP_SLIDE_OUT ) {
                	x += animw - (animw * d / dgoal);
                } else {
                	x += -animw + (animw * d / dgoal);
                }
                drawMenuBox(gr, x, y, width, height);
                break;
        	}
        case TRANSITION_POP_UP_GROW:
        case TRANSITION_POP_UP_SHRINK: {
        	int boxBackgroundFade = BOX_BACKGROUND_FADE;
            if( mDrawPopUpFade ) {
            	boxBackgroundFade = (mTransitionTimer * BOX_BACKGROUND_FADE) / TRANSITION_TIMES[ mCurrentTransition ];
            }
            drawFade(gr, boxBackgroundFade );
            
            // Grow and shrink scale the box by the timer's share of the transition time.
            int width  = (mTransitionTimer * mMenuBoxWidth) / TRANSITION_TIMES[ mCurrentTransition ];
            int height = (mTransitionTimer * mMenuBoxHeight) / TRANSITION_TIMES[ mCurrentTransition ];
            drawMenuBox(gr, width, height);
            break;
        }
        case TRANSITION_SCREEN_FADE_IN:
        case TRANSITION_SCREEN_FADE_OUT: {
            // Screen fades map the timer to alpha 0 to 256, and drawFade caps it at 255.
            int fade = (mTransitionTimer * 256) / TRANSITION_TIMES[ mCurrentTransition ];
            drawFade(gr, fade);
            break;
        }
        case TRANSITION_SCREEN_ANIMATE_IN:
        case TRANSITION_SCREEN_ANIMATE_OUT:
        	mCurrentLayout.draw(gr, mHalfScreenX, mHalfScreenY);
            if( screenHasMenuTitle( mCurrentState ) ) {
            	// Without layout animations the title slides with the items, but only when one of
            	// the two screens lacks a title.
            	if (mHasTransitionDVCAnims == false && mShouldUseTitleTransition) {
                	int direction = (mMenuAlignment == 4) ? -1 : 1;
                    int titleAnim = mMenuElementPositions[ LAYOUT_INDEX_MENU_TITLE ][ POSITION_X ] + ((mMenuItemTransitionWidth * direction * mTransitionTimer) / TRANSITION_TIMES[TRANSITION_SCREEN_ANIMATE_IN]);
                	mMenuTitle.draw( gr, titleAnim, mMenuElementPositions[ LAYOUT_INDEX_MENU_TITLE ][ POSITION_Y ]);
            	} else {
            		mMenuTitle.draw( gr, mMenuElementPositions[ LAYOUT_INDEX_MENU_TITLE ][ POSITION_X ], mMenuElementPositions[ LAYOUT_INDEX_MENU_TITLE ][ POSITION_Y ]);
            	}
            }
            mScreenButtons[ mCurrentState ].doDraw( gr );
        	break;
        }
    }

    /**
     * Draws the shared box background at a given place and size.
     */
    private void drawMenuBox(Graphics g, int x, int y, int width, int height) {
    	mTextBox.setWidth( width );
    	mTextBox.setHeight(height);
        mTextBox.setX(x);
        mTextBox.setY(y);
        mTextBox.doDraw(g);
    }

    /**
     * Draws the box centred, using the size the box actually took.
     */
    private void drawMenuBox(Graphics g, int width, int height) {
    	mTextBox.setWidth( width );
    	width = mTextBox.getWidth(); // if truncated
    	mTextBox.setHeight(height);
    	height = mTextBox.getHeight(); // if truncated
        mTextBox.setX( mHalfScreenX - (width >> 1) );
        mTextBox.setY( mHalfScreenY - (height >> 1) );
        mTextBox.doDraw(g);
    }
    
    /**
     * Lays out a pop-up list. The width is the widest button + 80, so 150-wide buttons give 230.
     * The height adds the button heights, MENU_BOX_ITEM_VMARGIN for each count getNumber reports
     * beyond one, and 40. Buttons stack centred from the top margin, and OK sits at the
     * bottom-right corner, overhanging it by a third of its size.
     */
    private void initMenuBox( int state ) {
        int[] buttonIDs = mSelectionMenuItems[ state ];
        int maxButtonWidth = 0;
        int buttonsHeight = 0;
        
        if( mScreenButtons[ state ] == null ) {
        	mScreenButtons[state] = new ButtonManager();
        }
        mScreenButtons[state].removeAll();
        
        for( int i = 0; i < buttonIDs.length; ++i ) {
        	if( buttonIDs[ i ] != NO_EVENT ) {
        		maxButtonWidth = Math.max( maxButtonWidth, mButtonCache[ buttonIDs[ i ] ].getWidth() );
        		buttonsHeight += mButtonCache[ buttonIDs[ i ] ].getHeight();
        	}
        }
        // Add the buttons
        for( int i = 0; i < buttonIDs.length; ++i ) {
        	if( buttonIDs[ i ] != NO_EVENT ) {
        		IButton button = mButtonCache[ buttonIDs[ i ] ];
        		mButtonCache[ buttonIDs[ i ] ].setSize( maxButtonWidth, -1 );
        		mScreenButtons[ state ].addButton( i + 1, button );
        	}
        }
        // All pop-up lists share the OK button in slot 7.
        IButton negativeButton = mButtonCache[ BUTTON_OK ];
        mScreenButtons[ state ].addButton( LAYOUT_INDEX_LEFT_BOTTOM_BUTTON + 7, negativeButton );
        
        // Calculate the positions
        mMenuBoxWidth  = maxButtonWidth + MENU_BOX_HMARGIN*2;
        mMenuBoxHeight = buttonsHeight + MENU_BOX_ITEM_VMARGIN * (mScreenButtons[ state ].getNumber() - 1) + MENU_BOX_VMARGIN*2;

        mMenuBoxX = (mHalfScreenX) - (mMenuBoxWidth >> 1);
        mMenuBoxY = (mHalfScreenY) - (mMenuBoxHeight >> 1);
        
        int menuItemOffset = mMenuBoxY + MENU_BOX_VMARGIN;
        
        for( int i = 0; i < buttonIDs.length; ++i ) {
        	if( buttonIDs[ i ] != NO_EVENT ) {
        		IButton button = mButtonCache[ buttonIDs[ i ] ];
        		// Each button is centred on the screen's x and stacked with a gap of 10.
        		button.setPosition(mHalfScreenX, (button.getHeight() >> 1) + menuItemOffset );
        		menuItemOffset += button.getHeight()+ MENU_BOX_ITEM_VMARGIN;
        	}
        }
        
        negativeButton.setPosition( mMenuBoxX + mMenuBoxWidth-((negativeButton.getWidth()<<1) / 3), mMenuBoxY + mMenuBoxHeight-((negativeButton.getHeight()<<1) / 3) );
    }

	/**
	 * A fade of zero or less draws nothing, and capping it at 255 keeps fillRect on its alpha
	 * path.
	 */
	private void drawFade(Graphics g, int fade) {
		if (fade > 0) {
			fade = Math.min(255, fade);
			fillRect(g, 0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight(), 0, fade);
		}
	}
    
    /**
     * Only the three menu states show a title, and only when they have fewer than five items.
     */
    private boolean screenHasMenuTitle( int state ) {
    	return ( state == STATE_MAIN_MENU || state == STATE_OPTIONS_MENU || state == STATE_PLAY_MENU ) && mSelectionMenuItemCounts[ state ] < 5;
    }
    
    /**
     * Routes input to the confirmation buttons or the current state's buttons, and on text screens
     * also to the text box.
     */
    public void pointerEventOccurred( int x, int y, int eventType ) {
    	// dont let pointer events happen during transitions
    	if( !mInStateTransition ) {
        	if( mCurrentState == STATE_CONFIRMATION  ) {
        		mTextBoxButtons[ mConfirmationState ].pointerEventOccurred( x, y, eventType );
			} else {
        		if( mScreenButtons[ mCurrentState ] != null ) {
            		mScreenButtons[ mCurrentState ].pointerEventOccurred( x, y, eventType );
        		}
        		if( mStateTypes[ mCurrentState ] == STATE_TYPE_FULL_SCREEN_TEXT ) {
                	mTextBoxes[ mCurrentState - FIRST_TEXT_SCREEN ].pointerEvent( x, y, eventType);	
        		}
        		int stateType = mStateTypes[ mCurrentState ];
	        }
    	}
    }

    public void keyEventOccurred( int keyCode, int eventType ) {
    }

    /**
     * Alpha 256 draws opaque through plain Graphics. Other values are packed into the top byte, so
     * alpha 128 on black gives 0x80000000, and they need to lie in 0 to 255.
     */
    public static final void fillRect(Graphics g, int x, int y, int w, int h, int color, int alpha) {
    	if (alpha == 256) {
    		g.setColor(color);
    		g.fillRect(x, y, w, h);
    	} else {
    		IRenderingPlatform renderPlatform = Toolkit.getRenderingPlatform();
    		int alphaColor = alpha << 24 | color;
    		renderPlatform.setGraphicsContext(g);
    		renderPlatform.setColorARGB(alphaColor);
    		renderPlatform.fillRect(x, y, w, h);
    		// leave an opaque colour set
    		renderPlatform.setColorARGB(0xff000000 | alphaColor);
    	}
    }

    /**
     * Layout boxes are relative to the screen centre. The title returns its box centre; an item
     * returns its left edge, or its centre when the box lies more to the right. On a 320-pixel
     * screen, a box at x 20 with width 100 has 180 on its left and 40 on its right, so it returns
     * 160 + 20 + 50 = 230.
     */
    private int getMenuElementPositionX( int i ) {
		CollisionBox box = mCurrentLayout.getCollisionBox(i);
		int width = box.getWidth();
		int x = box.getX();
		int correctionOffset = 0;
		if (i < LAYOUT_INDEX_FIRST_MENU_ITEM) {
			correctionOffset = width >> 1;
		} else {
			if (mHalfScreenX + x > Toolkit.getScreenWidth() - (mHalfScreenX + x + width)) {
				// The button is on the right half of the screen
				correctionOffset = width >> 1;
			} 
		}
		return mHalfScreenX + x + correctionOffset;
    }
	
	/**
	 * Returns the box centre, except that elements 0 and 1 return their top edge.
	 */
	private int getMenuElementPositionY( int i ) {
		CollisionBox box = mCurrentLayout.getCollisionBox( i );
		int y = box.getY();
		int height = box.getHeight();
		if (i == LAYOUT_INDEX_LEFT_BOTTOM_BUTTON || i == LAYOUT_INDEX_RIGHT_BOTTOM_BUTTON) {
			height = 0;
		}
		return (mHalfScreenY) + y + (height >> 1);
    }
    
    /**
     * Builds a confirmation box for an item: a box 3/4 of the screen with a title bar and a
     * scrolling body, and buttons along the bottom. On a 320 by 480 screen the box is 240 by 360
     * at 40, 60. The button manager is built once; when a title bar already exists, the text box
     * is only reset.
     */
    private void initTextBox( int buttonID ) {
        if( mTextBoxes == null ) {
            mTextBoxes = new MenusScrollingTextbox[MAX_SELECTION_ITEM_COUNT + TEXT_SCREEN_COUNT];
            mMenusTitleBars = new MenusTextField[MAX_SELECTION_ITEM_COUNT + TEXT_SCREEN_COUNT];
        }
        int menuBoxWidth        = Toolkit.getScreenWidth() - ((Toolkit.getScreenWidth() >> 2));
        int menuBoxHeight       = Toolkit.getScreenHeight() - ((Toolkit.getScreenHeight() >> 2));
        int menuBoxX            = (Toolkit.getScreenWidth() - menuBoxWidth) >> 1;
        int menuBoxY            = (Toolkit.getScreenHeight() - menuBoxHeight) >> 1;
        
        // left, right, top and bottom margins
        int[] boxMargins  = mTextBox.getMargins();
        
        int nextY = menuBoxY + boxMargins[2];
        int complexionW = (menuBoxWidth - boxMargins[0] - boxMargins[1]);
        int textAreaX   = menuBoxX + boxMargins[0];
        int index = buttonID + TEXT_SCREEN_COUNT;
        int menuButtonY;
        
        // Alignment 4 puts the positive button on the left, and other alignments put it on the
        // right. Both buttons take the wider width and sit inside the box margins.
        if( mTextBoxButtons[ buttonID ] == null ) {
        	int leftButtonID;
        	if (mMenuAlignment == 4) {
	        	leftButtonID = mConfirmationScreenButtons[ buttonID ][ CONFIRMATION_POSITIVE_BUTTON ];
        	} else {
	        	leftButtonID = mConfirmationScreenButtons[ buttonID ][ CONFIRMATION_NEGATIVE_BUTTON ];
        	}

        	int rightButtonID;
        	if (mMenuAlignment != 4) {
	        	rightButtonID = mConfirmationScreenButtons[ buttonID ][ CONFIRMATION_POSITIVE_BUTTON ];
        	} else {
	        	rightButtonID = mConfirmationScreenButtons[ buttonID ][ CONFIRMATION_NEGATIVE_BUTTON ];
        	}
        	mTextBoxButtons[ buttonID ] = new ButtonManager();
        	mTextBoxButtons[ buttonID ].addButton( LAYOUT_TEXT_SCREEN_BOTTOM_RIGHT_BUTTON , mButtonCache[rightButtonID] );
        	mTextBoxButtons[ buttonID ].addButton( LAYOUT_TEXT_SCREEN_BOTTOM_LEFT_BUTTON, mButtonCache[leftButtonID]);
        	
        	// give both buttons the width of the wider one
        	if (mButtonCache[rightButtonID].getWidth() > mButtonCache[leftButtonID].getWidth()) {
        		mButtonCache[leftButtonID].setSize(mButtonCache[rightButtonID].getWidth(), -1);
        	} else {
        		mButtonCache[rightButtonID].setSize(mButtonCache[leftButtonID].getWidth(), -1);
        	}
        	menuButtonY = menuBoxY + menuBoxHeight - boxMargins[3] - mButtonCache[rightButtonID].getHeight();
        	mButtonCache[rightButtonID].setPosition(menuBoxX + menuBoxWidth - boxMargins[1] - mButtonCache[rightButtonID].getWidth(), menuButtonY);
        	mButtonCache[leftButtonID].setPosition(menuBoxX + boxMargins[0], menuButtonY);
        } else {
        	int rightButtonID = mConfirmationScreenButtons[ buttonID ][ CONFIRMATION_NEGATIVE_BUTTON ];
        	menuButtonY = menuBoxY + menuBoxHeight - boxMargins[3] - (mButtonCache[ rightButtonID ].getHeight() >> 1);
        }
        
        if( mConfirmationScreenTexts[ buttonID ][ CONFIRMATION_TITLE ] != null && mMenusTitleBars[ index ] != null ) {
        	mTextBoxes[ index ].reset();
        } else {
            // The title bar goes on top, then a scrolling box that fills down to the buttons and
            // holds one text field whose height sets the scroll range.
            MenusTextField textLabel = new MenusTextField();
        	mMenusTitleBars[ index ] = textLabel;
        	
            textLabel.setX(textAreaX);
            textLabel.setY(nextY);
            textLabel.setWidth(complexionW);
            textLabel.setHeight(mTitleFont.getHeight());
            textLabel.setFont(mTitleFont);
            textLabel.setAlignment(17);
            textLabel.setText(mConfirmationScreenTexts[ buttonID ][ CONFIRMATION_TITLE ]);
            nextY += textLabel.getHeight();
                
            MenusScrollingTextbox textBox = new MenusScrollingTextbox();
            textBox.setScrollingIcon(mScrollIcon);
            textBox.setScrollingBar(mScrollBar);
            textBox.setX(textAreaX);
            textBox.setY(nextY);
            textBox.setWidth(complexionW);
            textBox.setHeight(menuButtonY - nextY);
            mTextBoxes[ index ] = textBox;

            textLabel = new MenusTextField(); // now text
            textLabel.setFont(mTextFont);
            textLabel.setWidth(complexionW);
            textLabel.setText(mConfirmationScreenTexts[ buttonID ][CONFIRMATION_TEXT]);
            textLabel.setX(0);
            textLabel.setY(0);
            textLabel.setAlignment(17);
            int textY = textLabel.getHeight();
            textBox.addComponent(textLabel);
            textBox.setScrollingAreaHeight(textY);
        }
        mMenuBoxWidth  = menuBoxWidth;
        mMenuBoxHeight = menuBoxHeight;
        mMenuBoxX      = menuBoxX;
        mMenuBoxY      = menuBoxY;
    }

    /**
     * Loads the upsell sprites once and restarts their animation on each call. The button manager
     * is built once with upsell and back, and the upsell, back and next buttons are placed at
     * bottom positions.
     */
    private void initUpSellScreen( int state ) {
    	if (mUpsellScreenLayout == null) {
            mUpsellScreenLayout = new SpriteObject(mUpSellLayoutRID);
            mUpsellScreenTextAnim = new SpriteObject(mUpSellTextAnimRID);
    	}
    	
    	mUpsellScreenTextAnim.setElapsedTime(0);
    	mUpsellScreenLayout.setElapsedTime(0);
    	
    	if ( mScreenButtons[ state ] == null ) {
    		mScreenButtons[ state ] = new ButtonManager();
    		mScreenButtons[ state ].addButton(LAYOUT_TEXT_SCREEN_BOTTOM_LEFT_BUTTON, mButtonCache[ BUTTON_GET_PREMIUM_UPSELL ]);
    		mScreenButtons[ state ].addButton(LAYOUT_TEXT_SCREEN_BOTTOM_RIGHT_BUTTON, mButtonCache[ BUTTON_BACK ]);
    	}

    	mButtonCache[ BUTTON_GET_PREMIUM_UPSELL ].setPosition(getSKButtonPositionX(LAYOUT_INDEX_RIGHT_BOTTOM_BUTTON, mButtonCache[ BUTTON_GET_PREMIUM_UPSELL ]), getSKButtonPositionY(LAYOUT_INDEX_RIGHT_BOTTOM_BUTTON, mButtonCache[ BUTTON_GET_PREMIUM_UPSELL ]));
    	mButtonCache[ BUTTON_BACK ].setPosition(getSKButtonPositionX(LAYOUT_INDEX_LEFT_BOTTOM_BUTTON, mButtonCache[ BUTTON_BACK ]), getSKButtonPositionY(LAYOUT_INDEX_LEFT_BOTTOM_BUTTON, mButtonCache[ BUTTON_BACK ]));
    	mButtonCache[ BUTTON_NEXT ].setPosition(getSKButtonPositionX(LAYOUT_INDEX_LEFT_BOTTOM_BUTTON, mButtonCache[ BUTTON_NEXT ]), getSKButtonPositionY(LAYOUT_INDEX_LEFT_BOTTOM_BUTTON, mButtonCache[ BUTTON_NEXT ]));
    }
    
	/**
	 * Builds or resets a full-screen text screen. Back goes to the right slot with alignment 4 and
	 * to the left slot otherwise, and is placed from the text layout's box at that index when
	 * there is one.
	 */
	private void initTextScreen( int state ) {
    	int buttonIndex = (mMenuAlignment == 4) ? LAYOUT_TEXT_SCREEN_BOTTOM_RIGHT_BUTTON : LAYOUT_TEXT_SCREEN_BOTTOM_LEFT_BUTTON;
    	
    	// The premium screen gets a new manager on each call, with upsell on the left and back on
    	// the right.
    	if( state == STATE_GET_PREMIUM ) {
    		mScreenButtons[ state ] = new ButtonManager();
    		mScreenButtons[ state ].addButton( LAYOUT_TEXT_SCREEN_BOTTOM_LEFT_BUTTON, mButtonCache[ BUTTON_GET_PREMIUM_UPSELL ] );
    		mScreenButtons[ state ].addButton( LAYOUT_TEXT_SCREEN_BOTTOM_RIGHT_BUTTON, mButtonCache[ BUTTON_BACK ] );
    		
        	mButtonCache[ BUTTON_GET_PREMIUM_UPSELL ].setPosition( getSKButtonPositionX( LAYOUT_INDEX_RIGHT_BOTTOM_BUTTON, mButtonCache[ BUTTON_GET_PREMIUM_UPSELL ] ), getSKButtonPositionY( LAYOUT_INDEX_RIGHT_BOTTOM_BUTTON, mButtonCache[ BUTTON_GET_PREMIUM_UPSELL ]) );
        	mButtonCache[ BUTTON_BACK ].setPosition(getSKButtonPositionX(LAYOUT_INDEX_LEFT_BOTTOM_BUTTON, mButtonCache[ BUTTON_BACK ]), getSKButtonPositionY(LAYOUT_INDEX_LEFT_BOTTOM_BUTTON, mButtonCache[ BUTTON_BACK ]));
        	mButtonCache[ BUTTON_NEXT ].setPosition(getSKButtonPositionX(LAYOUT_INDEX_LEFT_BOTTOM_BUTTON, mButtonCache[ BUTTON_NEXT ]), getSKButtonPositionY(LAYOUT_INDEX_LEFT_BOTTOM_BUTTON, mButtonCache[ BUTTON_NEXT ]));
    	}
		
		if (mScreenButtons[state] == null) {
			mScreenButtons[ state ] = new ButtonManager();
        	mScreenButtons[ state ].addButton(buttonIndex, mButtonCache[ BUTTON_BACK ] );
		}
		if (mTextScreenMenu.getCollisionBox(buttonIndex) != null) {
			CollisionBox box = mTextScreenMenu.getCollisionBox(buttonIndex);
			mButtonCache[ BUTTON_BACK ].setPosition(box.getX() + mTextScreenMenu.getPivotX(), box.getY() + mTextScreenMenu.getPivotY());
		} else {
			int positionIndex = (mMenuAlignment == 4) ? LAYOUT_INDEX_RIGHT_BOTTOM_BUTTON : LAYOUT_INDEX_LEFT_BOTTOM_BUTTON;
			mButtonCache[ BUTTON_BACK ].setPosition(getSKButtonPositionX(positionIndex, mButtonCache[ BUTTON_BACK ]), getSKButtonPositionY(positionIndex, mButtonCache[ BUTTON_BACK ]));
		}

		if( mTextBoxes == null ) {
			mTextBoxes = new MenusScrollingTextbox[MAX_SELECTION_ITEM_COUNT + TEXT_SCREEN_COUNT];
			mMenusTitleBars = new MenusTextField[MAX_SELECTION_ITEM_COUNT + TEXT_SCREEN_COUNT];
	    }
		int arrayIndex = state - FIRST_TEXT_SCREEN;
		// A title means a fresh build; without one, the existing box is reset.
		if( mTextScreenTexts[ arrayIndex ][ 0 ] != null ) {
			mMenusTitleBars[ arrayIndex ] = new MenusTextField();
			
			CollisionBox box = mTextScreenMenu.getCollisionBox(LAYOUT_TEXT_SCREEN_TITLE);
        	mMenusTitleBars[ arrayIndex ].setX(box.getX() + mTextScreenMenu.getPivotX());
	        mMenusTitleBars[ arrayIndex ].setY(box.getY() + mTextScreenMenu.getPivotY());
        	mMenusTitleBars[ arrayIndex ].setWidth(box.getWidth());
            mMenusTitleBars[ arrayIndex ].setHeight(box.getHeight());
			
            mMenusTitleBars[ arrayIndex ].setFont(mTitleFont);
            mMenusTitleBars[ arrayIndex ].setAlignment(17);
            mMenusTitleBars[ arrayIndex ].setText(mTextScreenTexts[ arrayIndex ][ 0 ]);
            
            mTextBoxes[ arrayIndex ] = new MenusScrollingTextbox();
            mTextBoxes[ arrayIndex ].setScrollingIcon(mScrollIcon);
            mTextBoxes[ arrayIndex ].setScrollingBar(mScrollBar);
            
            box = mTextScreenMenu.getCollisionBox(LAYOUT_TEXT_SCREEN_TEXT_AREA);
            mTextBoxes[ arrayIndex ].setX(box.getX() + mTextScreenMenu.getPivotX());
        	mTextBoxes[ arrayIndex ].setY(box.getY() + mTextScreenMenu.getPivotY());
        	
            mTextBoxes[ arrayIndex ].setWidth(box.getWidth());
        	mTextBoxes[ arrayIndex ].setHeight(box.getHeight());
            
            MenusTextField textField;
            int textY = 0;
            // Paragraphs stack with a gap of 10. Heights of 50 and 30 end with textY at 100, and
            // the scroll area drops the last gap to give 90.
            for( int i = 1; i < mTextScreenTexts[ arrayIndex ].length; i++ ) {
            	textField = new MenusTextField();
            	box = mTextScreenMenu.getCollisionBox(LAYOUT_TEXT_SCREEN_TEXT_AREA);
            	if (state == STATE_GET_PREMIUM) {
            		int h = (Toolkit.getScreenHeight()  *   30) / 100;
            		textField.setHeight(h);
            	}
            	textField.setFont(mTextFont);
            	textField.setWidth(box.getWidth()-20);
            	textField.setText(mTextScreenTexts[ arrayIndex ][ i ]);
            	textField.setX(0);
            	textField.setY(textY);
            	textField.setAlignment(20);

            	textY += textField.getHeight() + 10;

            	mTextBoxes[arrayIndex].addComponent(textField);
            }
            
            mTextBoxes[ arrayIndex ].setScrollingAreaHeight(textY - 10);
            // The premium text box is 30% of the screen height, placed at 55%: on 480 pixels, 144
            // high at 264.
            if (state == STATE_GET_PREMIUM){
	            int h = (Toolkit.getScreenHeight() * 30) / 100;
		        mTextBoxes[ arrayIndex ].setHeight( h );
		        mTextBoxes[ arrayIndex ].setY(  (Toolkit.getScreenHeight() * 55)/ 100 );
            }
		} else {
			mTextBoxes[ arrayIndex ].reset();
		}
    }

    public void setSounds( int menuMusic, int menuSFX ) {
        mMenuMusic  = menuMusic;
        mMenuSFX    = menuSFX;
    }

    /**
     * Adds a button to a selection state at its first empty slot, with id state * 6 + 22 + count,
     * so a second settings item gets 3 * 6 + 22 + 1 = 41. Pop-up items are centred and others
     * follow mMenuAlignment. With confirmation texts, the button sends its own id with type
     * EVENT_CONFIRMATION, and the real event, type and owning state wait in the tables until YES.
     */
    public void setMenuItem( int state, String label, int eventID, int eventType, String[] switchLabels, int switchIcons, int switchValue, String[] confirmationTexts, int[] confirmationButtonIDs ) {
		int itemID = state * MAX_SELECTION_BUTTONS_PER_SCREEN + BUTTON_COUNT + mSelectionMenuItemCounts[ state ];
		int slot = 0;
		while( mSelectionMenuItems[ state ][ slot ] != NO_EVENT ) slot++;
		mSelectionMenuItems[ state ][ slot ] = itemID;
		mSelectionMenuItemCounts[ state ]++;
		int alignment;
		int textAlignment;
		if (mStateTypes[state] == STATE_TYPE_POP_UP) {
			// if we are in a pop up we always want the text to be centered
			textAlignment = 70;
			alignment = 67;
		} else {
			textAlignment = 67;
			alignment = mMenuAlignment | 0x42;
		}

		int tempEvent = eventID;
		int tempEventType = eventType;
		if( confirmationTexts != null ) {
			// the button opens the confirmation box first
			tempEvent = itemID;
			tempEventType = EVENT_CONFIRMATION;
		}
		ScalingButton button = new ScalingButton( 0, 0, -1, -1, alignment, textAlignment, label, mMenuButtonAnims, tempEvent, tempEventType, 0, mFonts, switchIcons, switchLabels );
		if( switchLabels != null || switchIcons != -1 ) {
			// some switcher or something that requires a certain value
			button.setSwitchValue( switchValue );
		}
		mButtonCache[ itemID ] = button;
		
		// set confirmation's items
		if( confirmationTexts != null ) {
			mConfirmationScreenTexts[ itemID ][ CONFIRMATION_TITLE ] = confirmationTexts[ CONFIRMATION_TITLE ];
			mConfirmationScreenTexts[ itemID ][ CONFIRMATION_TEXT ] = confirmationTexts[ CONFIRMATION_TEXT ];
			
			mConfirmationScreenButtons[ itemID ][ CONFIRMATION_POSITIVE_BUTTON ] = confirmationButtonIDs[ CONFIRMATION_POSITIVE_BUTTON ];
			mConfirmationScreenButtons[ itemID ][ CONFIRMATION_NEGATIVE_BUTTON ] = confirmationButtonIDs[ CONFIRMATION_NEGATIVE_BUTTON ];

			mConfirmationScreenEvents[ itemID ][ CONFIRMATION_STATE ] = state;
			mConfirmationScreenEvents[ itemID ][ CONFIRMATION_EVENT ] = eventID;
			mConfirmationScreenEvents[ itemID ][ CONFIRMATION_EVENT_TYPE ] = eventType;
		}
    }

    /**
     * Prepares the target screen's buttons and boxes and records the state as pending; logicUpdate
     * switches to it when no transition is running. Pop-ups also rebuild the background menu when
     * one is set, and upsell screens switch at once.
     */
    public void setNextState( int state ) {
    	mNextState = state;
    	
	    int nextStateType = mStateTypes[ state ];
        switch( nextStateType ) {
		case STATE_TYPE_POP_UP:
			if (state == STATE_CONFIRMATION) {
				initTextBox(state);
			} else {
				initMenuBox(state);
			}
			if (mBackgroundState != STATE_NONE) {
				initMenuScreen(mBackgroundState);
			}
			break;
		case STATE_TYPE_FULL_SCREEN_MENU:
			initMenuScreen( state );
			break;
		case STATE_TYPE_FULL_SCREEN_TEXT:
        	initTextScreen( state );
        	break;
		case STATE_TYPE_UPSELL_SCREEN:
			initUpSellScreen(state);
			mCurrentState = STATE_NONE;
			initTransition();
			switchState();
			break;
		}
    }

    /**
     * Stores upsell resources and builds the main-menu upsell button, which opens
     * STATE_GET_PREMIUM: a text button when a label is given, else an icon button. Call it after
     * initMainMenus, which clears the layout ids, and before load step 1, which makes the upsell
     * button from the stored label.
     */
    public void setUpSellScreen( int upSellLayout, int upSellTextAnim, int[] mainMenuButtonAnims,  int[] upSellMenuButtonAnims,  String mainMenuLabel, String upSellMenuLabel ) {
    	mUpSellLayoutRID = upSellLayout;
    	mUpSellTextAnimRID = upSellTextAnim;
    	mUpSellMenuLabel = upSellMenuLabel;
    	mUpSellMenuButtonAnims = upSellMenuButtonAnims;
    	if (mainMenuLabel != null) {
    		mUpSellButton = new ScalingButton(0, 0, -1, -1, 20, 70, mainMenuLabel, mainMenuButtonAnims, STATE_GET_PREMIUM, 3, 0, mFonts, -1, null);	
    	} else {
    		mUpSellButton = new IconButton( 0, 0, mainMenuButtonAnims, STATE_GET_PREMIUM, 3, 0 );
    	}
    }

	/**
	 * Lets the caller draw the text layout outside this menu, once load step 0 has created it.
	 */
	public void drawTextScreenBackground(Graphics g) {
		if (mTextScreenMenu != null) {
			mTextScreenMenu.draw(g, mHalfScreenX, mHalfScreenY);
		}
	}

	/**
	 * Lets the caller advance the text layout's animation, once load step 0 has created it.
	 */
	public void updateTextScreenBackground(int deltaTime) {
		if (mTextScreenMenu != null) {
			mTextScreenMenu.logicUpdate( deltaTime );
		}
	}

	/**
	 * Centres the menu items vertically in the item area and places the title from its anchor box.
	 * Three items 40 high with a gap of 10 span 3 * 50 - 10 = 140, so the first centre sits 50
	 * above the area centre. An empty slot takes the same position as the next slot instead of
	 * leaving a gap.
	 */
	private void initMenuPositions( int state ) {
		// layouts without transition animations have fewer animations, so shift the index
		int indexOffset = (mMainMenuBackGround.getAnimationCount() == 4) ? 0 : 1;
		CollisionBox box = mMainMenuBackGround.getCollisionBox(LAYOUT_INDEX_MENU_ITEM_AREA);
		int menuButtonsX = box.getX() + (box.getWidth() >> 1) + mMainMenuBackGround.getPivotX();
		
		// Titled screens switch to the title background animation, and the title is pulled left
		// when its right extent passes half the anchor box's width.
		if (screenHasMenuTitle( state ) ) {
			mMainMenuBackGround.setAnimation(LAYOUT_TITLE - indexOffset, -2, false);
			box = mMainMenuBackGround.getCollisionBox(LAYOUT_INDEX_PREMIUM_BUTTON);
			mMenuElementPositions[LAYOUT_INDEX_MENU_TITLE][POSITION_X] = box.getX() + (box.getWidth() >> 1) + mMainMenuBackGround.getPivotX();
			mMenuElementPositions[LAYOUT_INDEX_MENU_TITLE][POSITION_Y] = box.getY() + (box.getHeight() >> 1) + mMainMenuBackGround.getPivotY();
			
            box = mMenuTitle.getCollisionBox(0);
            int menuTitleRightSideWidth = box.getX() + box.getWidth();
			box = mMainMenuBackGround.getCollisionBox(LAYOUT_INDEX_PREMIUM_BUTTON);
            if (menuTitleRightSideWidth > box.getWidth() >> 1) {
            	mMenuElementPositions[LAYOUT_INDEX_MENU_TITLE][POSITION_X] += (box.getWidth() >> 1) - menuTitleRightSideWidth;
            }
            int titleX = mMenuElementPositions[LAYOUT_INDEX_MENU_TITLE][POSITION_X];
		} else {
			mMainMenuBackGround.setAnimation(LAYOUT_NO_TITLE - indexOffset, -2, false);
		}
		
		// NOW ALIGN THE MENU HEIGHTS
		mMenuButtonVMargin = mMainMenuBackGround.getCollisionBox(LAYOUT_INDEX_MENU_ITEM_MARGIN).getHeight();

		// Assume all buttons are the same size for now...
		int buttonHeight = mButtonCache[BUTTON_OPTIONS].getHeight();
		
		int menuAreaHeight   = mSelectionMenuItemCounts[ state ] * (mMenuButtonVMargin + buttonHeight) - mMenuButtonVMargin;

		box = mMainMenuBackGround.getCollisionBox(LAYOUT_INDEX_MENU_ITEM_AREA);
		int menuButtonY = box.getY() + (box.getHeight() >> 1) + mMainMenuBackGround.getPivotY() -(menuAreaHeight >> 1);
		
		for( int i = LAYOUT_INDEX_FIRST_MENU_ITEM; i < MAIN_MENU_ELEMENT_COUNT; ++i ) 
        { 
			mMenuElementPositions[i][POSITION_X] = menuButtonsX;
			mMenuElementPositions[i][POSITION_Y] = (buttonHeight >> 1) + menuButtonY;
			if (mScreenButtons[state].getButtonAt(i) != null) {
				menuButtonY += mMenuButtonVMargin + buttonHeight;
			}
        } 
		
		// now we align the X if need to
		for( int i = LAYOUT_INDEX_FIRST_MENU_ITEM; i < MAIN_MENU_ELEMENT_COUNT; ++i ) 
        { 
        	// Only buttons wider than the item area move, and only for alignments 8 and 4.
        	IButton button = mScreenButtons[ state ].getButtonAt(i);
			if (button != null && (button.getWidth() >> 1) > (box.getWidth() >> 1)) {
				if (mMenuAlignment == 8) {
					mMenuElementPositions[i][POSITION_X] = mMenuElementPositions[i][POSITION_X] + (box.getWidth() >> 1) - (button.getWidth() >> 1);
				} else if (mMenuAlignment == 4) {
					mMenuElementPositions[i][POSITION_X] = (box.getWidth() >> 1) + (button.getWidth() >> 1);
				}
			}
		}
	}

	/**
	 * Puts one extra main-menu button at cache id 4 and slot 5, replacing any earlier one and
	 * keeping the item count in step. A null label only removes it.
	 */
	public void setIRegItem(String label, int event, int eventType) {
		if (mButtonCache[4]!=null) {
			mButtonCache[4].destroy();
			mButtonCache[4] = null;
			mSelectionMenuItems[0][5] = NO_EVENT;
			mSelectionMenuItemCounts[0] = mSelectionMenuItemCounts[0] - 1;
		}
		if (label !=null){
			int buttonTextAlignment = 32;
			int buttonAlignment = mMenuAlignment | 0x10;
			mButtonCache[4] = new ScalingButton( 0, 0, -1, -1, buttonAlignment, buttonTextAlignment, label, mMenuButtonAnims, event, eventType, 0, mFonts, -1, null );
			mSelectionMenuItems[0][5] = 4;
			mSelectionMenuItemCounts[0] = mSelectionMenuItemCounts[0] + 1;
		}
	}

    /**
     * Fixed-point 3t² - 2t³ with 1.0 = 1024, where t is x's position between a0 and b0. t = 256
     * gives 64 * (3072 - 512) >> 10 = 160, and t = 512 gives 512. A t outside the range is clamped
     * to 0 or 1024.
     */
    public static final int smoothStep(int x, int a0, int b0) {
    	int one = SMOOTH_STEP_ONE;
    	int t02;
    	int t01;
		int range = b0 - a0;
		// A zero range becomes 1 so that the division below cannot fail.
		if (range==0) {
			range = 1;
			}
		
		x-=a0;
		x <<= SMOOTH_STEP_SHIFT;
		x/=range;
		
		if (x<0){
			x=0;
			}
		else if (x>one){
			x=one; 
			}
		else{
			t01 = x*x>>SMOOTH_STEP_SHIFT;
			t02 = x*2048;
			t02 = t02>>SMOOTH_STEP_SHIFT;
			t02 = 3072-t02;
			x = t01*t02;
			x = x>>SMOOTH_STEP_SHIFT;
			}
		
		// result is only relevant in the 0 to SMOOTH_STEP_ONE range
		return x;
    }

	/**
	 * Sets the state that load step 3 opens in for the next main group.
	 */
	public static void setMainMenuStartState(int state) {
		smStartState = state;
	}
}
