/*
 * Integer constants for the menu system in four families, told apart by prefix: EVENT_ codes,
 * MENUITEM_ indexes, STATE_ screen states and STATEGROUP_ groups of states. Values repeat across
 * families, so a number only has meaning next to the family it came from. For example, 0 is an
 * event, a menu item, a state and a state group. As interface fields, every constant is implicitly
 * public static final, and a class can use them unqualified by implementing the interface.
 */
package com.talriro.androidafun;

public interface MenuIDs 
{		
	/**
	 * Event codes cover 0 to 33 with each value used exactly once, declared out of numeric order.
	 * All of them are non-negative, so none clashes with the -1 that the menu components' update
	 * methods return when no event fired.
	 */
	final int EVENT_GO_FROM_LANGUAGE_TO_INFORMATION	= 28;	
	final int EVENT_GO_TO_REWARD_SCREEN_TO_MAIN_MENU = 29;
	final int EVENT_DISABLE_SOUNDS_AND_GO_TO_SPLASH = 31;
	final int EVENT_ENABLE_SOUNDS_AND_GO_TO_SPLASH = 30;
	final int EVENT_GO_FROM_INSTRUCTIONS_TO_INFORMATION_SCREEN = 27;
	final int EVENT_GO_FROM_INSTRUCTIONS_TO_JUNGLE_STORE = 26;
	final int EVENT_GO_FROM_INSTRUCTIONS_TO_POWERUPS = 25;
	final int EVENT_GO_FROM_INSTRUCTIONS_TO_JUNGLE_SWAP = 24;
	final int EVENT_GO_FROM_INSTRUCTIONS_TO_JUNGLE_SEEDS = 23;
	final int EVENT_GO_FROM_INSTRUCTIONS_TO_JUNGLE_FRUITS = 22;
	final int EVENT_GO_FROM_INSTRUCTIONS_TO_OVERVIEW = 21;
	final int EVENT_GO_FROM_INFORMATION_TO_LANGUAGE = 20;
	final int EVENT_GO_FROM_INFORMATION_TO_MAIN_MENU = 19;
	final int EVENT_GO_FROM_INFORMATION_TO_ABOUT = 18;
	final int EVENT_GO_FROM_INFORMATION_TO_INSTRUCTIONS = 17;
	final int EVENT_EXIT_GAME_FROM_PAUSE_MENU = 16;
	final int EVENT_CONTINUE_GAME = 15;
	final int EVENT_GO_TO_PLAY_SCREEN = 14;
	final int EVENT_ACTIVATE_HIGH_SCORE_MANAGER_FROM_GAME = 13;
	final int EVENT_PAUSE_GAME = 12;
	final int EVENT_GO_TO_MAIN_MENU_FROM_MT = 11;
	final int EVENT_GO_TO_PLAY_SCREEN_FROM_MT = 10;
	final int EVENT_GO_TO_GAME_SCREEN_FROM_MT = 9;
	final int EVENT_RETURN_TO_HOME = 8;
	final int EVENT_GAME_SELECTED = 7;
	final int EVENT_GO_TO_INFORMATION_FROM_MAIN_MENU = 6;
	final int EVENT_GO_TO_PURCHASE_SCREEN = 5;
	final int EVENT_PLAY_GAME = 4;
	final int EVENT_GMG_FIRST = 3;
	final int EVENT_MAIN_MENU_EXIT_YES = 2;
	
	final int EVENT_ACTIVATE_LICENSE_MANAGER = 0;
	final int EVENT_ACTIVATE_CONTROLLER = 1;
	final int EVENT_CONTROLLER_ACTIVATED_GO_TO_PAUSE_MENU = 33;
	final int EVENT_LANGUAGE_SELECTED	= 32;
	
	/**
	 * Sits outside the contiguous 0 to 33 block of the other event codes.
	 */
	final int EVENT_PACHALLENGE 	= 300;
	
	
	
