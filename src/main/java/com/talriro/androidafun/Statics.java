/*
 * Holds the game's build configuration as compile-time constants in one final class. These include
 * feature switches, layout and color values, key codes, numeric selector codes with the field that
 * picks one, and strings for the build script. A handful of fields are computed from others here,
 * such as ENABLE_BACKGROUND_GRADIENT, SUPPORTS_FULL_TOUCH and CLOSE_MAIN_LOOP_ON_PAUSE, and javac
 * evaluates them while compiling. Every field is static final with a constant initializer, so Java
 * inlines its value into each class that reads it. After changing a value, those classes must be
 * recompiled, and code guarded by a constant false flag can be left out of the compiled output.
 */
package com.talriro.androidafun;

/**
 * Declares static final fields and no methods, so nothing here runs beyond class initialization.
 * Being final, the class cannot be extended to shadow or regroup these values.
 */
public final class Statics
{
    // -----------------------------------
    // Game identification constants
    // -----------------------------------
    public static final String APPLICATION_ID = "4";
    public static final int CURRENT_YEAR = 2012;
    public static final int DEVICE_ID = 0;
    public static final boolean DYNAMIC_APP_NAME_AND_ID = false;
    
    public static final String RESOURCE_PATH = "/assets/";
    
    // --------------------------------------
    // Keypad selection
    // --------------------------------------
    public static final int KEYPAD_STANDARD = 1;     // Standard keypad
    public static final int KEYPAD_3650 = 2;         // Nokia 3650 like Symbian keymapping
    public static final int KEYPAD_7600 = 3;         // Nokia 7600 like Symbian keypad
    public static final int KEYPAD_NO_NUMBERS = 4;   // No numeric keys nor "*","#". Symbian.    
    public static final int KEYPAD_BLACKBERRY = 5;   // Blackberry keypad.    
    public static final int KEYPAD_NO_NAVIGATION = 6; // Keypad with no navigation keys.    
    public static final int KEYPAD_QWERTY = 7; // QWERTY keypad.    
    
    /**
     * Picks one of the KEYPAD_* codes above, here KEYPAD_STANDARD (1). It also feeds
     * SUPPORTS_FULL_TOUCH, which can only become true when this equals KEYPAD_QWERTY (7).
     */
    public static final int KEYPAD_TYPE = KEYPAD_STANDARD;
    
    // Vibra enable time
    public static final int VIBRA_ENABLED_DURATION = 200;  
    
    public static final int TABLE_CELL_X_BORDER = 2;    
    public static final boolean DRAW_SOFTKEY_ICON = false;
    public static final int SCREEN_Y_MARGIN = 65;
    public static final int TEXT_LINE_Y_MARGIN = 1;
    public static final boolean USE_DYNAMIC_LANGUAGE_CHANGE = true;

    
    // MIDP Profile preprocessing.
    public static final String MIDP_PROFILE = "MIDP-2.0";
    /**
     * Set by hand next to the MIDP_PROFILE string rather than derived from it, so switching the
     * profile string does not change this flag and the two have to be edited together.
     */
    public static final boolean USE_MIDP2 = true;
    public static final String CLDC_PROFILE = "CLDC-1.1";
    public static final String PACKAGER_PROFILE = "null";
    public static final String MASTER_PROFILE = "null";    
    
    public static final String USED_CANVAS_IMPLEMENTATION = "MIDP2TouchScreenCanvas";
    
    public static final boolean PP_DEBUG_VERBOSE = false;
    
    public static final int HEAP_LIMIT = 100000;
    public static final boolean USE_J2SE = false;
    public static final boolean DEBUG_EXCEPTIONS = true;    
    public static final boolean DEBUG_PROFILER = false;    
    public static final boolean DEBUG = false;
    public static final boolean SHOW_FPS = false;    
    public static final boolean SHOW_ONSCREEN_HEAP_USAGE = false;    
    public static final boolean DEBUG_ASSERTIONS = true;
    public static final boolean DEBUG_VERBOSE = false;    
    public static final boolean FORCE_REDRAW = false;
    public static final boolean USE_DOUBLE_BUFFERING = false;    
    public static final boolean USE_ROTATING_SCREEN = false;
    public static final boolean DO_GC_IN_EVERY_LOOP = true;
    public static final boolean ON_BACKLIGHT_WITH_EVERY_LOOP = true;
    public static final boolean SLEEP_IN_ML_LOGIC_UPDATE = false;
    public static final boolean USE_BACK_KEY_FUNCTIONALITY = false;
    public static final boolean USE_CLEAR_KEY_FUNCTIONALITY = false;
    public static final boolean USE_AFFINE_TEXTURE_3D = false;    
    public static final boolean USE_LINEAR_FILTERING_3D = false;
    public static final boolean HIDE_CANVAS_ON_PLATFORM_REQUEST = false;
    public static final boolean WAIT_ON_UPDATE = false;
    public static final boolean FIX_BROKEN_CLOCK_ON_MANUAL_PAUSE = false;
    public static final boolean LANDSCAPE_MODE_NOT_SUPPORTED = true;		// This should be true, and CUSTOM_SOFTKEY_AREA_HEIGHT should be set to 0.
    public static final boolean PORTRAIT_MODE_NOT_SUPPORTED = false;
    public static final boolean USE_GRADIENT = true;
    
    public static final int ABSOLUTE_JAR_SIZE_LIMIT = 51591967;
    // Build script:
    public static final String BUILD_TARGET = "1.4";
    public static final String BUILD_OPTIONS = "null";
    public static final String BUILD_LANGUAGES = "en-fr-de-es-it-pt";
    public static final String COMPRESSOR = "none";
    public static final String OBFUSCATOR = "proguard";
    public static final String OBFUSCATOR_OPTIONS = "-keepclasseswithmembers public class * extends TorneDorMIDlet; -overloadaggressively; -dontusemixedcaseclassnames; -allowaccessmodification; -defaultpackage";
    public static final String PROGUARD_TORNEDOR_OPTIONS = "null";
    public static final boolean SKIP_OBFUSCATION = false;
    
    // Game specific code flags
    public static final int IMAGE_SCALE_FACTOR = 1;
    
    /**
     * Equals REAL_SCREEN_WIDTH times REAL_SCREEN_HEIGHT declared below (480 × 800 = 384000). It is
     * written as a literal, so changing the base resolution does not update it.
     */
    public static final int PIXEL_COUNT = 384000;
    public static final int SCREEN_RATIO = 2;
    
    // Sets the orientation of the MIDlet if necessary
    public static final int MIDLET_APP_ORIENATION = 2;  // MIDlet orientation is portrait  
    
    public static final boolean PACK_MIDLET_SUITE = true; 
    public static final boolean KEEP_IMAGE_FILE_EXTENSIONS = false;
    public static final boolean KEEP_SOUND_FILE_EXTENSIONS = true;
    // Resource management
    public static final int JAR_SIZE_LIMIT = 10000;
	
