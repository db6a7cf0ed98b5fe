/*
 * Assigns each localizable text a fixed integer ID, plus a few build-wide settings, all as
 * compile-time constants. IDs 0 through 187 run without gaps or duplicates, so an ID can serve as
 * a zero-based position in a table of TEXT_COUNT entries. Texts left out of the build all share
 * -2, and -1 marks an invalid ID, so neither is ever a valid position. Because every field is a
 * constant expression, the Java compiler copies its value into each class that reads it. Changing
 * a value here means recompiling those classes as well.
 */
package com.talriro.androidafun;

/**
 * Declared as an interface holding only constants, so any class that implements it can use the IDs
 * without qualification. There are no methods to call and no state to set up.
 */
public interface TextIDs {

    // Enable/Disable multi language support
    public static final boolean MULTI_LANGUAGE_BUILD = true;
    /**
     * A resource file name for the language data, used as an opaque string. Like the other fields,
     * it is inlined wherever it is read, so renaming the file means recompiling the code that uses
     * it.
     */
    public static final String LANGUAGE_BINARY_FILE = "l";
    /**
     * Holds the same value, -2, as the excluded text IDs below. Code that compares a value against
     * -2 cannot tell this setting apart from an excluded text.
     */
    public static final int ENCODING_MAP = -2;
    /**
     * Equals the highest valid ID plus one: the last ID, 187, plus 1 gives 188. A new text must
     * take ID 188, and this count must then rise to 189. Otherwise a check such as id < TEXT_COUNT
     * would reject the new entry.
     */
    public static final int TEXT_COUNT = 188;
    /**
     * Every text below that maps to -2 is absent from this build. Lookups must check for negative
     * IDs first. If such an ID is used directly as an array index, Java throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int TID_INVALID_TEXT_NOT_INCLUDED = -2;
    /**
     * These IDs all hold the same value, so they cannot be told apart at run time. Any two of them
     * placed as case labels in one switch would fail to compile as duplicate labels.
     */
    public static final int TID_GAME_CONGRATULATIONS = -2;
    public static final int TID_GAME_HIGH_SCORE_TABLE = -2;
    public static final int TID_GEN_ABOUT_TEXT_2_IPHONE = -2;
    public static final int TID_GEN_ABOUT_TEXT_FREE_IPHONE = -2;
    public static final int TID_GEN_ACCELEROMETER_LABEL_TEXT = -2;
    public static final int TID_GEN_CHEATS_ENABLED = -2;
    public static final int TID_GEN_INVALID_ASPECT_RATIO = -2;
    public static final int TID_GEN_LOADING = -2;
    public static final int TID_GEN_MUSIC = -2;
    public static final int TID_GEN_NOKIA_DISCLAIMER_SCREEN = -2;
    public static final int TID_GEN_NOKIA_DISCLAIMER_SK_SKIP = -2;
    public static final int TID_GEN_SK_EDIT = -2;
    public static final int TID_GEN_SK_ERASE = -2;
    public static final int TID_GEN_SOUNDS_MUTED = -2;
    public static final int TID_GEN_VOLUME = -2;
    public static final int TID_HS_HIGH_SCORES = -2;
    public static final int TID_NETWORK_TERM_CONNECTION_QUERY_LONG_STANDARD_CHARGE = -2;
    public static final int TID_NETWORK_TERM_CONNECTION_QUERY_LONG_THREE_UK_IT = -2;
    public static final int TID_NETWORK_TERM_CONNECTION_QUERY_SHORT_O2_UK = -2;
    public static final int TID_NETWORK_TERM_CONNECTION_QUERY_SHORT_STANDARD_CHARGE = -2;
    public static final int TID_NETWORK_TERM_CONNECTION_QUERY_SHORT_THREE_UK_IT = -2;
    public static final int TID_NETWORK_TERM_FREE_CHARGE = -2;
    public static final int TID_TAF_MESSAGE = -2;
    public static final int TID_TAF_TELL_A_FRIEND = -2;
    /**
     * Sits one above the excluded marker and one below the first real ID. A single id < 0 test
     * therefore rejects both the invalid and the excluded cases.
     */
    public static final int TID_INVALID = -1;
    /**
     * The valid range starts here at 0. Each following constant is exactly one more than the one
     * before, so a constant's value equals its position in the text table.
     */
    public static final int TID_LANGUAGE_NAME = 0;
    public static final int TID_LANGUAGE_CODE = 1;
    /**
     * Soft-key labels fill IDs 2 through 15 in one unbroken run, from OK at 2 to SKIP at 15.
     */
    public static final int TID_GEN_SK_OK = 2;
    public static final int TID_GEN_SK_SELECT = 3;
    public static final int TID_GEN_SK_EXIT = 4;
    public static final int TID_GEN_SK_BACK = 5;
    public static final int TID_GEN_SK_MENU = 6;
    public static final int TID_GEN_SK_YES = 7;
    public static final int TID_GEN_SK_NO = 8;
    public static final int TID_GEN_SK_CANCEL = 9;
    public static final int TID_GEN_SK_NEXT = 10;
    public static final int TID_GEN_SK_CHANGE = 11;
    public static final int TID_GEN_SK_DONE = 12;
    public static final int TID_GEN_SK_PAUSE = 13;
    public static final int TID_GEN_SK_CONTINUE = 14;
    public static final int TID_GEN_SK_SKIP = 15;
    /**
     * General menu and dialog texts follow directly, starting at 16, with no gap after the
     * soft-key run.
     */
    public static final int TID_GEN_EXIT_CONFIRMATION = 16;
    public static final int TID_GEN_ABOUT_TEXT = 17;
    public static final int TID_GEN_ABOUT_TEXT_FREE_TRIAL = 18;
    public static final int TID_GEN_PLEASE_CONFIRM = 19;
    public static final int TID_GEN_ABOUT_TEXT_2_DC = 20;
    public static final int TID_GEN_PLAY = 21;
    public static final int TID_GEN_CONTINUE = 22;
    public static final int TID_GEN_SETTINGS = 23;
    public static final int TID_GEN_OPTIONS = 24;
    public static final int TID_GEN_SOUND = 25;
    public static final int TID_GEN_SOUND_EFFECTS = 26;
    public static final int TID_GEN_ON = 27;
    public static final int TID_GEN_OFF = 28;
    public static final int TID_GEN_VIBRATION = 29;
    public static final int TID_GEN_LANGUAGE = 30;
    public static final int TID_GEN_RESET_GAME = 31;
    public static final int TID_GEN_RESET_GAME_CONFIRMATION = 32;
    public static final int TID_GEN_INSTRUCTIONS = 33;
    public static final int TID_GEN_INFORMATION = 34;
    public static final int TID_GEN_CONTROLS = 35;
    public static final int TID_GEN_GAME_RULES = 36;
    public static final int TID_GEN_GAME_MODES = 37;
    public static final int TID_GEN_ABOUT = 38;
    public static final int TID_GEN_PAUSE = 39;
    public static final int TID_GEN_ENABLE_SOUNDS = 40;
    public static final int TID_GEN_PAUSE_MENU_EXIT_CONFIRMATION = 41;
    public static final int TID_DEMO_GET_THE_GAME = 42;
    public static final int TID_GMG_GET_MORE_GAMES = 43;
    public static final int TID_GMFG_1_GET_MORE_FREE_GAMES = 44;
    public static final int TID_GMG_MULTI_LINK_CONFIRMATION = 45;
    public static final int TID_GEN_GET_PREMIUM = 46;
    public static final int TID_GEN_PLAY_BONUS_LEVEL = 47;
    /**
     * Game-specific texts start at 48. Each game mode has its own ID, 51 through 56, and each of
     * the three leaderboard headers, 72 through 74, has one too.
     */
    public static final int TID_GAME_TITLE = 48;
    public static final int TID_GAME_PREVIOUS_SCORE = 49;
    public static final int TID_GAME_BEST_SCORE = 50;
    public static final int TID_GAME_MODE_JUNGLE_SWAP = 51;
    public static final int TID_GAME_MODE_JUNGLE_FRUITS = 52;
    public static final int TID_GAME_MODE_SWAP = 53;
    public static final int TID_GAME_MODE_FRUITS = 54;
    public static final int TID_GAME_MODE_SEEDS = 55;
    public static final int TID_GAME_MODE_JUNGLE_SEEDS = 56;
    public static final int TID_GAME_PLAY = 57;
    public static final int TID_GAME_VOTE = 58;
    public static final int TID_GAME_VOTE_DESCRIPTION = 59;
    public static final int TID_GAME_VOTE_REWARD = 60;
    public static final int TID_GAME_VOTE_REWARD_POINTS = 61;
    public static final int TID_GAME_VOTE_REWARD_COINS = 62;
    public static final int TID_GAME_COMBO = 63;
    public static final int TID_GAME_MATCH = 64;
    public static final int TID_GAME_TIMEUP = 65;
    public static final int TID_GAME_LEVELUP = 66;
    public static final int TID_GAME_XPBONUS = 67;
    public static final int TID_GAME_SCOREBONUS = 68;
    public static final int TID_GAME_NOMT_COINS_INSUFFICIENT = 69;
    public static final int TID_GAME_NOMT_COINS_LIMITED = 70;
    public static final int TID_GAME_LEADERBOARD_YOU = 71;
    public static final int TID_GAME_LEADERBOARD_JFRUITS_HEADER = 72;
    public static final int TID_GAME_LEADERBOARD_JSEEDS_HEADER = 73;
    public static final int TID_GAME_LEADERBOARD_JSWAP_HEADER = 74;
    public static final int TID_GAME_JSEEDS_GAMEOVER = 75;
    public static final int TID_GAME_LOADING = 76;
    public static final int TID_GAME_MT_COINS_INSUFFICIENT = 77;
    public static final int TID_GAME_MT_COINS_LIMITED = 78;
    public static final int TID_GAME_MT_NOADS = 79;
    public static final int TID_GAME_HELP = 80;
    public static final int TID_GAME_CONTINUE = 81;
    public static final int TID_GAME_RESULT = 82;
    public static final int TID_GAME_SCORE = 83;
    public static final int TID_GAME_LEVEL = 84;
    public static final int TID_GAME_XP = 85;
    public static final int TID_GAME_RESULT_COINSREWARD = 86;
    public static final int TID_DAILY_REWARD_HEADER = 87;
    public static final int TID_DAILY_REWARD_PICK = 88;
    public static final int TID_DAILY_REWARD_RESULT = 89;
    /**
     * The loading tips form runs of consecutive IDs: seven general tips at 90–96, then five each
     * for the three modes. A tip can be reached by offset from the first of its run. For example,
     * TID_LOADING_JFRUITS_TIP1 + 2 = 97 + 2 = 99, which is TID_LOADING_JFRUITS_TIP3.
     */
    public static final int TID_LOADING_GENERAL_TIP1 = 90;
    public static final int TID_LOADING_GENERAL_TIP2 = 91;
    public static final int TID_LOADING_GENERAL_TIP3 = 92;
    public static final int TID_LOADING_GENERAL_TIP4 = 93;
    public static final int TID_LOADING_GENERAL_TIP5 = 94;
    public static final int TID_LOADING_GENERAL_TIP6 = 95;
    public static final int TID_LOADING_GENERAL_TIP7 = 96;
    public static final int TID_LOADING_JFRUITS_TIP1 = 97;
    public static final int TID_LOADING_JFRUITS_TIP2 = 98;
    public static final int TID_LOADING_JFRUITS_TIP3 = 99;
    public static final int TID_LOADING_JFRUITS_TIP4 = 100;
    public static final int TID_LOADING_JFRUITS_TIP5 = 101;
    public static final int TID_LOADING_JSEEDS_TIP1 = 102;
    public static final int TID_LOADING_JSEEDS_TIP2 = 103;
    public static final int TID_LOADING_JSEEDS_TIP3 = 104;
    public static final int TID_LOADING_JSEEDS_TIP4 = 105;
    public static final int TID_LOADING_JSEEDS_TIP5 = 106;
    public static final int TID_LOADING_JSWAP_TIP1 = 107;
    public static final int TID_LOADING_JSWAP_TIP2 = 108;
    public static final int TID_LOADING_JSWAP_TIP3 = 109;
    public static final int TID_LOADING_JSWAP_TIP4 = 110;
    public static final int TID_LOADING_JSWAP_TIP5 = 111;
    /**
     * Instruction texts use IDs 112–124. The JSEEDS block has four description entries, 118–121,
     * while JFRUITS and JSWAP have two each.
     */
    public static final int TID_INSTRUCTIONS_OVERVIEW_HEADER = 112;
    public static final int TID_INSTRUCTIONS_OVERVIEW_DESC = 113;
    public static final int TID_INSTRUCTIONS_JFRUITS_HEADER = 114;
    public static final int TID_INSTRUCTIONS_JFRUITS_DESC_GAMEPLAY = 115;
    public static final int TID_INSTRUCTIONS_JFRUITS_DESC_COMBO = 116;
    public static final int TID_INSTRUCTIONS_JSEEDS_HEADER = 117;
    public static final int TID_INSTRUCTIONS_JSEEDS_DESC_GAMEPLAY = 118;
    public static final int TID_INSTRUCTIONS_JSEEDS_DESC_ROTATE = 119;
    public static final int TID_INSTRUCTIONS_JSEEDS_DESC_DROP = 120;
    public static final int TID_INSTRUCTIONS_JSEEDS_DESC_COMBO = 121;
    public static final int TID_INSTRUCTIONS_JSWAP_HEADER = 122;
    public static final int TID_INSTRUCTIONS_JSWAP_DESC_GAMEPLAY = 123;
    public static final int TID_INSTRUCTIONS_JSWAP_DESC_COMBO = 124;
    public static final int TID_GAME_STORE = 125;
    /**
     * Store texts run from 125 to 132. These IDs name only the labels and descriptions; nothing in
     * this interface holds prices or amounts.
     */
    public static final int TID_STORE_VG_ITEM1 = 126;
    public static final int TID_STORE_VG_ITEM1_DESC = 127;
    public static final int TID_STORE_VC_COINS = 128;
    public static final int TID_STORE_VC_COINS_FREE = 129;
    public static final int TID_STORE_VC_BONUSXP = 130;
    public static final int TID_STORE_VC_DESC = 131;
    public static final int TID_STORE_VC_ADD = 132;
    public static final int TID_POWERUPS_HEADER = 133;
    public static final int TID_GAME_POWERUP_LOCKED = 134;
    public static final int TID_GAME_POWERUP_LOCKED_DESC = 135;
    public static final int TID_GAME_POWERUP_UNLOCKED = 136;
    /**
     * Power-up names and descriptions alternate. Each name has an odd ID and its description is
     * always name + 1, as in FREEZETIME 137 and FREEZETIME_DESC 138, through SUPERSEED 153 and
     * 154. Inserting one entry here would shift every later ID and break this pairing.
     */
    public static final int TID_POWERUP_FREEZETIME = 137;
    public static final int TID_POWERUP_FREEZETIME_DESC = 138;
    public static final int TID_POWERUP_PLUSXP = 139;
    public static final int TID_POWERUP_PLUSXP_DESC = 140;
    public static final int TID_POWERUP_SCOREBOOST = 141;
    public static final int TID_POWERUP_SCOREBOOST_DESC = 142;
    public static final int TID_POWERUP_FRUITBOMB = 143;
    public static final int TID_POWERUP_FRUITBOMB_DESC = 144;
    public static final int TID_POWERUP_TWINKLE = 145;
    public static final int TID_POWERUP_TWINKLE_DESC = 146;
    public static final int TID_POWERUP_RHINORUSH = 147;
    public static final int TID_POWERUP_RHINORUSH_DESC = 148;
    public static final int TID_POWERUP_ROAR = 149;
    public static final int TID_POWERUP_ROAR_DESC = 150;
    public static final int TID_POWERUP_TAILBOMB = 151;
    public static final int TID_POWERUP_TAILBOMB_DESC = 152;
    public static final int TID_POWERUP_SUPERSEED = 153;
    public static final int TID_POWERUP_SUPERSEED_DESC = 154;
    /**
     * Seven message texts sit at 155–161. A message number n from 1 to 7 maps to TID_FB_MESSAGE_1
     * + n - 1; for example, n = 4 gives 158.
     */
    public static final int TID_FB_MESSAGE_1 = 155;
    public static final int TID_FB_MESSAGE_2 = 156;
    public static final int TID_FB_MESSAGE_3 = 157;
    public static final int TID_FB_MESSAGE_4 = 158;
    public static final int TID_FB_MESSAGE_5 = 159;
    public static final int TID_FB_MESSAGE_6 = 160;
    public static final int TID_FB_MESSAGE_7 = 161;
    /**
     * Only the get-more-games variants have real IDs, 162–165. The connection-query variants
     * listed with them all map to -2 above.
     */
    public static final int TID_NETWORK_TERM_GET_MORE_GAMES_QUERY_STANDARD_CHARGE = 162;
    public static final int TID_NETWORK_TERM_GET_MORE_GAMES_QUERY_THREE_UK_IT = 163;
    public static final int TID_NETWORK_TERM_GET_MORE_GAMES_QUERY_O2_UK = 164;
    public static final int TID_NETWORK_TERM_GET_MORE_GAMES_QUERY_VODAFONE_DE = 165;
    /**
     * The thousands separator is stored as a text, so its character can differ between languages
     * like any other entry.
     */
    public static final int TID_GEN_NUMBER_THOUSANDS_SEPARATOR = 166;
    public static final int TID_GEN_SK_GET_IT_BROWSE = 167;
    public static final int TID_ML_GMG_LANGUAGE_COUNTRY_CODE = 168;
    public static final int TID_GMG_NOLINK = 169;
    public static final int TID_GMG_ERROR = 170;
    public static final int TID_DEMO_START_MSG = 171;
    public static final int TID_DEMO_PLAY_COUNT = 172;
    public static final int TID_DEMO_EXPIRED_MSG = 173;
    public static final int TID_DEMO_END_MSG = 174;
    public static final int TID_GEN_SK_GET_IT = 175;
    public static final int TID_DEMO_BROWSER = 176;
    public static final int TID_DEMO_BROWSER_GET_THE_GAME = 177;
    public static final int TID_DEMO_NO_BROWSER = 178;
    public static final int TID_DEMO_DEMO = 179;
    /**
     * The get-more-games texts come in pairs, each body text followed by its title: 180/181,
     * 182/183, 184/185 and 186/187. Each title is its text ID + 1.
     */
    public static final int TID_GMG_MONK_TEXT = 180;
    public static final int TID_GMG_MONK_TITLE = 181;
    public static final int TID_GMG_HAUNTED_TEXT = 182;
    public static final int TID_GMG_HAUNTED_TITLE = 183;
    public static final int TID_GMG_CLUB_TEXT = 184;
    public static final int TID_GMG_CLUB_TITLE = 185;
    public static final int TID_GMG_TORNEDOR_GENERIC_TEXT = 186;
    /**
     * The last valid ID, 187, equals TEXT_COUNT - 1. Any text added after it must keep this
     * relation true.
     */
    public static final int TID_GMG_TORNEDOR_GENERIC_TITLE = 187;
}