	/**
	 * Unlike the other families, menu item values are not unique: ABOUT_GAME_NAME and the top
	 * license manager item share 0, and 2 is not assigned. The main menu items run from 0 for the
	 * TOP item to 9 for the BOTTOM one.
	 */
	final int MENUITEM_ABOUT_GAME_NAME = 0;
	final int MENUITEM_MAIN_MENU_LICENSE_MANAGER_MENU_ITEM_TOP = 0;
	final int MENUITEM_MAIN_MENU_GMG_FIRST = 1;
	final int MENUITEM_MAIN_MENU_ADD_COINS = 3;
	final int MENUITEM_MAIN_MENU_HIGHSCORES = 4;
	final int MENUITEM_MAIN_MENU_CONTROLLER = 5;
	final int MENUITEM_MAIN_MENU_INFORMATION = 6;
	final int MENUITEM_MAIN_MENU_GMG_NORMAL = 7;
	final int MENUITEM_MAIN_MENU_TAF = 8;
	final int MENUITEM_MAIN_MENU_LICENSE_MANAGER_MENU_ITEM_BOTTOM = 9;
	
	
	/**
	 * State codes cover 0 to 42 with each value used exactly once.
	 */
	final int STATE_MAIN_MENU = 0;
	final int STATE_SOUNDS_QUERY = 2;
	final int STATE_INSTRUCTIONS_OVERVIEW = 5;
	final int STATE_SOUNDS_MUTED_NOTIFICATION = 4;
	final int STATE_LANGUAGE_QUERY = 3;
	final int STATE_LICENSE_MANAGER_ACTIVATED = 12;
	final int STATE_LICENSE_MANAGER_APP_START = 11;	
	final int STATE_CONTROLLER_APP_START = 18;
	final int STATE_LICENSE_MANAGER_FROM_MENU = 13;
	final int STATE_CONTROLLER_ACTIVATED = 19;
	final int STATE_HIGH_SCORE_MANAGER_FROM_GAME = 17;
	final int STATE_HIGH_SCORE_MANAGER_FROM_MENU = 8;
	final int STATE_GAME = 14;
	final int STATE_CONTROLLER_FROM_MENU = 20;
	final int STATE_HIGH_SCORE_MANAGER_APP_START = 15;
	final int STATE_LICENSE_MANAGER_GAME_START = 16;
	final int STATE_EXIT_SCREEN = 21;
	final int STATE_IPHONE_MAIN_MENU = 22;
	final int STATE_IPHONE_PAUSE = 23;
	final int STATE_GAMELOOP_SCREEN = 24;
	final int STATE_MT_SCREEN = 25;
	final int STATE_DAILY_REWARD_SCREEN = 26;
	final int STATE_INSTRUCTIONS = 27;
	final int STATE_INFORMATION_SCREEN = 28;
	final int STATE_PAUSE_MENU = 29;
	final int STATE_SETTINGS_LANGUAGE = 30;
	/**
	 * The BRANCH states take the contiguous range 31 to 42, the top of the state numbering.
	 */
	final int STATE_BRANCH_LANGUAGE_QUERY = 31;
	final int STATE_BRANCH_LICENSE_MANAGER_APP_START = 32;
	final int STATE_BRANCH_SOUNDS_QUERY = 33;	
	final int STATE_BRANCH_HIGH_SCORE_MANAGER_APP_START = 34;
	final int STATE_BRANCH_CONTROLLER_APP_START = 37;
	final int STATE_BRANCH_LICENSE_MANAGER_GAME_START = 35;
	final int STATE_BRANCH_SOUNDS_MUTED = 36;
	final int STATE_BRANCH_IPHONE = 39;
	final int STATE_BRANCH_IPHONE_MAIN_MENU = 40;
	final int STATE_BRANCH_IPHONE_PAUSE = 41;
	final int STATE_BRANCH_STARTUP = 38;
	final int STATE_BRANCH_DAY_BONUS = 42;
	final int STATE_SPLASH = 6;
	final int STATE_TITLE = 7;
	final int STATE_TELL_A_FRIEND = 9;
	final int STATE_GET_MORE_GAMES = 10;	
	final int STATE_ABOUT = 1;
	
	/**
	 * State group codes cover 0 to 9, each used once.
	 */
	final int STATEGROUP_MTGROUP = 7;
		
	final int STATEGROUP_MT_GROUP_SCREENS = 8;
	final int STATEGROUP_REWARD_SCREENS = 9;
	
	final int STATEGROUP_GAME_SCREENS = 2;
	final int STATEGROUP_INSTRUCTIONS = 1;
	
	final int STATEGROUP_SPLASH_SCREENS = 4;
	
	final int STATEGROUP_STARTUP = 3;
	final int STATEGROUP_MAIN_MENUS = 0;
	final int STATEGROUP_IPHONE_MAIN_MENUS = 5;	
	final int STATEGROUP_GAMELOOP = 6;
}