    public static final String MIDLET_ICON_FILE_NAME = "icon.png";
    /**
     * A 480 by 800 base is taller than wide, which matches MIDLET_APP_ORIENATION holding the
     * portrait-only code and LANDSCAPE_MODE_NOT_SUPPORTED being true.
     */
    public static final int REAL_SCREEN_WIDTH=480;	// Resolution that the relative screen positions and sizes are based on.
    public static final int REAL_SCREEN_HEIGHT=800;	// Resolution that the relative screen positions and sizes are based on.        
    public static final String RESOLUTION = "120,130";
    public static final int MINIMUM_LOADING_TIME = 50;
    public static final int CUSTOM_SOFTKEY_AREA_HEIGHT = 0;     // Custom area height for adjusting the softkey location manually.

    // These parameters in pixels matter only in case USE_LETTER_BOX=true
    public static final boolean USE_LETTER_BOX = false;
    /**
     * USE_LETTER_BOX also feeds ENABLE_BACKGROUND_GRADIENT further down. Turning the letter box on
     * therefore switches the background gradient off even while USE_GRADIENT stays true.
     */
    public static final int LETTER_BOX_SCREEN_WIDTH=100;
    public static final int LETTER_BOX_SCREEN_HEIGHT=100;
    public static final int LETTERBOX_SCREEN_HORIZONTAL_POSITION=5;
    public static final int LETTERBOX_SCREEN_VERTICAL_POSITION=5;

    public static final boolean USE_CHANGING_SCREEN_SIZE = false;
    public static final boolean REAL_WIDTH_HEIGHT_AT_PORTRAITSCREEN = false;

    /**
     * The resolution style codes run from 1 to 5. SOFTKEY_POSITION below takes HIGH_PORTRAIT (1)
     * from this set.
     */
    public static final int HIGH_PORTRAIT = 1;      // Resolution style.
    public static final int PORTRAIT = 2;           // Resolution style.
    public static final int SQUARE = 3;             // Resolution style.
    public static final int LANDSCAPE = 4;          // Resolution style.
    public static final int WIDE_LANDSCAPE = 5;     // Resolution style.
    public static final int LANDSCAPE_WIDTH_PERCENTAGE = 75;
    /**
     * LEFT (4) completes a position set with BOTTOM 1, TOP 2, RIGHT 3 and CENTER 5 declared
     * further down. It shares the value 4 with LANDSCAPE, so a value compared against 4 cannot
     * tell the two apart, and they cannot both be case labels of one switch.
     */
    public static final int LEFT = 4;
    public static final int SOFTKEY_POSITION = HIGH_PORTRAIT;
    
    public static final boolean USE_CUSTOM_DATA_INPUT_STREAM = false;
    public static final boolean CALL_GET_DURATION_WHILE_PLAYING_MUSIC = false;	
    
    public static final boolean USE_IPHONE_MAIN_MENU = false;
    
    public static final boolean STOP_ON_EVENT = false;
    public static final boolean FORCE_RESUMING_ON_SHOW_NOTIFY = false;
    public static final boolean DISABLE_HIDE_NOTIFY_PAUSE = false;    
    public static final boolean SKIP_FIRST_HIDE_NOTIFY_PAUSE = false;    
    public static final boolean SOFTKEY_EVENT_ON_KEY_RELEASED = false;
    
    public static final boolean STOP_SOUND_ON_PAUSE = true;
    public static final boolean STOP_SOUND_ON_RESUME = false; 	
    public static final boolean DELAY_SOUNDS_ON_RESUME = false;
    public static final boolean SKIP_SOUNDS_AFTER_PAUSE_UNTIL_KEY_PRESS = false;
    public static final boolean SKIP_LOOP_AFTER_KEY_EVENT = false;    
	
    public static final boolean SOUND_LOOPING_BUG = false;
    public static final boolean DELAY_ON_SETTING_SOFTKEYS = true;
    public static final boolean USE_TRANSITION_EFFECTS = false;

    //When playing empty sound on pause.
    public static final boolean PLAY_EMPTY_SOUND_TO_STOP = false;
    public static final boolean PLAY_EMPTY_MIDI_AT_PAUSE = false;    
    public static final boolean PAUSE_ON_SHOW_NOTIFY = false;    
    public static final boolean UNPACK_ALL_RESOURCES = false;
    public static final boolean USE_BOKU = false;
    public static final String BOKU_SERVICE_ID = "PLACEHOLDER";	
	
    public static final boolean PREVENT_PARTIALLY_VISIBLE_LINES = true;
    public static final boolean LICENSE_MANAGER_MENU_ITEM_ON_TOP = true;    
    
	
    public static final int TIME_BEFORE_INTERRUPT = 0;
    public static final int INTERRUPTION_SLEEP_TIME = 10;
    public static final boolean USE_YIELD_TO_INTERRUPT = true;

    public static final boolean SLOW_RECORD_STORE_HANDLING = false;	

	
    public static final int INCREASE_TOUCH_SOFTKEY_AREA = 0;    

    public static final boolean TEXT_CACHING = false;
    public static final boolean RESOURCE_CACHING = false;
    public static final boolean TRIVIAL_RECORDSTORE_ACT = false;
	
	// <-- Preprocessing starts here. -->
	public static final String MIDLET_ICON = "64x64x12";	
	
	//"null","LCGBA12,InputMethodBottom16,MenuHeader16n,LS6x8,HS6x8,IM16n,MenuItem16,MenuItemSmall12"
	public static final String DAVINCI_TEXTURE_SIZE = "null";		//"{TextureSpec}"
	//"null","Alpha,Transparent1bit,Mask,Opaque"
	public static final String USE_DAVINCI_IMAGE_FORMAT = "null";	//"{ImageFormat}"
	public static final boolean USE_DAVINCI_PNG_FORMAT = false;
	public static final String DAVINCI_COLOR_BIT_DEPTH = "6666";
	public static final String DAVINCI_COLOR_CORRECTION = "null";
	// <-- Preprocessing ends here. -->
	
	public static final boolean SET_FULL_SCREEN_CLIP = false;    
    
    // Preprocessor profiles
    public static final String CLASSPATH = "cldcapi10.jar;midpapi20.jar;mmapi.jar;wma11.jar;jsr184.jar";
    /**
     * Same semicolon-separated jar-list form as CLASSPATH above. This list names android.jar,
     * while CLASSPATH names the CLDC, MIDP and optional-API jars.
     */
    public static final String BOT_CLASSPATH = "j2me2android.jar;android.jar";
    public static final int DISCLAIMER_DISPLAY_TIME = 10000;	
    
    public static final int MAX_TEXT_PACK_SIZE = 100;	
    
    public static final boolean USE_IPHONE = false;
    public static final boolean USE_IPHONE_LITE = false;

    // DoJa SDK
    public static final boolean USE_DOJA_API = false;

    // Nokia SDK
    public static final boolean USE_NOKIA_UI_API = false;


    public static final boolean USE_CALL_SERIALLY = false;
    public static final boolean SYNCHRONIZED_CALL_SERIALLY = false;	
    
    public static final int PRELOAD_HEAP_SIZE = 0;

    public static final boolean USE_MOUSE_WHEEL_EVENTS = false;
    public static final boolean USE_REAL_SCREEN_SIZE = false;
    
    public static final boolean PREVIEW = false;	
    
    public static final boolean USE_ANDROID = true;
    // Used if we want to pack content that is not ignored by us and that could be used in later builds.
    public static final boolean USE_PACKAGER_DROPPABLE_CONTENT = false;
    
    /**
     * These equal the MIDP Font constants SIZE_SMALL (8), SIZE_MEDIUM (0) and SIZE_LARGE (16). A
     * size of 0 is therefore the medium selection, not an empty or unset value.
     */
    public static final int FONT_SIZE_SMALL = 8;
    public static final int FONT_SIZE_MEDIUM = 0;
    public static final int FONT_SIZE_LARGE = 16;
    
    /**
     * Same values as MIDP Font.STYLE_PLAIN (0) and Font.STYLE_BOLD (1). MIDP styles are bit flags
     * combined with OR, so plain is the absence of any bit.
     */
    public static final int FONT_STYLE_PLAIN = 0;
    public static final int FONT_STYLE_BOLD = 1;    
    
    /**
     * Same values as MIDP Font.FACE_SYSTEM (0), FACE_MONOSPACE (32) and FACE_PROPORTIONAL (64).
     * The MENU_*, MENU_TITLE_* and SOFT_KEY_* font fields further down are built from these face,
     * size and style values.
     */
    public static final int FONT_FACE_SYSTEM = 0;    
    public static final int FONT_FACE_MONOSPACE = 32;
    public static final int FONT_FACE_PROPORTIONAL = 64;

    public static final int ITEM_X_MARGIN = 20;
    public static final int ITEM_Y_MARGIN = 3;
    public static final int SCREEN_X_MARGIN = 4;		
    
    public static final int FONT_COLOR_LOADING_SCREEN = 0x0000FF;   // Blue
    public static final int FONT_COLOR_MENU_BLINK = 0xFF0000;   // Red - menu blink
    
    public static final int GMG_HEIGHT_OFFSET = 0;
    
    // Gradient colors
    public static final int TITLE_BAR_COLOR = 0xCCCCFF;
    /**
     * Pairs with TITLE_BAR_COLOR and TITLE_BAR_GRADIENT_SLIDE_HEIGHT. This is the same three-part
     * shape as BACKGROUND_COLOR, BACKGROUND_GRADIENT_COLOR and BACKGROUND_GRADIENT_SLIDE_HEIGHT
     * lower down, and both slide heights are 2.
     */
    public static final int TITLE_BAR_GRADIENT_COLOR = 0x9999FF;
    public static final int TITLE_BAR_GRADIENT_SLIDE_HEIGHT = 2;
    public static final int TITLE_DURATION = 5000;
    
    /**
     * These are not MIDP Graphics anchor bits. Graphics.TOP is 16, BOTTOM is 32, RIGHT is 8 and
     * HCENTER is 1, so these codes cannot be handed straight to drawString or drawImage as
     * anchors.
     */
    public static final int TOP = 2;
    public static final int BOTTOM = 1;
    public static final int CENTER = 5;
    public static final int RIGHT = 3;
    
    
    /**
     * Both limits feed LG_TNB_DEMO_TIME and LG_TNB_DEMO_COUNT further down whenever
     * ENABLE_LG_TNB_WRAPPER is false.
     */
    public static final int DEMO_TIME_LIMIT = 60;	
    public static final int DEMO_PLAY_COUNT_LIMIT = 5;
    
    // Screen properties
    public static final int MAX_IMAGE_WIDTH = -1;
    public static final int MAX_IMAGE_HEIGHT = -1;	
    
    public static final int RIGHT_SOFTKEY_TOUCH_HEIGHT_OFFSET = 0;
    public static final int RIGHT_SOFTKEY_TOUCH_WIDTH_OFFSET  = 0;
    public static final int VODAFONE_MENU_Y_OFFSET = 0; 
    
    public static final int INITIAL_DELTA_TIME = 0;

	
    public static final int TORNEDOR_PERFORMANCE           = 24;
    public static final int VODAFONE_MENU_X_MARGIN		= 5;
    public static final int VODAFONE_MENU_Y_MARGIN		= 6;       

    public static final boolean STOP_SOUND_INSTEAD_OF_PAUSE_SOUND = false;

    public static final int COLOR_BLANK_BACKGROUND = 0xFFFFFF;
    public static final int COLOR_BLANK_TEXT = 0x0;
    public static final int COLOR_BLANK_SELECTED_TEXT_BACKGROUND = 0x90C0D6;

    // Midlet orientation possible values
    public static final int APP_ORIENTATION_BOTH_LANDSCAPE_AND_PORTRAIT = 0;
    public static final int APP_ORIENTATION_LANDSCAPE_ONLY = 1;
    /**
     * MIDLET_APP_ORIENATION near the top holds 2, which is this portrait-only code, but it is
     * written as a bare literal and not as a reference to this field.
     */
    public static final int APP_ORIENTATION_PORTRAIT_ONLY = 2;
            
    /**
     * Worked out, menu text uses face 32 (monospace), size 8 (small) and style 0 (plain). The menu
     * title below uses face 32, size 0 (medium) and style 1 (bold).
     */
    public static final int MENU_TEXT_FONT_FACE = FONT_FACE_MONOSPACE;
    public static final int MENU_TEXT_FONT_SIZE = FONT_SIZE_SMALL;
    public static final int MENU_TEXT_FONT_STYLE = FONT_STYLE_PLAIN;
    
    public static final int MENU_TITLE_FONT_FACE = FONT_FACE_MONOSPACE;
    public static final int MENU_TITLE_FONT_SIZE = FONT_SIZE_MEDIUM;
    public static final int MENU_TITLE_FONT_STYLE = FONT_STYLE_BOLD;    


    /**
     * The product 2 * 1000 is a constant expression, so javac folds it to 2000.
     */
    public static final int MANUAL_PAUSE_TIME = 2 * 1000;

    public static final int MASCOT = 1;
    public static final int INPUT_BOX_ACTIVE_BORDER_COLOR = 0xA00000;
    public static final int INPUT_BOX_ACTIVE_INNER_BORDER_COLOR = 0xFF9000; //255,144,0
    public static final int INPUT_BOX_ACTIVE_BACKGROUND_COLOR = 0xFFFFFF;
    public static final int INPUT_BOX_INACTIVE_BORDER_COLOR = 0xFFFFFF;
    public static final int INPUT_BOX_INACTIVE_INNER_BORDER_COLOR = 0x333333; //51,51,51
    public static final int INPUT_BOX_INACTIVE_BACKGROUND_COLOR = 0xB0B0B0; //176,176,176
    
    
    /**
     * USED_3D_API (0) equals NO_3D, declared lower down. USED_MOUSE_IMPLEMENTATION (0) equals
     * MOUSE_NONE. Each selector only matches a code from its own set by number.
     */
    public static final int USED_3D_API                                  = 0;    
    public static final int USED_WCRM_CLIENT                             = 0;  
    public static final int WCRM_PROJECT_ID                                = 0;       
    public static final int USED_MOUSE_IMPLEMENTATION                    = 0;

   
    /**
     * Holds 0, which is VIRTUAL_KEYPAD_IMPLEMENTATION_NONE. The separate
     * VIRTUAL_KEYPAD_NONE/FULL/NAVIGATIONKEY set further down uses a different numbering:
     * VIRTUAL_KEYPAD_FULL is 1, the same number as VIRTUAL_KEYPAD_IMPLEMENTATION_TORNEDOR, so
     * values from the two sets must not be mixed.
     */
    public static final int USED_VIRTUAL_KEYPAD_IMPLEMENTATION           = 0;
    public static final int VIRTUAL_KEYPAD_IMPLEMENTATION_NONE           = 0;
    public static final int VIRTUAL_KEYPAD_IMPLEMENTATION_TORNEDOR          = 1;
    public static final int VIRTUAL_KEYPAD_IMPLEMENTATION_ANDROID        = 2;
  
    public static final int USED_LICENSE_MANAGER                         = 100;

    public static final boolean USE_FUN_DELIVERY_WITH_GMG = false;
    

    public static final int USED_HTTP_CONNECTION                         = 0;        
  
    public static final int USED_FACEBOOK_CONNECTION                     = 0;
    public static final int FACEBOOK_CONNECTION_EMPTY                    = 0;
    public static final int FACEBOOK_CONNECTION_TORNEDOR                    = 1;

    public static final int USED_CONTROLLER                              = 0;
   
    public static final int USED_HIGH_SCORE_MANAGER                      = 2; 
    
 
    /**
     * Holds 0, which is PAYMENT_MANAGER_NONE. DISABLE_MAIN_LOOP_PAUSING and
     * CLOSE_MAIN_LOOP_ON_PAUSE both compare this field against payment-manager code 1. With 0
     * here, both of those derived flags come out false.
     */
    public static final int USED_PAYMENT_MANAGER                         = 0;
    
 
    public static final int USED_DEVICE_VIRTUAL_KEY_PAD                  = 1;
 
    /**
     * Holds 1, which is RENDERING_PLATFORM_MIDP2. CLOSE_MAIN_LOOP_ON_PAUSE can only become true
     * once this equals RENDERING_PLATFORM_OPENGL (3).
     */
    public static final int USED_RENDERING_PLATFORM                      = 1;
    
    
    public static final int FONT_COLOR_TEXT = 0x000000;
    public static final int FONT_COLOR_SELECTION = 0xFFFFFF;
    public static final int FONT_COLOR_SELECTION_BORDERS = 0x3C1917;         
    public static final int FONT_COLOR_UNSELECTED = 0xE4E151;
    
    public static final int FONT_COLOR_UNSELECTED_BORDERS = 0xB85000;
    public static final int FONT_COLOR_TEXT_BORDERS = 0xF4D090;
    public static final int FONT_COLOR_TITLEBAR = 0xFFFF00;
    public static final int FONT_COLOR_BORDERS = 0x000000;
    
    public static final int BORDER_COLOR = 0xFF;
     
    public static final int BACKGROUND_COLOR = 0xCCFFCC;
    public static final int BACKGROUND_GRADIENT_COLOR = 0x99FF99;
    public static final int BACKGROUND_GRADIENT_SLIDE_HEIGHT = 2;
    
    public static final int SELECTED_BACKGROUND_COLOR = 0xFFFF00;      

    
    // Controller Threshold Values    
    public static final int CONTROLLER_THRESHOLD_OFF = 200;
    public static final int CONTROLLER_THRESHOLD_ON  = 200;    
    
    public static final int PERFORMANCE_3D = 0;
    public static final int PERFORMANCE_FLOAT = 0x10E9;		
    
    
    /**
     * The green dial, red dial, back and clear key codes all hold -11111. A key compared with
     * these cannot be told apart, and any two of them in one switch would not compile as duplicate
     * case labels.
     */
    public static final int KEYCODE_GREEN_DIAL_KEY = -11111;
    public static final int KEYCODE_RED_DIAL_KEY = -11111;
    /**
     * The same -6 and -7 appear again as KEY_CODE_LEFT_SOFTKEY, KEY_CODE_RIGHT_SOFTKEY and both
     * ALTERNATIVE_* codes further down, giving six names for two values. Changing one of them
     * leaves the others at the old number.
     */
    public static final int KEYCODE_LEFT_SOFTKEY = -6;
    public static final int KEYCODE_RIGHT_SOFTKEY = -7;
    public static final int KEYCODE_KEY_BACK = -11111;
    public static final int KEYCODE_KEY_CLEAR = -11111;
    // This is some platform specific key binding that the application
    // depends on. Actual values have nothing to do with ASCII.
    public static final int KEYCODE_KEY_1 = 8;
    /**
     * The digits 0 to 9 map to 7 to 16, which coincide with Android KeyEvent.KEYCODE_0 through
     * KEYCODE_9. Key 0 is therefore the lowest value (7), not one past key 9.
     */
    public static final int KEYCODE_KEY_2 = 9;
    public static final int KEYCODE_KEY_3 = 10;
    public static final int KEYCODE_KEY_4 = 11;
    public static final int KEYCODE_KEY_5 = 12;
    public static final int KEYCODE_KEY_6 = 13;
    public static final int KEYCODE_KEY_7 = 14;
    public static final int KEYCODE_KEY_8 = 15;
    public static final int KEYCODE_KEY_9 = 16;
    public static final int KEYCODE_KEY_0 = 7;

    /**
     * Both volume keys hold 0, so they are indistinguishable by value. USE_VOLUME_CONTROL_KEYS is
     * also false.
     */
    public static final int KEY_CODE_VOLUME_UP = 0;
    public static final int KEY_CODE_VOLUME_DOWN = 0;
    
    // Used for USE_BACKLIGHT     
    public static final String USED_BACKLIGHT_IMPLEMENTATION             = "none";
    
    //implementation of graphics used in TorneDor    
    public static final String USED_GRAPHICS_IMPLEMENTATION              = "none"; 
    
    // Implementation used for fonts in TorneDor    
    public static final String USED_FONT_IMPLEMENTATION                  = "none";
    public static final String USED_SOUND_IMPLEMENTATION                 = "MMAPISound";

    public static final String USED_KEY_IMPLEMENTATION                   = "StandardKeypad";
    
    // Used for resource management
    public static final String USED_RESOURCE_IMPLEMENTATION              = "Resource";
    public static final String USED_RECORDSTORE_IMPLEMENTATION           = "FileSystem";
    public static final String USED_VIBRA_IMPLEMENTATION                 = "MIDP2Vibra";    
    
    public static final boolean LEVEL_FACTORY_PLUGIN_DEBUG = false;
    public static final boolean USE_LEVEL_FACTORY = false;
    
    // -----------------------------------
    // Rendering and screen specific constants
    // -----------------------------------
    public static final int RENDERING_PLATFORM_SIMPLE = 0;
    /**
     * Codes 0 to 5 for rendering platforms. USED_RENDERING_PLATFORM picks one, and
     * RENDERING_PLATFORM_M3G (4) is a different number from the M3G 3D code (2) further down.
     */
    public static final int RENDERING_PLATFORM_MIDP2 = 1;
    public static final int RENDERING_PLATFORM_TORNEDOR = 2;
    public static final int RENDERING_PLATFORM_OPENGL = 3;            
    public static final int RENDERING_PLATFORM_M3G = 4;   
    public static final int RENDERING_PLATFORM_ANDROID = 5;
    
    public static final int OFFSET_X_ASPECT_NOT_SUPPORTED = 0;
    
    // -----------------------------------------------------------------------
    // Mnemonics for attached accessory (mouse, laser and similar) constants
    // -----------------------------------------------------------------------
    public static final int MOUSE_NONE = 0;              // No attached accessory
    public static final int MOUSE_TORNEDOR = 1;             // TorneDor's own implementation
    
    
    // Standard MIDP key codes
    public static final int MIDP_KEY_CODE_NUM1 = 49;
    /**
     * These equal the MIDP Canvas constants KEY_NUM1 (49), KEY_NUM0 (48), KEY_POUND (35) and
     * KEY_STAR (42), which are the character codes of '1', '0', '#' and '*'. KEY_CODE_SYMBOL and
     * KEY_CODE_WHITESPACE further down reuse 49 and 48.
     */
    public static final int MIDP_KEY_CODE_NUM0 = 48;
    public static final int MIDP_KEY_CODE_POUND = 35;
    public static final int MIDP_KEY_CODE_STAR = 42;
    public static final boolean MINIMIZE_ON_SYS_NOTIFICATION = false;

    public static final int INCREASE_HORIZONDAL_POINTER_AREA = 0;
    // if defined additional logics for save exit is used
    public static final boolean USE_EXIT_CONFIRMATION = true;
    
    public static final String ADDITIONAL_PARAMETER_FOR_MICROJOCS_EMU = "null";

    public static final int SK_ID_EMPTY = 0xFFFF; 

    public static final int SOFT_BUTTON_MARGIN_OFFSET = 2;

    public static final boolean FIX_SK_PLACEMENT_USING_EMPTY_SK = false;
    public static final boolean USE_PLATFORM_REQUEST = true;
    public static final boolean EXIT_ON_PLATFORM_REQUEST = false;
    public static final boolean PAUSE_ON_PLATFORM_REQUEST = false;
    public static final boolean SLEEP_AFTER_PLATFORM_REQUEST = false;
    public static final int SLEEP_TIME_AFTER_PLATFORM_REQUEST = 300;    
    public static final boolean USE_VOLUME_CONTROL_KEYS = false;


    public static final boolean USE_INPUT_FIELD = false;
    /**
     * Alias of USE_INPUT_FIELD, so it is false now and follows that flag whenever it changes.
     */
    public static final boolean ENABLE_TEXT_INPUT = USE_INPUT_FIELD;
    public static final boolean SUPPORTS_SOUND_CHANNEL_VOLUME_CONTROL = true;
    public static final boolean SUPPORTS_SOUND_MASTER_VOLUME_CONTROL = true;
    public static final boolean SUPPORTS_SOUND_RATE_CONTROL = true; 
    public static final boolean USE_SOUND = true;
    /**
     * These USE_ flags are set independently of the SUPPORTS_ flags above. All three sound
     * controls are marked supported while none is switched on, and turning one on here does not
     * check the matching SUPPORTS_ value.
     */
    public static final boolean USE_SOUND_CHANNEL_VOLUME_CONTROL = false;
    public static final boolean USE_SOUND_MASTER_VOLUME_CONTROL = false;
    public static final boolean USE_SOUND_RATE_CONTROL = false;
    public static final boolean MT_ENABLED = true;


    // ----------------------------
    // Framework specific constants
    // ----------------------------
    // Keypad       
    public static final int SOFT_KEY_FONT_STYLE = FONT_STYLE_BOLD;
    /**
     * Worked out, soft key labels use face 32 (monospace), style 1 (bold) and size 8 (small).
     */
    public static final int SOFT_KEY_FONT_FACE = FONT_FACE_MONOSPACE;
    public static final int SOFT_KEY_FONT_SIZE = FONT_SIZE_SMALL;
    public static final int SOFT_KEY_MARGIN = 0;
    public static final int SOFTKEY_OUTLINE_COLOR = 0x000000;
    public static final int SOFTKEY_COLOR = 0xFFFFFF;
    public static final int SOFTKEY_AREA_BACKGROUND_COLOR = 0xFFFFFF;
    public static final int SOFTKEY_ADJUSTMENT_ACCORDING_TO_DEVICE = 0;
    public static final boolean SOFTKEY_REMOVAL_FIX = false;
    public static final boolean REMOVE_SELECT_SOFTKEY = false;
    public static final boolean REMOVE_DISPLAYABLE_FULLY = false;
    public static final boolean REMOVE_DISPLAYABLE_IN_NETWORK_COMMUNICATIONS = false;
    public static final boolean FREE_MENUS_IN_NETWORK_COMPONENTS = true;
    
    // Sound formats.
    public static final int SOUND_MIDI = 1;   
    /**
     * Sound format codes run from 1 to 12. SOUND_FORMAT below holds 1, which is SOUND_MIDI,
     * written as a literal rather than by name.
     */
    public static final int SOUND_MIDI_4 = 2;
    public static final int SOUND_OTT = 3;
    public static final int SOUND_MMF = 4;
    public static final int SOUND_SPF = 5;
    public static final int SOUND_WAV = 6;
    public static final int SOUND_MIDI_WAV = 7;
    public static final int SOUND_MIDI_AMR = 8;
    public static final int SOUND_MIDI_OTT = 9;
    public static final int SOUND_MIDI_1 = 10;
    public static final int SOUND_MP3 = 11;    
    public static final int SOUND_MIDI_MP3 = 12;    
    
    
    // Used sound format.
    public static final int SOUND_FORMAT = 1;
    public static final boolean USE_SOUND_DURATION_FOR_LOOPING = true;
    public static final boolean SET_SOUND_CONTROLS_ON_EVERY_LOOP = false;
    public static final boolean USE_SOUND_MUTED_NOTIFICATION_SCREEN = false;
    public static final boolean USE_SOUND_QUERY_ICON = true;
    public static final boolean SHOW_SOUND_QUERY_ONCE = false;
    

    public static final boolean USE_SAMSUNG_SMS = false;
    public static final boolean USE_SONYERICSSON_EMBED = false;
    public static final boolean USE_SIEMENS_SMS = false;
    public static final boolean USE_SHORT_SMS_MESSAGE = false;
    public static final boolean USE_NOKIA_DISCLAIMER = false;
    
    public static final boolean USE_UNLOCKABLE_TRIAL = false;
    public static final boolean USE_ONLY_FREE_TRIAL = false;
    public static final boolean USE_INGAME_ADVERTISING = false;	
    public static final boolean USE_FREE_TRIAL = true;
    public static final boolean USE_HYBRID_FREE_TRIAL = true;
    public static final boolean USE_HYBRID_HIGHSCORES = true;
    
    public static final boolean USE_SPRINT_API = false;
    public static final boolean USE_SPRINT_HIGHSCORES = false;
    public static final boolean USE_3UK_HIGHSCORES_WRAPPER = false;
    
    /**
     * The note beside USE_GAME_SERVER requires this flag to be true whenever that one is. It is
     * true now, so turning the game server on does not need a change here.
     */
    public static final boolean USE_GAME_COMMUNITY_BLOCKING_CALLS = true;
    public static final boolean FIX_MIDP2_GETRGB_BUG = false;    
    public static final boolean ENABLE_LOCALIZED_TEXT_INPUT = false;
    public static final boolean USE_ALTERNATE_MIDLET_NAME_IN_PACKAGER = false;

    /**
     * The 3D codes skip 1 (0, 2, 3). USED_3D_API above holds 0, which is NO_3D.
     */
    public static final int NO_3D = 0;
    public static final int M3G = 2;
    public static final int M3G_DEPTH_OFFSET_3D = 3;
    public static final boolean USE_16BIT_M3G_RESOURCES = false;    
    public static final boolean USE_GROUPING_3D = true;
    public static final boolean USE_COMBO_HUD_SPRITEOBJECT_FX = true;


    /**
     * Holds 0, which is ACCELEROMETER_CONTROL_SCHEME_ANALOG_DIRECTIONS. USE_ACCELEROMETER (derived
     * from ENABLE_SMART_PHONE) and SUPPORTS_ACCELEROMETER are both false.
     */
    public static final int USED_ACCELEROMETER_CONTROL_SCHEME = 0;    
    public static final int ACCELEROMETER_CONTROL_SCHEME_ANALOG_DIRECTIONS = 0;
    public static final int ACCELEROMETER_CONTROL_SCHEME_RAW_DATA = 1;    
    public static final int ACCELEROMETER_ANALOG_RANGE_ANGLE = 45;
    public static final int ACCELEROMETER_ZERO_Y_ANGLE = 0;
    public static final int ACCELEROMETER_DEVICE_MAX_ANGLE_VALUE = -1;


    public static final boolean PRELOAD_SOUNDS = false;
    public static final boolean PREFETCH_SOUNDS_ON_LOADING = false;


    public static final boolean CONNECTION_KEEPALIVE = false;

    public static final boolean USE_MOUSE_POINTER_IMAGE = false;
    

    public static final boolean USE_ZEEMOTE = false;

    public static final boolean BUFFER_KEY_AND_APP_EVENTS = false;

	
    public static final boolean ENABLE_CLASS_INLINING = false;

	
    public static final boolean USE_HORIZONTAL_MENU_SCROLLING_UP = false;
    public static final boolean USE_HORIZONTAL_MENU_SCROLLING_UPS = false;
    


    public static final int HORIZONTAL_MAINMENU_Y_OFFSET = 300;

    
    public static final int HORIZONTAL_ARROW_TOUCHSENCE = 0;

    public static final int HORIZONTAL_MAINMENU_TEXT_Y_OFFSET = 86;
    
    
    public static final boolean FIX_FREE_3D_WORLD = false;
    
    public static final int USED_SERVER_SOCKET_CONNECTION = 0;

    public static final int USED_TWITTER_CONNECTION = 0;

    public static final boolean USE_TRUE_3D_BACKGROUND = false;


    public static final boolean USE_ALA_CARTE_RESOURCE_LOADING = false;
    
    /**
     * Declaration order differs from numeric order here: FULL is 1 and NAVIGATIONKEY is 2.
     * USE_VIRTUAL_KEYPAD is false.
     */
    public static final int VIRTUAL_KEYPAD_NONE = 0;
    public static final int VIRTUAL_KEYPAD_NAVIGATIONKEY = 2;
    public static final int VIRTUAL_KEYPAD_FULL = 1;
    public static final boolean USE_VIRTUAL_KEYPAD = false;
    
    public static final boolean ENABLE_USER_NAME_INPUT = false;
    public static final boolean USE_MULTI_TEXTURE_3D = false;

    public static final boolean USE_BUTTON_SOFTKEYS = true;
    public static final boolean USE_BUTTON_FOR_SOFTKEYS = false;
    public static final boolean REVERSE_SOFTKEYS_IN_SYSTEM_COMPONENTS = false;


    public static final boolean FIX_MBX_CHIP_3D_HEAP_BUG = false;    


    public static final int MAX_RESOURCE_PACK_SIZE = 100;	    
    public static final int DEFAULT_MENU_SCREEN_ALIGNMENT = 0;
    
    public static final int DEFAULT_TITLE_BAR_ALIGNMENT = 1;
    
    public static final int DEFAULT_TEXT_SCREEN_ALIGNMENT = 0;
    
    public static final int DEFAULT_SOUND_VOLUME = 50;
    
	public static final int KEY_CODE_LEFT_SOFTKEY = -6;
    public static final int KEY_CODE_RIGHT_SOFTKEY = -7;
    public static final int ALTERNATIVE_KEY_CODE_LEFT_SOFTKEY = -6;
    public static final int ALTERNATIVE_KEY_CODE_RIGHT_SOFTKEY = -7;
   

    public static final int SLIDER_SECTION_WIDTH = 6;    
    public static final int SLIDER_ACTIVE_COLOR = 0xFF0000;
    
	public static final int SLIDER_INACTIVE_COLOR = 0x000000;
	
    public static final int POINTER_UP_ARROW_AREA = 15;
    public static final int POINTER_DOWN_ARROW_AREA = 15;
	
	public static final int VIRTUAL_KEY_ICON_WIDTH = 0;
	
    public static final int VIRTUAL_KEY_ICON_HEIGHT = 0;
	
	public static final boolean USE_SET_CLIP = true;

	public static final boolean USE_DRAW_TO_IMAGE = true;
	
	// CFlags
	// ------
    public static final boolean USE_SE_RETURN_KEY = false;
    public static final boolean USE_BLACKBERRY_PHONE_LISTENER = false;
	public static final boolean KEYPRESS_STARVATION_FIX = false;
	
	public static final boolean NEGATIVE_SOFTKEY_NOT_VISIBLE = false;
    
    public static final boolean USE_TELL_A_FRIEND = false;
    public static final boolean USE_CHOCOLATE_CLUB = false;
    
    /**
     * These share values with the digit codes above: SYMBOL 17 equals KEYCODE_KEY_STAR, WHITESPACE
     * 7 equals KEYCODE_KEY_0, and UPPER_CASE 18 equals KEYCODE_KEY_POUND. They cannot be separate
     * case labels alongside those in one switch.
     */
    public static final int KEYCODE_KEY_SYMBOL = 17;
    public static final int KEYCODE_KEY_WHITESPACE = 7;
    public static final int KEYCODE_KEY_UPPER_CASE = 18;
    
    /**
     * Values 19 to 23 coincide with Android KeyEvent.KEYCODE_DPAD_UP, DOWN, LEFT, RIGHT and
     * CENTER.
     */
    public static final int KEYCODE_KEY_UP = 19;
    public static final int KEYCODE_KEY_DOWN = 20;
    public static final int KEYCODE_KEY_LEFT = 21;
    public static final int KEYCODE_KEY_RIGHT = 22;
    public static final int KEYCODE_ACTION_KEY = 23;
    
    /**
     * The letter groups reuse the digit values, ABC 9 through WXYZ 16, the same as KEYCODE_KEY_2
     * through KEYCODE_KEY_9. A key value alone cannot say whether a digit or its letter group was
     * meant.
     */
    public static final int KEYCODE_KEY_ABC = 9;
    public static final int KEYCODE_KEY_DEF = 10;
    public static final int KEYCODE_KEY_GHI = 11;
    public static final int KEYCODE_KEY_JKL = 12;
    public static final int KEYCODE_KEY_MNO = 13;
    public static final int KEYCODE_KEY_PQRS = 14;
    public static final int KEYCODE_KEY_TUV = 15;
    public static final int KEYCODE_KEY_WXYZ = 16;
    public static final int KEYCODE_KEY_STAR = 17;
    public static final int KEYCODE_KEY_POUND = 18;

    public static final boolean DISABLE_FREE_IMAGE_RESOURCES = false;

    public static final boolean ENABLE_BLINKING_GET_THE_GAME_ITEM = false;

    public static final boolean SUPPORTS_ACCELEROMETER = false;
    public static final boolean SUPPORTS_BLUETOOTH = false;
    public static final boolean SUPPORTS_MMS_MESSAGES = false;
    public static final boolean USE_MMS_MESSAGES = false;
    
    public static final boolean USE_BACKLIGHT     = false;
    public static final boolean ENABLE_PHONENUMBER_INPUT = false;
    public static final boolean ENABLE_NUMERIC_INPUT = false;
    public static final boolean ENABLE_TABLE_ITEMS = false;
    public static final boolean USE_TOUCH_SCREEN  = true;
    public static final boolean SWIPE_TOUCH_MENU_SELECTION = false;
    
    public static final boolean USE_TITLE_LOGO = true;    
    public static final boolean ENABLE_SLIDER_ITEMS = false;
    /**
     * Worked out, false || false || false gives false. Turning on any one of the three input flags
     * turns this on.
     */
    public static final boolean ENABLE_INPUT_ITEMS  =  
        (ENABLE_USER_NAME_INPUT ||             
        ENABLE_PHONENUMBER_INPUT ||
        ENABLE_NUMERIC_INPUT);
     
    /**
     * Worked out, true && (1 == 7) gives false. It becomes true only when KEYPAD_TYPE is set to
     * KEYPAD_QWERTY while USE_TOUCH_SCREEN stays true.
     */
    public static final boolean SUPPORTS_FULL_TOUCH = USE_TOUCH_SCREEN && (KEYPAD_TYPE == KEYPAD_QWERTY);
    public static final boolean USE_DISABLING_SOFTKEY_DRAWING = false;    
    public static final boolean HIDE_CANVAS_IN_MOBILE_LEAGUE = false;
    
    public static final int MAX_NUMBER_OF_SCORES = 5;
    public static final boolean LOWEST_SCORE_IS_THE_BEST = false;

    public static final boolean USE_SETTINGS_MENU_SWITCH_ITEM_FOR_CONTROLLER = false;    
    // Timer is used to check when java app will be available to start level while fetching the license
    // and or about user's choice
    public static final boolean USE_TIMER_FOR_LICENSE_MANAGER = true;
    
    // Menu item is added to check when java app will be available to start level while fetching the license
    // and or about user's choice
    public static final boolean USE_MENU_ITEM_FOR_LICENSE_MANAGER = true;
    public static final boolean USE_THREAD_FOR_PLATFORM_REQUEST = false;
 
    public static final boolean USE_THREAD_FOR_MMS = false;
    public static final boolean USE_THREAD_FOR_SMS = false;

    public static final boolean USE_LICENSE_MANAGER = true;
    public static final boolean USE_VODAFONE_TRIAL = false;
    public static final boolean USE_NEW_STYLE_VODAFONE_EMBEDS = true;
    public static final boolean USE_HIGH_SCORE_MANAGER = false;
    public static final boolean  USE_LEFT_SK_AS_DEFAULT  = true;
    public static final boolean SKIP_SIMULTANEOUS_SOUND_EFFECTS = false;
    public static final boolean PLAY_SIMULTANEOUS_SOUND_EFFECTS = true;    
    
    public static final boolean USE_MOBILE_LEAGUE = false;
    
    public static final boolean PASSIVE_MATRIX_DISPLAY = false;
    
    public static final boolean USE_MAIN_MENU_ITEM_FOR_CONTROLLER = false;
    
    public static final boolean USE_LOADING_BAR_FOR_RECORD_STORE = false;
    
    public static final boolean RESOURCE_STREAM_MEMORY_LEAK = false;
    
    // Preprocessor Debug flags		
    public static final boolean DEBUG_TOOLKIT = true;
    public static final boolean DEBUG_USE_RECORD_STORE = false;	
    public static final boolean DISABLE_DRAWING_OUTSIDE_VIEWPORT = false;
    
    public static final boolean USE_GET_MORE_GAMES = false;
    public static final boolean USE_GMG_LINK_ASSETS = true;

    
    public static final boolean PLAY_MUSIC_AND_EFFECTS_SIMULTANEOUSLY = true;        
    public static final boolean PRELOAD_MULTIPLE_PLAYERS = false;    

    public static final boolean HAS_SPRITE_BUG_3D = false;
  
    public static final boolean USE_SHORT_SOFTKEY_LABELS = false;
    public static final boolean USE_SHORT_SK_GREEK_AS_ENGLISH = false;
    
    public static final boolean USE_MANUAL_PAUSE = true;
    
    public static final boolean ENABLE_SMART_PHONE = false;
    
    public static final boolean ENABLE_LG_TNB_WRAPPER = false;
    public static final boolean VOLUME_CONTROL_PROBLEMS = true;
    /**
     * With ENABLE_LG_TNB_WRAPPER false, this takes DEMO_TIME_LIMIT (60), and the count below takes
     * DEMO_PLAY_COUNT_LIMIT (5). With the wrapper on, the literals 60 and 5 give the same numbers,
     * so only a change to the general limits makes the two branches differ.
     */
    public static final int LG_TNB_DEMO_TIME  =  ENABLE_LG_TNB_WRAPPER ? 60 : DEMO_TIME_LIMIT;
    public static final int LG_TNB_DEMO_COUNT = ENABLE_LG_TNB_WRAPPER ? 5 : DEMO_PLAY_COUNT_LIMIT;
    public static final boolean ENABLE_RIM_APP_WORLD_IMPL = false;    
 
    public static final boolean DAVINCI_PACK_IMAGES = true;
    public static final boolean DAVINCI_HEAP_LOADING = true;
    public static final boolean PAD_SOFTKEY_WITH_BLANK = false;
    
    /**
     * Worked out, true || false gives true. USE_TOUCH_SCREEN alone keeps it on whatever
     * USE_CHOCOLATE_CLUB holds.
     */
    public static final boolean ENABLE_IMAGE_ICONS = USE_TOUCH_SCREEN ||
        USE_CHOCOLATE_CLUB;
    public static final boolean ENABLE_HORIZONTAL_SELECTION_MENU = true;
    
    public static final boolean USE_GRAPHICAL_FONT = true;
    /**
     * Follows USE_GRAPHICAL_FONT, so it is true now and cannot be set on its own without replacing
     * the expression.
     */
    public static final boolean USE_GRAPHICAL_FONT_FOR_SOFTKEYS = USE_GRAPHICAL_FONT;    
    public static final boolean USE_GRAPHICAL_MENU_BLINK_FONT = true;
    
    public static final int PAYMENT_MANAGER_NONE = 0;
    public static final int PAYMENT_MANAGER_APPLE_APP_STORE = 1;
    public static final int PAYMENT_MANAGER_ANDROID = 2;
    
    /**
     * Product kinds use their own numbering from 1 to 3, separate from the payment manager codes
     * above, which start at 0.
     */
    public static final int PAYMENT_PRODUCT_SUBSCRIPTION = 1;
    public static final int PAYMENT_PRODUCT_CONSUMABLE = 2;
    public static final int PAYMENT_PRODUCT_NONCONSUMABLE = 3;
    
    public static final boolean PAYMENT_USE_SANDBOX = true;
    
    /**
     * Sits next to the -6 and -7 softkey codes. USE_MIDDLE_SOFTKEY is false.
     */
    public static final int KEY_CODE_MIDDLE_SOFTKEY = -5;
    public static final boolean USE_MIDDLE_SOFTKEY = false;
    
    
    public static final boolean USE_HORIZONTAL_SCROLL_ARROWS = true;
    public static final boolean ENABLE_ITEM_BLINK = true;
    public static final boolean ENABLE_ITEM_SCROLLING = true;
    public static final boolean ENABLE_SMOOTH_TEXT_SCROLLING = true;
    /**
     * Worked out, true && !false gives true. Turning on USE_LETTER_BOX would switch it off.
     */
    public static final boolean ENABLE_BACKGROUND_GRADIENT = USE_GRADIENT && !USE_LETTER_BOX;
    public static final boolean ENABLE_DAVINCI_SCROLL_ARROWS = true;
    public static final boolean ENABLE_SUB_MENUS = false;
    public static final boolean ENABLE_EXTENDED_ITEM_PARAMETERS = false;    
    public static final boolean ENABLE_ITEM_SPECIFIC_TITLE_BARS = false;
    public static final int MAIN_MENU_ICON_MAJOR_RADIUS = 160; 
    public static final int MAIN_MENU_ICON_MINOR_RADIUS = 130;
    public static final int MAIN_MENU_ICON_X_OFFSET = 10;
    public static final int MAIN_MENU_ICON_Y_OFFSET = 134;
    public static final int MAIN_MENU_ICON_TOUCH_Y_OFFSET = 88;
    public static final int MAIN_MENU_ICON_SELECTED_Y_OFFSET = 195;

    public static final int HORIZONTAL_MAINMENU_TEXT_X_OFFSET = 0;
    public static final int HORIZONTAL_MENU_HUD_Y_OFFSET = 76;
    

    /**
     * Worked out, (0 == 1) gives false. It becomes true only when USED_PAYMENT_MANAGER is set to
     * payment-manager code 1.
     */
    public static final boolean DISABLE_MAIN_LOOP_PAUSING = (USED_PAYMENT_MANAGER == PAYMENT_MANAGER_APPLE_APP_STORE);
    
    /**
     * Worked out, the first operand (1 == 3) is already false, so the payment and
     * USE_IPHONE_MAIN_MENU checks make no difference. They only start to matter once
     * USED_RENDERING_PLATFORM is set to 3.
     */
    public static final boolean CLOSE_MAIN_LOOP_ON_PAUSE =   (Statics.USED_RENDERING_PLATFORM == Statics.RENDERING_PLATFORM_OPENGL) &&
    ((USED_PAYMENT_MANAGER == PAYMENT_MANAGER_APPLE_APP_STORE) ||
            USE_IPHONE_MAIN_MENU);
    
    
    public static final boolean USE_GMG_MULTI_LINK_FLOW = false;
   
    //-------------------------------------------------------------------------
    // Key coded for screen buttons (virtual keypad)
    //-------------------------------------------------------------------------       
    public static final int KEY_CODE_ERASE_KEY = -8;
    /**
     * SYMBOL 49 and WHITESPACE 48 equal MIDP_KEY_CODE_NUM1 and MIDP_KEY_CODE_NUM0 above. The erase
     * (-8) and back (-11) codes are negative, like the softkey codes.
     */
    public static final int KEY_CODE_SYMBOL = 49;
    public static final int KEY_CODE_WHITESPACE = 48;
    public static final int KEY_CODE_BACK_KEY = -11;    

   
    public static final boolean USE_SYSTEM_INPUT = false;
    public static final int SYSTEM_COMPONENT_SLEEP_TIME = 0;
    public static final boolean ENABLE_DAVINCI_ICONS = true;

   /**
    * Worked out, false || false gives false. Turning on either TEXT_CACHING or RESOURCE_CACHING
    * turns this on.
    */
   public static final boolean IMAGE_CACHING = TEXT_CACHING || RESOURCE_CACHING; 

   public static final boolean USE_CHEAT_CODE = false;
   /**
    * Both fields copy another flag: USE_ACCELEROMETER follows ENABLE_SMART_PHONE and
    * USE_INGAME_VOLUME_CONTROL follows ENABLE_RIM_APP_WORLD_IMPL. Both are false now.
    */
   public static final boolean USE_ACCELEROMETER = ENABLE_SMART_PHONE;
   public static final boolean USE_INGAME_VOLUME_CONTROL = ENABLE_RIM_APP_WORLD_IMPL;
    
    // ----------------------------
	// Online version of the game   
    // FRAMEWORK_GAME_SERVER      
    // ----------------------------
    // Use framework for online version of the game
    // If set to true:
    // USE_GAME_COMMUNITY_BLOCKING_CALLS must be set to true
    public static final boolean USE_GAME_SERVER = false; 

    public static final boolean USE_OPTIMIZED_TEXT_PACKING = false;

    
    public static final boolean FORCE_GRAPHICAL_FONT = false;    
    public static final boolean USE_ALPHA_IMAGES  = true;    
    /**
     * Follows USE_ALPHA_IMAGES, which is true now.
     */
    public static final boolean USE_REALTIME_TRANSFORMATIONS_FOR_ALPHA_IMAGES = USE_ALPHA_IMAGES;
    
    public static final boolean DISABLE_GRAPHICAL_FONT_FROM_SPECIFIC_LANGS = false;    
        
    public static final boolean ENABLE_TITLE_BARS = true;    

    
    public static final boolean USE_CONTROLLER = false;
    public static final boolean USE_PAYPAL = true;
    public static final String PAYPAL_APP_ID = "PLACEHOLDER";
    /**
     * Follows USE_GMG_LINK_ASSETS, which is true now.
     */
    public static final boolean USE_LINK_IMAGES_IN_GMG = USE_GMG_LINK_ASSETS;
    
    public static final boolean USE_MENU_ITEM_FOR_HIGH_SCORE_MANAGER = true;
    
    public static final boolean USE_NETWORK   = true;
    public static final boolean USE_NETWORK_USAGE_TERMS = false;
    
    public static final String ADDITIONAL_SOURCE_FILE_FOLDER = "Aditional_Files/TouchScreen_profiles";
    public static final boolean USE_SOUND_EFFECTS = true;

    public static final boolean ENABLE_SETTING_RECORD_STORE_READ_ONLY = true;
    
    public static final boolean USE_SOUND_REALIZE = false;
    
    public static final boolean REVERSE_BRACKETS_IN_ARABIC_STRINGS = false;    
    public static final boolean REVERSE_DIGITS_IN_ARABIC_STRINGS = false;    
    public static final boolean REVERSE_PARENTHESES_IN_ARABIC_STRINGS = false;
    
    public static final boolean IGNORE_END_OF_MEDIA_EVENTS = false;
    
    /**
     * The && true leaves this equal to USE_SOUND_EFFECTS, which gives true now.
     */
    public static final boolean USE_INGAME_SOUND_EFFECTS = USE_SOUND_EFFECTS && true;

    public static final boolean USE_VIBRA = true;
}
