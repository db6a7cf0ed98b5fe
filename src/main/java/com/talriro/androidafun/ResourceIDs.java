/*
 * Names every sound, animation, font, pixel-data block and palette the game refers to as an int,
 * and sets the boolean switches the rendering code reads. Sound IDs come from the R.raw class that
 * the Android build generates. The other IDs are literals laid out in numbered runs, and many
 * names are set to RID_INVALID (-1) rather than to a real number. The interface has only constant
 * fields, so it holds no state and needs no call order. Literal int, boolean and String values
 * here are compile-time constants that javac copies into each class that reads them, so editing
 * one means rebuilding those readers too.
 */
package com.talriro.androidafun;

/**
 * Declares no methods, so implementing it only brings the names into scope unqualified; other
 * classes write ResourceIDs.NAME. Every field of an interface is implicitly public, static and
 * final, so the mixed "final static" and "static final" orderings below make no difference.
 */
public interface ResourceIDs
{

	/**
	 * Sentinel for an ID with nothing behind it. Dozens of constants below are assigned this same
	 * value, so they all compare equal to each other and to -1. A caller must test against
	 * RID_INVALID before using an ID, because -1 passes through the compiler like any other int.
	 * Every literal run in this file is positive, so -1 cannot collide with them.
	 */
	public final static int RID_INVALID = -1;
	/**
	 * 0X10000 is 65536, and the heavy font graphic below takes the very next value, 0X10001, so
	 * this number's neighbour is already in use. These IDs are plain ints with no type tag, so
	 * nothing stops a menu-flow ID being passed where an image ID is expected.
	 */
	public final static int RID_MENU_FLOW = 0X10000;
	/**
	 * From here the sound IDs are references into R.raw, which the Android build generates from
	 * files under res/raw. Their numbers are assigned at build time and can shift when raw files
	 * are added or removed, so keep the constant and never a copied number, for example in saved
	 * data.
	 */
	public final static int RID_BIRD_HAPPY = R.raw.jseeds_bird_happy;
	/**
	 * The constant name and the raw file it points to often differ in wording, so the mapping
	 * cannot be read from the names alone. To change which audio plays for an ID, change the R.raw
	 * reference here and every user of the constant follows.
	 */
	public final static int RID_BLAST = R.raw.fruit_seed_eat;
	public final static int RID_BOMB_EFFECT = R.raw.bomb;
	public final static int RID_COMBO_EFFECT = R.raw.lsetpiece_select;
	public final static int RID_COUNT_DOWN_EFFECT = R.raw.countdown;
	public final static int RID_DAILY_REWARD = R.raw.a_daily_reward;
	public final static int RID_DASH_EFFECT = R.raw.lrhino_rush;
	public final static int RID_FREEZE_EFFECT = R.raw.freeze_time;
	/**
	 * RID_GAME_FRUITS, RID_GAME_SEEDS and RID_GAME_SWAP each point at a different raw file, so any
	 * one of them can be retargeted without affecting the other two.
	 */
	public final static int RID_GAME_FRUITS = R.raw.a_jungle_fruits;
	public final static int RID_GAME_RESULT_SCREEN = R.raw.a_gameover_result;
	public final static int RID_GAME_SEEDS = R.raw.a_jungle_seeds;
	public final static int RID_GAME_SWAP = R.raw.a_jungle_swap;
	public final static int RID_GAME_TIME_LAPSE = R.raw.a_time_lapse;
	public final static int RID_GAME_VOTING_SCREEN = R.raw.a_voting_screen;
	public final static int RID_HEDGEHOG_HAPPY = R.raw.hedgehog_happy;
	public final static int RID_LEVEL_UP_EFFECT = R.raw.levelup;
	public final static int RID_MONKEY_IDLE_HAPPY = R.raw.lmonkey;
	public final static int RID_RESULT_EFFECT = R.raw.lresult_screen_info;
	public final static int RID_REWARD_RESULT_EFFECT = R.raw.daily_reward_result;
	public final static int RID_ROAR_EFFECT = R.raw.lroar;
	public final static int RID_SCORE_XP_BOOST_EFFECT = R.raw.lscore_xp_boost;
	public final static int RID_SEEDS_ROTATE = R.raw.block_rotate;
	public final static int RID_SEEDS_SWIPE = R.raw.lseed_swipe;
	public final static int RID_SELECT_EFFECT = R.raw.coin_gain_use;
	/**
	 * Points at a raw file that no other constant in this block uses, so retargeting it changes
	 * only this one ID.
	 */
	public final static int RID_SND_EFFECT_VOLUME_CHANGED = R.raw.a_fx_click_16;
	/**
	 * RID_SND_TITLE, RID_SND_GAME and RID_TITLE_MENU all hold R.raw.a_title_menu, so the three are
	 * equal ints. A test such as id == RID_SND_GAME is also true for the other two. Giving one of
	 * them a different sound means pointing that one at another R.raw entry, not editing the
	 * shared file.
	 */
	public final static int RID_SND_TITLE = R.raw.a_title_menu;
	public final static int RID_SND_GAME = R.raw.a_title_menu;
	public final static int RID_SPARK_EFFECT = R.raw.lspark;
	public final static int RID_SUPER_BLOCK_EFFECT = R.raw.lsuper_seed;
	public final static int RID_SWAP_EAT = R.raw.lswap_travel;
	public final static int RID_SWAP_POSITIONS = R.raw.lposition_swap;
	public final static int RID_TIME_OUT = R.raw.failed;
	public final static int RID_TITLE_MENU = R.raw.a_title_menu;
	/**
	 * Font data and font graphic are separate IDs with no fixed offset between them. For the heavy
	 * font the data is 0X20000 and the graphic 0X10001. The UNSELECTED_2 variant reverses the
	 * order, with its graphic at 0X20001 and its data at 0X20002. Pair them by name, not by adding
	 * or subtracting one.
	 */
	public final static int RID_DAT_FONT_HEAVY = 0X20000;
	public final static int RID_GFX_FONT_HEAVY = 0X10001;
	public final static int RID_DAT_FONT_HEAVY_UNSELECTED_2 = 0X20002;
	public final static int RID_GFX_FONT_HEAVY_UNSELECTED_2 = 0X20001;
	/**
	 * The light and small fonts use 0X30000 to 0X30003, with the graphic first and then the data
	 * in each pair. The light graphic is 0X30000 and its data 0X30001; the small graphic is
	 * 0X30002 and its data 0X30003.
	 */
	public final static int RID_DAT_FONT_LIGHT = 0X30001;
	public final static int RID_GFX_FONT_LIGHT = 0X30000;
	public final static int RID_DAT_FONT_SMALL = 0X30003;
	public final static int RID_GFX_FONT_SMALL = 0X30002;
	/**
	 * 0X30004 through 0X30009 continue the same run one step at a time. The last of them,
	 * RID_GFX_GMG_CLUB at 0X30009, is 196617. The smallest animation ID below, ANM_SOUND_ICON, is
	 * 196618, so no free number is left between them; a new ID must take a value outside both
	 * runs.
	 */
	public final static int RID_GFX_LEFT_ARROW = 0X30004;
	public final static int RID_GFX_RIGHT_ARROW = 0X30005;
	public final static int RID_GMG_BINARY_RESOURCE = 0X30006;
	public final static int RID_GFX_GMG_MONK = 0X30007;
	public final static int RID_GFX_GMG_HAUNTED = 0X30008;
	public final static int RID_GFX_GMG_CLUB = 0X30009;
	/**
	 * From here a batch of IDs is set to RID_INVALID. Being constant -1, they are
	 * indistinguishable by value, and any lookup keyed on one of them needs the sentinel check
	 * first.
	 */
	public static final int RID_DAT_FONT_SOFTKEY = RID_INVALID;
	public static final int RID_GFX_FONT_SOFTKEY = RID_INVALID;
	public static final int RID_GFX_SOFTKEY_RETURN = RID_INVALID;
	public static final int RID_SND_EMPTY = RID_INVALID;
	public static final int RID_GFX_VIRTUAL_KEY_PAD = RID_INVALID;
	public static final int RID_GFX_LETTERBOX_TILE = RID_INVALID;
	public static final int RID_GFX_PREVIEW_TAG = RID_INVALID;
	public static final int RID_GFX_FREE_TRIAL_LOGO = RID_INVALID;
	public static final int RID_GFX_MOUSE_POINTER_IMAGE = RID_INVALID;
	/**
	 * Unlike the names around it, RID_SOFT_KEY_PRESS points at a real raw sound. It therefore
	 * passes an RID_INVALID check, while RID_SND_EMPTY above does not.
	 */
	public final static int RID_SOFT_KEY_PRESS = R.raw.lsoft_key_press;
	public final static int RID_LOCALIZATION_MAPPING = RID_INVALID;
	public static final int IMG_SOFTKEY_ICON = RID_INVALID;
	public static final int RID_TEXTURE_IDS = RID_INVALID;
	/**
	 * Written as a literal, not computed from the constants in this file. Nothing here keeps it in
	 * step with the image IDs, so adding or removing one means updating this number by hand.
	 */
	public static final int NUMBER_OF_IMAGES = 9;
	/**
	 * These three booleans, like the RENDERABLE_ flags further down, are compile-time constants.
	 * javac folds a test such as if (USE_UNPACKED_RESOURCES) to a fixed branch and may leave the
	 * dead branch out of the bytecode. Because the value is copied into each reading class,
	 * flipping a flag needs those classes rebuilt.
	 */
	public static final boolean PIXEL_FORMAT = true;
	public static final boolean ALPHA_FRAMES = true;
	public static final boolean USE_UNPACKED_RESOURCES = true;
	/**
	 * A one-character name kept as a compile-time String constant; readers get the literal
	 * inlined, like the ints above.
	 */
	public static final String RESOURCE_BINARY_FILE = "r";
	/**
	 * Animation IDs start here. Unlike the hex IDs above they are written in decimal, and every
	 * one that is not RID_INVALID lies between 196618 and 196684 or between 262144 and 262444.
	 * Declaration order does not follow value order: ANM_WHITE_FLASH is 262375 and the next name,
	 * ANM_RUMBLE_BOX, is 262264. Never derive one ID from its neighbour's position.
	 */
	public static final int ANM_RIPPLE_ANIMATION_1 = 262219;
	public static final int ANM_WHITE_FLASH = 262375;
	public static final int ANM_RUMBLE_BOX = 262264;
	public static final int ANM_HUD_BAR_FILLER_PARTICAL = 262374;
	/**
	 * The six bomb particles do not follow their suffixes: _1 is 262361, _2 262356, _3 262358, _4
	 * 262360, _5 262357 and _6 262359. Together they fill 262356 to 262361, so a loop over that
	 * range reaches all six, but not in suffix order.
	 */
	public static final int ANM_BOMB_PARTICLE_4 = 262360;
	public static final int ANM_BOMB_PARTICLE_3 = 262358;
	public static final int ANM_BOMB_PARTICLE_6 = 262359;
	public static final int ANM_BEST_DEAL_ICON = 262394;
	/**
	 * ANM names set to RID_INVALID have no animation behind them. Code that plays one must check
	 * for -1 first, since the compiler treats it like any other int.
	 */
	public static final int ANM_BALL = RID_INVALID;
	public static final int ANM_FONT_LIGHT = RID_INVALID;
	public static final int ANM_FRUITS_BLOCK_DEATH_PINK = RID_INVALID;
	public static final int ANM_FRUITS_BLOCK_DEATH_BLUE = RID_INVALID;
	public static final int ANM_FONT_MENU_BLINK = RID_INVALID;
	public static final int ANM_FRUITS_BLOCK_DEATH_RED = RID_INVALID;
	public static final int ANM_GOLD_NUGGETS01 = RID_INVALID;
	public static final int ANM_PIXEL_OBJECT = RID_INVALID;
	public static final int ANM_IT = RID_INVALID;
	/**
	 * ANM_JUNGLE_FRUITS, ANM_JUNGLE_SWAP and ANM_JUNGLE_SEEDS are 262353, 262354 and 262355,
	 * consecutive values even though they are declared far apart.
	 */
	public static final int ANM_JUNGLE_FRUITS = 262353;
	public static final int ANM_BONUS_BOARD = 262409;
	/**
	 * 196668 belongs to the lower run. The shaking variants of COLOUR_APPLE, LEMON, BLUE_FRUIT,
	 * RED_APPLE and GREEN_APPLE take 196667 through 196671 in that order, while every *_DEATH
	 * variant of those five is RID_INVALID.
	 */
	public static final int ANM_LEMON_BLOCKS_SHAKING = 196668;
	public static final int ANM_BOMB_PARTICLE_2 = 262356;
	public static final int ANM_BOMB_PARTICLE_5 = 262357;
	public static final int ANM_BOMB_PARTICLE_1 = 262361;
	public static final int ANM_TAIL_BOMB_BOX = 262423;
	public static final int ANM_BUBBLE_3 = RID_INVALID;
	public static final int ANM_FONT_HEAVY = RID_INVALID;
	public static final int ANM_SEEDS_SPARK_BLOCK = 262380;
	public static final int ANM_BUTTON_SHOP = 262415;
	public static final int ANM_FRUITS_BLOCK_DEATH_GREEN = RID_INVALID;
	public static final int ANM_PT = RID_INVALID;
	/**
	 * ANM_HUD_PARTICLE_2 is 262164, one below ANM_HUD_PARTICLE_1 at 262165, so the suffix runs
	 * against the value. They are followed by ANM_HUD_BAR 262166, ANM_HUD_BAR_FILLER 262167 and
	 * ANM_HUD_BAR_FILLER_ANIMATION 262168.
	 */
	public static final int ANM_HUD_BAR = 262166;
	public static final int ANM_IPHONE_TEXT_SCREEN_LAYOUT = RID_INVALID;
	public static final int ANM_CLOCK_BOX = 262262;
	public static final int ANM_IPHONE_MAIN_MENU_BUTTONS01 = RID_INVALID;
	/**
	 * 196618 is the smallest animation value, one above RID_GFX_GMG_CLUB (0X30009, or 196617). Any
	 * constant with a smaller number belongs to a different literal run.
	 */
	public static final int ANM_SOUND_ICON = 196618;
	public static final int ANM_DIAMONDS01 = RID_INVALID;
	public static final int ANM_IPHONE_TEXT_BOX = RID_INVALID;
	public static final int ANM_TORANDO_BOX = RID_INVALID;
	public static final int ANM_SEEDS_BOMB_BLOCK = 262348;
	public static final int ANM_CHARACTER_THROWING_ANIMATION_LEFT = RID_INVALID;
	public static final int ANM_XP_BAR = RID_INVALID;
	public static final int ANM_SELECTION_CHARACTER = 262332;
	public static final int ANM_LEAF_GREEN = 262225;
	public static final int ANM_BACK_GLOW = 262308;
	public static final int ANM_HUD_BAR_SEEDS = 262239;
	public static final int ANM_LOADING_SCREEN_BG = 262403;
	public static final int ANM_SPLASH_BUBBLE = RID_INVALID;
	public static final int ANM_IPHONE_BUTTON_BACK_IDLE = RID_INVALID;
	public static final int ANM_SWAP_BLACK_CHARACTER_IDLE = RID_INVALID;
	/**
	 * The fifteen *_BLOCK_SWALLOW animations cover five colours for each of SWAP, SEEDS and
	 * FRUITS. They fill 262204 to 262218 interleaved across the three families: 262204 is SEEDS
	 * green, 262205 FRUITS yellow and 262206 SWAP green. Look them up by full name, never as a
	 * family base plus an offset.
	 */
	public static final int ANM_SWAP_BLUE_BLOCK_SWALLOW = 262210;
	public static final int ANM_OPEN_BOX_PART_4 = 262307;
	public static final int ANM_RANKING_NUMBERS = 262189;
	public static final int ANM_GRAVEL01 = RID_INVALID;
	public static final int ANM_LEAF_BLUE = 262222;
	public static final int ANM_OPEN_BOX_PART_2 = 262304;
	public static final int ANM_GREEN_APPLE_BLOCKS_DEATH = RID_INVALID;
	public static final int ANM_COMMERCE_SCREEN_NONSELECTED = 262410;
	/**
	 * The three mode boards are consecutive: FRUITS 262282, SEEDS 262283, SWAP 262284. Their
	 * TIMEOUT versions run SWAP 262322, FRUITS 262323, SEEDS 262324, so the mode order differs
	 * between the two sets.
	 */
	public static final int ANM_SWAP_BOARD = 262284;
	public static final int ANM_SEEDS_BACKGROUND = RID_INVALID;
	public static final int ANM_FRUIT_SPLASH_3 = 262371;
	public static final int ANM_LEAF_ANIM_LT_1 = RID_INVALID;
	/**
	 * ANM_COIN_1 to ANM_COIN_5 are 262293, 262294, 262286, 262289 and 262287. They are neither in
	 * suffix order nor contiguous; 262288, for instance, is ANM_COMBO_SEEDS_EFFECT. Refer to each
	 * coin by its own name.
	 */
	public static final int ANM_COIN_4 = 262289;
	/**
	 * FRUITS block idle values are RED 262198, PINK 262196, GREEN 262202, YELLOW 262201 and BLUE
	 * 262200. The SHAKING ones are GREEN 262193, RED 262194, BLUE 262195, YELLOW 262197 and PINK
	 * 262199. The colour order differs between the two sets, so one colour index cannot be added
	 * to a single base ID.
	 */
	public static final int ANM_FRUITS_BLOCK_IDLE_RED = 262198;
	public static final int ANM_SPARK_EFFECT = 262338;
	public static final int ANM_CHARACTER_TAIL_WAGGING = RID_INVALID;
	public static final int ANM_TORNADO = RID_INVALID;
	public static final int ANM_HUD_BAR_TIMER_ANIMATION = 262237;
	public static final int ANM_LEAF_ANIM_LT = RID_INVALID;
	public static final int ANM_PLUS_XP_APPEAR = 262429;
	public static final int ANM_WATERFALL_PARTICLE_1 = RID_INVALID;
	/**
	 * FRUITS and SEEDS each have OPEN_MOUTH, CHEW, IDLE, TIMED_OUT and HAPPY animations in the
	 * 262169–262177 and 262319–262320 area. SWAP's OPEN_MOUTH and TIMED_OUT sit in the lower run
	 * at 196683 and 196684. RISE_HAND is RID_INVALID for all three modes.
	 */
	public static final int ANM_FRUITS_CHARACTER_OPEN_MOUTH = 262173;
	public static final int ANM_PLAYMENU_HEADER = 262190;
	public static final int ANM_IPHONE_MENU_BUTTON_UPSELL_IDLE = RID_INVALID;
	public static final int ANM_JUNGLE_SWAP = 262354;
	public static final int ANM_SWAP_CHARACTER_SELECTION = 262311;
	public static final int ANM_MT_COINS_NO_PURCHASE_BUTTON = 262336;
	public static final int ANM_SWAP_CHARACTER_CHEW = 262145;
	public static final int ANM_ROCK01 = RID_INVALID;
	/**
	 * 196684 is the largest value in the lower run. Every number from 196618 to 196684 is taken by
	 * an ANM constant in this file, so that run has no spare slot.
	 */
	public static final int ANM_SWAP_CHARACTER_TIMED_OUT = 196684;
	public static final int ANM_MATCH_TEXT_EFFECT = 262401;
	public static final int ANM_IPHONE_MAIN_MENU_TEXTBOX_BUTTONS = RID_INVALID;
	public static final int ANM_SWAP_GREY_CHARACTER_AI = RID_INVALID;
	public static final int ANM_FRUITS_BLOCK_SHAKING_BLUE = 262195;
	public static final int ANM_HUD_BAR_FILLER_ANIMATION = 262168;
	public static final int ANM_JUNGLE_SEEDS = 262355;
	public static final int ANM_LEAF_FALL_ALL = 262227;
	public static final int ANM_BACKGROUND_EFFECT = RID_INVALID;
	public static final int ANM_CHARACTER_PUSHING_ANIMATION = 262344;
	public static final int ANM_COLOUR_APPLE_BLOCKS = 196666;
	public static final int ANM_GREEN_APPLE_BLOCKS = 196664;
	public static final int ANM_SWAP_RED_CHARACTER_AI = RID_INVALID;
	public static final int ANM_SWAP_BLUE_CHARACTER_AI = RID_INVALID;
	public static final int ANM_COMMERCE_SCREEN_SELECTED = 262411;
	public static final int ANM_BOTTOM_MIDDLE = 262243;
	public static final int ANM_BG_DULL_EFFECT = 262391;
	public static final int ANM_SWAP_SPARK_EFFECT = 262351;
	public static final int ANM_HUD_BAR_SCORE = 262238;
	public static final int ANM_OPEN_BOX_PART_3 = 262302;
	public static final int ANM_COIN_3 = 262286;
	public static final int ANM_SEEDS_WHITE_BLOCK = 262347;
	public static final int ANM_BUBBLE_5 = RID_INVALID;
	/**
	 * The main-menu pieces fill 262267 to 262276: MIDDLE_LEFT, BOTTOM_RIGHT, BOTTOM_LEFT,
	 * MIDDLE_RIGHT, TOP_LEFT, TOP_MIDDLE, TOP_BG, CLOUDS, TOP_RIGHT and WATER in value order.
	 * ANM_MAIN_MENU_MIDDLE_MIDDLE is RID_INVALID, so a grid drawn from these names must skip the
	 * centre cell.
	 */
	public static final int ANM_MAIN_MENU_BOTTOM_LEFT = 262269;
	public static final int ANM_SWAP_ROW_COLUMN_BLOCK = RID_INVALID;
	public static final int ANM_MENU_ICON_STAR = 196648;
	public static final int ANM_IPHONE_BUTTON_LEFT_HIGHLIGHT = RID_INVALID;
	/**
	 * The unprefixed layout pieces take 262242 to 262250: BOTTOM_BACK_2 262242, BOTTOM_MIDDLE
	 * 262243, BOTTOM_LEFT 262244, TOP_MIDDLE 262245, TOP_RIGHT 262246, BOTTOM_BACK_MIDDLE 262247,
	 * TOP_LEFT 262248, BOTTOM_RIGHT 262249 and BOTTOM_BACK_1 262250. Position in the name says
	 * nothing about position in the number.
	 */
	public static final int ANM_TOP_LEFT = 262248;
	public static final int ANM_SWAP_SCORE_BOOSTER_BLOCK = RID_INVALID;
	public static final int ANM_FRUITS_BLOCK_SHAKING_YELLOW = 262197;
	public static final int ANM_SWAP_BLUE_CHARACTER_DEATH = RID_INVALID;
	public static final int ANM_SWAP_BROWN_BLOCK_SWALLOW = 262218;
	public static final int ANM_SWAP_POWERUP_XP = 262428;
	public static final int ANM_MAIN_MENU_TITLE_PT = 262434;
	public static final int ANM_SWAP_BROWN_BLINK = 262301;
	public static final int ANM_SWAP_BLACK_CHARACTER_DEATH = RID_INVALID;
	public static final int ANM_POWERUP_LOCKED = 262327;
	public static final int ANM_BG_FLASH_EFFECT = 262393;
	/**
	 * The SWAP character idle and shaking animations for blue, brown, green, red and violet fill
	 * 196672 to 196681, with idle and shaking mixed together. Every SWAP *_CHARACTER_DEATH, every
	 * *_CHARACTER_AI and all three BLACK character entries are RID_INVALID.
	 */
	public static final int ANM_SWAP_GREEN_CHARACTER_IDLE = 196674;
	public static final int ANM_HUD_PARTICLE_1 = 262165;
	public static final int ANM_JUNGLE_SEEDS_CURSOR = 196663;
	public static final int ANM_FRUITS_BLOCK_SHAKING_RED = 262194;
	public static final int ANM_LION_ROAR = 262431;
	public static final int ANM_BUTTON_ADV_GAME = 262416;
	public static final int ANM_TORTOISE = 262255;
	public static final int ANM_XP_BOX = 262263;
	public static final int ANM_MAIN_MENU_TOP_BG = 262273;
	public static final int ANM_FREEZE_SCREEN = 262381;
	public static final int ANM_MENU_ICON_INSTRUCTIONS = 196632;
	public static final int ANM_HUD_BAR_TIMER_SEEDS = RID_INVALID;
	public static final int ANM_LEAF_ANIM_RT = RID_INVALID;
	public static final int ANM_FRUITS_BLOCK_SHAKING_PINK = 262199;
	public static final int ANM_MT_BAR = 262439;
	public static final int ANM_SWAP_BOMB_BLOCK = 262278;
	public static final int ANM_SEEDS_GAMEPLAY_GRID = RID_INVALID;
	public static final int ANM_TOP_MIDDLE = 262245;
	public static final int ANM_MAIN_MENU_MIDDLE_MIDDLE = RID_INVALID;
	public static final int ANM_LEAF_ANIM_RT_1 = RID_INVALID;
	public static final int ANM_SWAP_XP_BLOCK = RID_INVALID;
	/**
	 * The nine leaderboard portraits lie between 262178 and 262192 out of suffix order: _1 262185,
	 * _2 262186, _3 262178, _4 262179, _5 262191, _6 262192, _7 262184, _8 262181 and _9 262187.
	 * An index n can only become a portrait ID through a table built from these names, not through
	 * arithmetic.
	 */
	public static final int ANM_LEADERBOARD_PORTRAIT_1 = 262185;
	public static final int ANM_FRUITS_XP_BLOCK = RID_INVALID;
	public static final int ANM_SEEDS_TARZON_BLOCK = RID_INVALID;
	public static final int ANM_PLAYMENU_RESULTSCREEN_BACKGROUND = RID_INVALID;
	public static final int ANM_MAIN_MENU_BOTTOM_RIGHT = 262268;
	public static final int ANM_FRUITS_ROW_COLUMN_BLOCK = RID_INVALID;
	public static final int ANM_SWAP_RED_BLOCK_SWALLOW = 262212;
	public static final int ANM_SEEDS_BLUE_BLOCK_SWALLOW = 262216;
	public static final int ANM_COLOUR_APPLE_BLOCKS_DEATH = RID_INVALID;
	public static final int ANM_IPHONE_LOGO_IT = RID_INVALID;
	public static final int ANM_LEAF_FALL_BLUE = 262231;
	public static final int ANM_BUBBLE_1 = RID_INVALID;
	public static final int ANM_BUTTON_GMG_BROWSER = 262155;
	public static final int ANM_IPHONE_BUTTON_BACK_HIGHLIGHT = RID_INVALID;
	public static final int ANM_FRUITS_BLUE_BLOCK_SWALLOW = 262207;
	/**
	 * Each button has a separate _HIGHLIGHT constant at no fixed offset. BACK 262158 pairs with
	 * highlight 262149, HOME 262147 with 262150, PLAY 262258 with 262259, ADD_COINS 262261 with
	 * 262260 and SHOP 262415 with 262413. Pair them by name in a table rather than by adding a
	 * step.
	 */
	public static final int ANM_BUTTON_BACK = 262158;
	public static final int ANM_RED_APPLE_BLOCKS = 196665;
	public static final int ANM_SWAP_CHARACTER_HAPPY = 262318;
	public static final int ANM_CONFIRMATION_SCREEN_BG = RID_INVALID;
	public static final int ANM_SEEDS_SCORE_HUD = RID_INVALID;
	public static final int ANM_FRUITS_CHARACTER_CHEW = 262169;
	public static final int ANM_LEAF_YELLOW = 262233;
	public static final int ANM_SEEDS_BOMB_EFFECT = 262349;
	/**
	 * The daily-reward layout is split across two areas: BOTTOM_RIGHT 262312, BOTTOM_MIDDLE
	 * 262313, BOTTOM_LEFT 262314, TOP_LEFT 262315 and TOP_RIGHT 262316 sit together, while
	 * TOP_MIDDLE is 262437. The _1 variants of BOTTOM_RIGHT and BOTTOM_LEFT are 262325 and 262326,
	 * and the coin is 262329.
	 */
	public static final int ANM_DAILY_REWARD_BOTTOM_MIDDLE = 262313;
	public static final int ANM_IPHONE_BUTTON_UPSALE_IDLE = RID_INVALID;
	public static final int ANM_IPHONE_TEXT_SCROLLING_BAR = RID_INVALID;
	public static final int ANM_BUTTON_SOUND_NO_HIGHLIGHT = 262160;
	public static final int ANM_HUD_BAR_TIMER_ANIMATION_SEEDS = RID_INVALID;
	public static final int ANM_LEADERBOARD_PORTRAIT_3 = 262178;
	public static final int ANM_PLUS_XP_BAR_GLOW = 262395;
	public static final int ANM_PLAYMENU_LEADERBOARD_SCORE = RID_INVALID;
	public static final int ANM_LEADERBOARD_PORTRAIT_5 = 262191;
	public static final int ANM_SEEDS_VIOLET_BLOCK_SWALLOW = 262208;
	public static final int ANM_LEAF_RED = 262221;
	public static final int ANM_DAILY_REWARD_BOTTOM_LEFT_1 = 262326;
	public static final int ANM_MENU_ICON_RESET = 196645;
	public static final int ANM_IPHONE_MAIN_MENU_LAYOUT01_LITE = RID_INVALID;
	public static final int ANM_SWAP_RUMBLE_BLOCK = RID_INVALID;
	/**
	 * The dash blocks are FRUITS 262376, SWAP 262377 and SEEDS 262378, with ANM_DASH_BOX right
	 * after at 262379. The spark blocks do not line up the same way: SWAP 262339 and FRUITS 262340
	 * sit together, but SEEDS is 262380.
	 */
	public static final int ANM_FRUITS_DASH_BLOCK = 262376;
	public static final int ANM_SWAP_VIOLET_CHARACTER_SHAKING = 196679;
	public static final int ANM_COMBO_TEXT_EFFECT = 262400;
	public static final int ANM_SWAP_CHARACTER_OPEN_MOUTH = 196683;
	public static final int ANM_IPHONE_MENU_BUTTON_HIGHLIGHT = RID_INVALID;
	public static final int ANM_LEADERBOARD_BG_TRANSITION = RID_INVALID;
	public static final int ANM_IPHONE_TEXT_SCROLLING_ICON = RID_INVALID;
	public static final int ANM_LEADERBOARD_PORTRAIT_6 = 262192;
	public static final int ANM_MENU_ICON_MAIN_MENU = 196640;
	public static final int ANM_SEEDS_BOARD = 262283;
	public static final int ANM_IPHONE_BUTTON_CONTINUE_IDLE = RID_INVALID;
	/**
	 * ANM_TITLE_SPLASH is in the lower run at 196620, while its _SP, _PT and _IT variants are
	 * 262440, 262441 and 262442 in the upper run. The main-menu title splits the same way: the
	 * base is 196621, while _PT, _SP and _IT are 262434, 262435 and 262436.
	 */
	public static final int ANM_TITLE_SPLASH = 196620;
	public static final int ANM_BUTTON_MUSIC_ENABLE = 262406;
	public static final int ANM_MAIN_MENU_WATER = 262276;
	public static final int ANM_BLUE_FRUIT_BLOCKS_SHAKING = 196669;
	public static final int ANM_SWAP_STOP_TIME_BLOCK = RID_INVALID;
	public static final int ANM_DAILY_REWARD_TOP_MIDDLE = 262437;
	public static final int ANM_BLUE_FRUIT_BLOCKS = 196662;
	public static final int ANM_BUBBLE_4 = RID_INVALID;
	public static final int ANM_FRUITS_BOARD = 262282;
	public static final int ANM_PLAYMENU_LEADERBOARD_SCORE_FILLER = RID_INVALID;
	public static final int ANM_BOMB_BOX = 262266;
	public static final int ANM_IPHONE_LOGO_DE = RID_INVALID;
	public static final int ANM_POWERUP_LOCK = 262433;
	public static final int ANM_GAME_BOARD = 262220;
	public static final int ANM_TITLE_SPLASH_SP = 262440;
	/**
	 * 262144, or 0x40000, is the smallest value in the upper run. ANM_SWAP_CHARACTER_CHEW is
	 * 262145 and ANM_GAME_LOOP_BOARD 262146, right after it.
	 */
	public static final int ANM_SWAP_CHARACTER_IDLE = 262144;
	public static final int ANM_BUTTON_GMFG = 262418;
	public static final int ANM_SPARK_2 = 262387;
	public static final int ANM_SWAP_BROWN_CHARACTER_SHAKING = 196673;
	public static final int ANM_GAME_BOARD_GRID = 262280;
	public static final int ANM_TORNEDOR_SPLASH = 196619;
	public static final int ANM_FRUITS_CHARACTER_HAPPY = 262320;
	public static final int ANM_FRUITS_RUMBLE_BLOCK = RID_INVALID;
	/**
	 * The ten scroll-arrow states take 196622 to 196631 in this order: UP, UP_PRESSED, UP_CLICK,
	 * DOWN, DOWN_PRESSED, DOWN_CLICK, LEFT, LEFT_CLICK, RIGHT, RIGHT_CLICK, even though they are
	 * declared scattered. LEFT and RIGHT have no PRESSED constant, so up and down take three
	 * values each and left and right two.
	 */
	public static final int ANM_MENU_SCROLL_ARROW_DOWN_CLICK = 196627;
	public static final int ANM_FRUITS_STOP_TIME_BLOCK = RID_INVALID;
	public static final int ANM_PLAYMENU_SELECTION_BAR_HIGHLIGHT_RIGHT = 262188;
	public static final int ANM_IPHONE_MAIN_MENU_LAYOUT01 = RID_INVALID;
	public static final int ANM_COIN_GLAZE = 262331;
	public static final int ANM_LEADERBOARD_PORTRAIT_9 = 262187;
	public static final int ANM_GHOST_BLOCKS = 262170;
	public static final int ANM_LEADERBOARD_BAR = 262235;
	public static final int ANM_LION_ROAR_BLOCK = 262430;
	public static final int ANM_TORNADO_BLOCK = RID_INVALID;
	public static final int ANM_IPHONE_BUTTON_RIGHT_IDLE = RID_INVALID;
	/**
	 * The FRUITS_NO_COMBO colour variants are RED 262364, YELLOW 262367, GREEN 262368, BLUE 262369
	 * and PINK 262370. The plain ANM_FRUITS_NO_COMBO is 262352, well away from them, so it is not
	 * the base of that run.
	 */
	public static final int ANM_FRUITS_NO_COMBO_RED = 262364;
	public static final int ANM_SWIPE_SCREEN = 262412;
	public static final int ANM_SWAP_BLUE_CHARACTER_IDLE = 196672;
	public static final int ANM_FRUIT_SPLASH_1 = 262372;
	public static final int ANM_PLAYMENU_LEADERBOARD_TOWER = RID_INVALID;
	public static final int ANM_FRUITS_CHARACTER_TIMED_OUT = 262177;
	public static final int ANM_IPHONE_MAIN_MENU_BUTTONS01_LITE = RID_INVALID;
	public static final int ANM_BALL_PARTICLE = RID_INVALID;
	/**
	 * Menu icons mostly sit between 196632 and 196660, with on/off pairs adjacent: VIBRATION
	 * 196649 and _OFF 196650, SOUND_EFFECTS 196653 and _OFF 196654, MUSIC 196656 and _OFF 196657.
	 * ANM_MENU_ICON_INFORMATION 262203, ANM_MENU_ICON_ADD 262386 and ANM_MENU_ICON_PLAY_HIGHLIGHT
	 * 262421 are in the upper run instead.
	 */
	public static final int ANM_MENU_ICON_SOUND_EFFECTS_OFF = 196654;
	public static final int ANM_SWAP_BLUE_CHARACTER_SHAKING = 196677;
	public static final int ANM_CHATACTER_THROWING_ANIMATION_RIGHT = RID_INVALID;
	/**
	 * ANM_DENOMINATIONS_1 to _5 are 262291, 262285, 262296, 262295 and 262292. The values neither
	 * rise with the suffix nor form a block, since 262293 and 262294 in between are ANM_COIN_1 and
	 * ANM_COIN_2.
	 */
	public static final int ANM_DENOMINATIONS_1 = 262291;
	public static final int ANM_COUNTDOWN_NUMBER_BACK = 262321;
	public static final int ANM_IPHONE_BUTTON_LEFT_IDLE = RID_INVALID;
	public static final int ANM_MANI_MENU_CLOUDS = 262274;
	public static final int ANM_MENU_SCROLL_ARROW_DOWN = 196625;
	public static final int ANM_LEFT_SWIPE = 262330;
	public static final int ANM_TOP_RIGHT = 262246;
	public static final int ANM_SWAP_BLACK_CHARACTER_SHAKING = RID_INVALID;
	public static final int ANM_MENU_ICON_MUSIC = 196656;
	public static final int ANM_RIGHT_SWIPE = 262335;
	public static final int ANM_SWAP_POWERUP_SCOREBOOSTER = 262425;
	public static final int ANM_SEEDS_DASH_BLOCK = 262378;
	public static final int ANM_NUMERIC_TEXT = 262402;
	public static final int ANM_DAILY_REWARD_BOTTOM_LEFT = 262314;
	public static final int ANM_IPHONE_BUTTON_UPSALE_HIGHLIGHT = RID_INVALID;
	public static final int ANM_PLAYMENU_LEADERBOARD_IMAGE_SELECTED = 262183;
	public static final int ANM_PLUS_XP = 262398;
	public static final int ANM_MENU_ICON_LOCK = 196644;
	public static final int ANM_SWAP_RED_BLINK = 262310;
	public static final int ANM_MAIN_MENU_TITLE = 196621;
	public static final int ANM_WATERFALL_PARTICLE_3 = RID_INVALID;
	public static final int ANM_GAME_LOOP_BOARD_FRUITS = RID_INVALID;
	public static final int ANM_MT_ICON_BOX_RED_BLINK = 262392;
	public static final int ANM_MENU_ICON_PLAY_HIGHLIGHT = 262421;
	public static final int ANM_FRUITS_NO_COMBO_PINK = 262370;
	public static final int ANM_BUTTON_SOUND_YES = 262156;
	public static final int ANM_BUTTON_PAUSE = 262162;
	public static final int ANM_BOTTOM_BACK_MIDDLE = 262247;
	public static final int ANM_LEAF_FALL_YELLOW = 262230;
	public static final int ANM_SEEDS_BLAST = RID_INVALID;
	public static final int ANM_FONT_HEADLINES = RID_INVALID;
	public static final int ANM_SWAP_CHARACTER_RISE_HAND = RID_INVALID;
	public static final int ANM_PLUS_ANIMATION = 262384;
	public static final int ANM_MENU_ICON_VIBRATION_OFF = 196650;
	public static final int ANM_PLAYMENU_LEADERBOARD_IMAGE_UNSELECTED = RID_INVALID;
	public static final int ANM_FRUITS_BOMB_BLOCK = 262277;
	public static final int ANM_BUTTON_ADD_COINS_HIGHLIGHT = 262260;
	public static final int ANM_PLAYMENU_SELECTION_BAR_HIGHLIGHT_LEFT = RID_INVALID;
	public static final int ANM_WATERFALL_PARTICLE_4 = RID_INVALID;
	public static final int ANM_HUD_UPCOMING_SEED_BLOCKS = 262236;
	public static final int ANM_RIPPLE_ANIMATION_5 = RID_INVALID;
	public static final int ANM_MENU_ICON_SETTINGS = 196652;
	public static final int ANM_IPHONE_BUTTON_RIGHT_HIGHLIGHT = RID_INVALID;
	public static final int ANM_SNOW_PARTICLES = 262383;
	public static final int ANM_LOADING_SCREEN = 262223;
	public static final int ANM_MENU_ICON_RESTART = 196647;
	public static final int ANM_MENU_ICON_CANCEL = 196641;
	public static final int ANM_MENU_ICON_PLAY = 196655;
	public static final int ANM_MENU_SCROLL_ARROW_LEFT_CLICK = 196629;
	public static final int ANM_WATERFALL_PARTICLE_2 = RID_INVALID;
	public static final int ANM_COIN_1 = 262293;
	public static final int ANM_MENU_SCROLL_ARROW_RIGHT = 196630;
	/**
	 * ANM_NUMBER_1 is 262254, ANM_NUMBER_2 262252 and ANM_NUMBER_3 262253. ANM_NUMBER_2 + 1 does
	 * give ANM_NUMBER_3, but ANM_NUMBER_1 + 1 gives 262255, which is ANM_TORTOISE. Pick each digit
	 * by name.
	 */
	public static final int ANM_NUMBER_1 = 262254;
	public static final int ANM_NUMBER_2 = 262252;
	public static final int ANM_NUMBER_3 = 262253;
	public static final int ANM_FALLING_SEED_BLOCK_EFFECT = 262257;
	public static final int ANM_SWAP_BLUE_BLINK = 262303;
	public static final int ANM_SWAP_BOARD_TIMEOUT = 262322;
	public static final int ANM_DENOMINATIONS_2 = 262285;
	public static final int ANM_LEAF_FALL_GREEN = 262228;
	public static final int ANM_LOADING_SCREEN_2 = 262328;
	public static final int ANM_MAIN_MENU_MIDDLE_LEFT = 262267;
	public static final int ANM_SWAP_GREEN_BLINK = 262306;
	public static final int ANM_TITLE_SPLASH_PT = 262441;
	public static final int ANM_DAILY_REWARD_TOP_LEFT = 262315;
	public static final int ANM_SWAP_BOMB_FIRE_BLOCK = RID_INVALID;
	public static final int ANM_LEVEL_UP_3 = 262365;
	/**
	 * ANM_OPEN_BOX is 262299, and its parts _1 to _4 are 262300, 262304, 262302 and 262307. The
	 * numbers between them, 262301, 262303, 262305 and 262306, belong to the SWAP brown, blue,
	 * violet and green blink animations.
	 */
	public static final int ANM_OPEN_BOX_PART_1 = 262300;
	public static final int ANM_MAIN_MENU_TOP_LEFT = 262271;
	public static final int ANM_NONSELECTED_CHARACTER = RID_INVALID;
	public static final int ANM_COIN_5 = 262287;
	public static final int ANM_SOUND_MUTE_ICON = 196643;
	public static final int ANM_BUTTON_SELECT = 262152;
	public static final int ANM_SPARK_1 = 262385;
	public static final int ANM_SEEDS_CHARACTER_CHEW = 262172;
	public static final int ANM_FRUIT_SPLASH_2 = 262373;
	public static final int ANM_SEEDS_RED_BLOCK_SWALLOW = 262214;
	public static final int ANM_SEEDS_CHARACTER_RISE_HAND = RID_INVALID;
	public static final int ANM_FRUITS_BOMB_EFFECT = 262350;
	/**
	 * The unsuffixed ANM_LEVEL_UP_PARTICLE is 262342 and ANM_LEVEL_UP_PARTICLE_1 is 262345, so the
	 * plain name is its own animation and not an alias for _1. ANM_LEVEL_UP_PARTICLE_2 is 262366.
	 */
	public static final int ANM_LEVEL_UP_PARTICLE_1 = 262345;
	public static final int ANM_LEADERBOARD_PORTRAIT_7 = 262184;
	public static final int ANM_FRUITS_GREEN_BLOCK_SWALLOW = 262211;
	public static final int ANM_FRUITS_BLOCK_IDLE_GREEN = 262202;
	public static final int ANM_FRUITS_RED_BLOCK_SWALLOW = 262215;
	public static final int ANM_SEED_PARTICLE_3 = RID_INVALID;
	public static final int ANM_SEED_PARTICLE_2 = RID_INVALID;
	public static final int ANM_FRUITS_CHARACTER_IDLE = 262175;
	public static final int ANM_LEADERBOARD_PORTRAIT_4 = 262179;
	public static final int ANM_BUTTON_HOME_HIGHLIGHT = 262150;
	public static final int ANM_IPHONE_BUTTON_CONTINUE_HIGHLIGHT = RID_INVALID;
	/**
	 * For the per-mode powerups, FREEZE is 262388 for FRUITS, 262389 for SEEDS and 262390 for
	 * SWAP. SCOREBOOSTER is 262424, 262426 and 262425, and XP is 262427, 262422 and 262428, in the
	 * same mode order. FRUITS and SWAP CLOCK are RID_INVALID. The offset per mode changes from one
	 * powerup to the next, so it cannot be reused.
	 */
	public static final int ANM_FRUITS_POWERUP_FREEZE = 262388;
	public static final int ANM_HUD_FONTS = 262234;
	public static final int ANM_FRUITS_NO_COMBO_BLUE = 262369;
	public static final int ANM_LEADERBOARD_PORTRAIT_8 = 262181;
	public static final int ANM_FRUITS_POWERUP_CLOCK = RID_INVALID;
	public static final int ANM_SWAP_TARZON_BLOCK = RID_INVALID;
	public static final int ANM_GREEN_APPLE_BLOCKS_SHAKING = 196671;
	public static final int ANM_FRUITS_SCORE_BOOSTER_BLOCK = RID_INVALID;
	public static final int ANM_RIPPLE_ANIMATION_4 = RID_INVALID;
	public static final int ANM_RED_APPLE_BLOCKS_DEATH = RID_INVALID;
	public static final int ANM_SWAP_VIOLET_CHARACTER_DEATH = RID_INVALID;
	public static final int ANM_TITLE_SPLASH_IT = 262442;
	public static final int ANM_FRUITS_NO_COMBO_GREEN = 262368;
	public static final int ANM_PLAYMENU_HEADER_MIDDLE = RID_INVALID;
	public static final int ANM_POP_UP_BOARD = 196682;
	public static final int ANM_BUTTON_SELECT_HIGHLIGHT = 262154;
	public static final int ANM_RIPPLE_ANIMATION_2 = RID_INVALID;
	public static final int ANM_FRUITS_NO_COMBO_YELLOW = 262367;
	public static final int ANM_BUTTON_NO_ADDS = 262405;
	public static final int ANM_SEEDS_BLOCKS_BLUR = 262256;
	public static final int ANM_SEEDS_BROWN_BLOCK_SWALLOW = 262217;
	public static final int ANM_MENU_SCROLL_ARROW_LEFT = 196628;
	public static final int ANM_GAME_LOOP_BOARD_SWAP = RID_INVALID;
	public static final int ANM_LEAF_FALL_RED = 262224;
	public static final int ANM_SEEDS_CHARACTER_OPEN_MOUTH = 262171;
	public static final int ANM_RED_APPLE_BLOCKS_SHAKING = 196670;
	public static final int ANM_FRUITS_CHARACTER_RISE_HAND = RID_INVALID;
	public static final int ANM_FRUITS_BLOCK_IDLE_PINK = 262196;
	public static final int ANM_PLAYMENU_SELECTION_BAR = 262182;
	public static final int ANM_SWAP_SPARK_BLOCK = 262339;
	public static final int ANM_IPHONE_MENU_BUTTON_UPSELL_HIGHLIGHT = RID_INVALID;
	public static final int ANM_MENU_ICON_SINGLEPLAYER = 196634;
	public static final int ANM_SWAP_VIOLET_CHARACTER_IDLE = 196681;
	public static final int ANM_DAILY_REWARD_BOTTOM_RIGHT_1 = 262325;
	public static final int ANM_MENU_ICON_TELL_A_FRIEND = 196646;
	public static final int ANM_SWAP_POWERUP_FREEZE = 262390;
	public static final int ANM_SCORE_BOOSTER_BAR_GLOW = 262397;
	public static final int ANM_COIN_APPEAR = 262334;
	public static final int ANM_SWAP_BROWN_CHARACTER_IDLE = 196676;
	public static final int ANM_SEEDS_CHARACTER_TIMED_OUT = 262174;
	public static final int ANM_GAME_LOOP_SCORE_BOARD = 262408;
	public static final int ANM_SCORE_BOX = 262265;
	public static final int ANM_BUTTON_MUSIC_DISABLE = 262407;
	public static final int ANM_BUTTON_ADD_COINS = 262261;
	public static final int ANM_SWAP_RED_CHARACTER_SHAKING = 196680;
	public static final int ANM_SUB_MENU_BACKGROUND = RID_INVALID;
	public static final int ANM_MENU_SCROLL_ARROW_RIGHT_CLICK = 196631;
	public static final int ANM_FRUITS_HINT = 262363;
	public static final int ANM_BALL_PARTICLE_2 = RID_INVALID;
	public static final int ANM_COIN_2 = 262294;
	public static final int ANM_SUB_MENU_SELECTION_BAR = RID_INVALID;
	public static final int ANM_SWAP_HINT = 262362;
	public static final int ANM_MENU_SCROLL_ARROW_DOWN_PRESSED = 196626;
	public static final int ANM_SEEDS_POWERUP_XP = 262422;
	public static final int ANM_FRUITS_PINK_BLOCK_SWALLOW = 262209;
	public static final int ANM_SWAP_VIOLET_BLINK = 262305;
	public static final int ANM_OPEN_BOX = 262299;
	public static final int ANM_MT_BAR_HIGHLIGHT = 262438;
	public static final int ANM_MENU_ICON_SOUND_EFFECTS = 196653;
	public static final int ANM_RIPPLE_ANIMATION_3 = RID_INVALID;
	public static final int ANM_BUTTON_PLAY_HIGHLIGHT = 262259;
	public static final int ANM_HUD_BAR_TIMER = 262240;
	public static final int ANM_SWAP_VIOLET_BLOCK_SWALLOW = 262213;
	public static final int ANM_MT_CURSOR = 262279;
	public static final int ANM_PACK_VALUE_BAR = 262290;
	public static final int ANM_IPHONE_LOGO_FR = RID_INVALID;
	public static final int ANM_BIRD = 262241;
	public static final int ANM_BUTTON_NO_ADDS_HIGHLIGHT = 262404;
	public static final int ANM_MENU_ICON_CONTINUE = 196658;
	public static final int ANM_GAME_LOOP_BOARD_SEEDS = RID_INVALID;
	public static final int ANM_MENU_ICON_MOBILE_LEAGUE = 196633;
	public static final int ANM_PLAYMENU_HEADER_RIGHT = RID_INVALID;
	public static final int ANM_BUTTON_HOME = 262147;
	public static final int ANM_FRUITS_BLOCK_IDLE_YELLOW = 262201;
	public static final int ANM_IPHONE_LOGO_EN = RID_INVALID;
	public static final int ANM_SWAP_BOMB_EFFECT = RID_INVALID;
	public static final int ANM_FRUITS_BLOCK_SHAKING_GREEN = 262193;
	public static final int ANM_MAIN_MENU_TITLE_SP = 262435;
	public static final int ANM_FRUITS_POWERUP_XP = 262427;
	public static final int ANM_LEVEL_UP_TEXT_EFFECT = 262399;
	public static final int ANM_IPHONE_BUTTON_OK_IDLE = RID_INVALID;
	public static final int ANM_IPHONE_BUTTON_OK_HIGHLIGHT = RID_INVALID;
	public static final int ANM_BUTTON_GMFG_HIGHLIGHT = 262420;
	public static final int ANM_MENU_ICON_GET_THE_GAME = 196659;
	public static final int ANM_IPHONE_MENU_BUTTON_IDLE = RID_INVALID;
	public static final int ANM_SEEDS_BOARD_TIMEOUT = 262324;
	public static final int ANM_MENU_ICON_VIBRATION = 196649;
	public static final int ANM_DAILY_REWARD_BOTTOM_RIGHT = 262312;
	public static final int ANM_BUTTON_ADV_GAME_HIGHLIGHT = 262414;
	public static final int ANM_BUTTON_PLAY = 262258;
	public static final int ANM_IPHONE_LOGO_ES = RID_INVALID;
	public static final int ANM_LION_ROAR_BOX = 262432;
	public static final int ANM_TORNADO_BOX = RID_INVALID;
	public static final int ANM_SWAP_DASH_BLOCK = 262377;
	public static final int ANM_LEADERBOARD_PORTRAIT_2 = 262186;
	public static final int ANM_FRUITS_YELLOW_BLOCK_SWALLOW = 262205;
	public static final int ANM_SWAP_GREEN_BLOCK_SWALLOW = 262206;
	public static final int ANM_BG_ALPHA = 262281;
	public static final int ANM_BLUE_FRUIT_BLOCKS_DEATH = RID_INVALID;
	public static final int ANM_BOTTOM_BACK_1 = 262250;
	public static final int ANM_BOTTOM_BACK_2 = 262242;
	public static final int ANM_BOTTOM_LEFT = 262244;
	public static final int ANM_BOTTOM_RIGHT = 262249;
	public static final int ANM_BUBBLE_2 = RID_INVALID;
	public static final int ANM_BUBBLE_6 = RID_INVALID;
	public static final int ANM_BUBBLE_7 = RID_INVALID;
	public static final int ANM_BUBBLE_8 = RID_INVALID;
	public static final int ANM_BUBBLE_9 = RID_INVALID;
	/**
	 * ANM_BUTTERFLY_00, _01 and _02 are 262232, 262229 and 262226, stepping down by three. The
	 * numbers in between belong to leaf animations such as ANM_LEAF_FALL_ALL (262227) and
	 * ANM_LEAF_FALL_GREEN (262228).
	 */
	public static final int ANM_BUTTERFLY_00 = 262232;
	public static final int ANM_BUTTERFLY_01 = 262229;
	public static final int ANM_BUTTERFLY_02 = 262226;
	public static final int ANM_BUTTON_BACK_HIGHLIGHT = 262149;
	public static final int ANM_BUTTON_EXIT = 262148;
	public static final int ANM_BUTTON_EXIT_HIGHLIGHT = 262153;
	public static final int ANM_BUTTON_GMG_BROWSER_HIGHLIGHT = 262161;
	public static final int ANM_BUTTON_INFO = 262417;
	public static final int ANM_BUTTON_INFO_HIGHLIGHT = 262419;
	public static final int ANM_BUTTON_PAUSE_HIGHLIGHT = 262163;
	public static final int ANM_BUTTON_SHOP_HIGHLIGHT = 262413;
	public static final int ANM_BUTTON_SOUND_NO = 262159;
	public static final int ANM_BUTTON_SOUND_YES_HIGHLIGHT = 262151;
	/**
	 * 262443 and 262444 are the two largest animation values. The next number above them, 262445,
	 * is still far below the first PIXELDATA value, 0X50000 or 327680.
	 */
	public static final int ANM_BUTTON_VIBRATION_OFF = 262443;
	public static final int ANM_BUTTON_VIBRATION_ON = 262444;
	public static final int ANM_COLOUR_APPLE_BLOCKS_SHAKING = 196667;
	public static final int ANM_COMBO_SEEDS_EFFECT = 262288;
	public static final int ANM_DAILY_REWARD_COIN = 262329;
	public static final int ANM_DAILY_REWARD_TOP_RIGHT = 262316;
	public static final int ANM_DASH_BOX = 262379;
	public static final int ANM_DENOMINATIONS_3 = 262296;
	public static final int ANM_DENOMINATIONS_4 = 262295;
	public static final int ANM_DENOMINATIONS_5 = 262292;
	public static final int ANM_FRUITS_BLOCK_DEATH_YELLOW = RID_INVALID;
	public static final int ANM_FRUITS_BLOCK_IDLE_BLUE = 262200;
	public static final int ANM_FRUITS_BOARD_TIMEOUT = 262323;
	public static final int ANM_FRUITS_BOMB_FIRE_BLOCK = RID_INVALID;
	public static final int ANM_FRUITS_NO_COMBO = 262352;
	public static final int ANM_FRUITS_POWERUP_SCOREBOOSTER = 262424;
	public static final int ANM_FRUITS_ROW_COL_BLOCK_MOVING = RID_INVALID;
	public static final int ANM_FRUITS_SPARK_BLOCK = 262340;
	public static final int ANM_FRUITS_TARZON_BLOCK = RID_INVALID;
	public static final int ANM_GAME_LOOP_BOARD = 262146;
	public static final int ANM_HUD_BAR_FILLER = 262167;
	public static final int ANM_HUD_BAR_TIMER_FILLER = 262317;
	public static final int ANM_HUD_PARTICLE_2 = 262164;
	public static final int ANM_IDLE_BOX = 262309;
	public static final int ANM_IPHONE_MAIN_MENU_LAYOUT02 = RID_INVALID;
	public static final int ANM_IPHONE_MAIN_MENU_LAYOUT02_LITE = RID_INVALID;
	public static final int ANM_LEMON_BLOCKS = 196661;
	public static final int ANM_LEMON_BLOCKS_DEATH = RID_INVALID;
	public static final int ANM_LEVEL_UP = 262343;
	public static final int ANM_LEVEL_UP_PARTICLE = 262342;
	public static final int ANM_LEVEL_UP_PARTICLE_2 = 262366;
	public static final int ANM_MAIN_MENU_COLLISION = 262157;
	public static final int ANM_MAIN_MENU_MIDDLE_RIGHT = 262270;
	public static final int ANM_MAIN_MENU_TITLE_IT = 262436;
	public static final int ANM_MAIN_MENU_TOP_MIDDLE = 262272;
	public static final int ANM_MAIN_MENU_TOP_RIGHT = 262275;
	public static final int ANM_MENU_BACKGROUND = RID_INVALID;
	public static final int ANM_MENU_ICON_ABOUT = 196651;
	public static final int ANM_MENU_ICON_ACCELOMETER = 196636;
	public static final int ANM_MENU_ICON_ACCELOMETER_OFF = 196637;
	public static final int ANM_MENU_ICON_ADD = 262386;
	public static final int ANM_MENU_ICON_CONTROLLER = 196638;
	public static final int ANM_MENU_ICON_CONTROLLER_OFF = 196639;
	public static final int ANM_MENU_ICON_GET_MORE_GAMES = 196660;
	public static final int ANM_MENU_ICON_INFORMATION = 262203;
	public static final int ANM_MENU_ICON_LANGUAGE = 196642;
	public static final int ANM_MENU_ICON_MULTIPLAYER = 196635;
	public static final int ANM_MENU_ICON_MUSIC_OFF = 196657;
	public static final int ANM_MENU_SCROLL_ARROW_UP = 196622;
	public static final int ANM_MENU_SCROLL_ARROW_UP_CLICK = 196624;
	public static final int ANM_MENU_SCROLL_ARROW_UP_PRESSED = 196623;
	public static final int ANM_MT_COINS_BUTTON = 262297;
	public static final int ANM_NUMBER_FONTS_LARGE = 262251;
	public static final int ANM_PLAYMENU_BAR = 262298;
	public static final int ANM_PLAYMENU_LEADERBOARD_BACKGROUND = 262180;
	public static final int ANM_PLAYMENU_SELECTION_BAR_HIGHLIGHT = RID_INVALID;
	public static final int ANM_PLAY_MENU_SELECTION_BAR = RID_INVALID;
	public static final int ANM_RIPPLE_ANIMATION_6 = RID_INVALID;
	public static final int ANM_SCORE_BOOSTER = 262396;
	public static final int ANM_SEEDS_CHARACTER_HAPPY = 262319;
	public static final int ANM_SEEDS_CHARACTER_IDLE = 262176;
	public static final int ANM_SEEDS_GREEN_BLOCK_SWALLOW = 262204;
	public static final int ANM_SEEDS_POWERUP_FREEZE = 262389;
	public static final int ANM_SEEDS_POWERUP_SCOREBOSTER = 262426;
	public static final int ANM_SEED_PARTICLE_1 = RID_INVALID;
	public static final int ANM_SNOW_FLAKE_1 = 262382;
	public static final int ANM_SP = RID_INVALID;
	public static final int ANM_SPARK_BOX = 262341;
	public static final int ANM_SWAP_BROWN_CHARACTER_DEATH = RID_INVALID;
	public static final int ANM_SWAP_GREEN_CHARACTER_AI = RID_INVALID;
	public static final int ANM_SWAP_GREEN_CHARACTER_DEATH = RID_INVALID;
	public static final int ANM_SWAP_GREEN_CHARACTER_SHAKING = 196678;
	public static final int ANM_SWAP_POWERUP_CLOCK = RID_INVALID;
	public static final int ANM_SWAP_RED_CHARACTER_DEATH = RID_INVALID;
	public static final int ANM_SWAP_RED_CHARACTER_IDLE = 196675;
	public static final int ANM_SWAP_ROW_COL_BLOCK_MOVING = RID_INVALID;
	public static final int ANM_TARZON_BOX = RID_INVALID;
	public static final int ANM_TORTOISE_EYE_BLINK = 262337;
	public static final int ANM_UPSELL_SCREEN_BACKGROUND = RID_INVALID;
	public static final int ANM_UPSELL_SCREEN_DE = RID_INVALID;
	public static final int ANM_UPSELL_SCREEN_ENGLISH = RID_INVALID;
	public static final int ANM_UPSELL_SCREEN_ES = RID_INVALID;
	public static final int ANM_UPSELL_SCREEN_FR = RID_INVALID;
	public static final int ANM_UPSELL_SCREEN_IT = RID_INVALID;
	public static final int ANM_UP_COIN = 262333;
	/**
	 * Last animation name; ANM_WHITE_BLOCK_BOX at 262346 sits inside the upper run like the
	 * others.
	 */
	public static final int ANM_WHITE_BLOCK_BOX = 262346;

	/**
	 * Set to RID_INVALID, so a project-file lookup keyed on it has no resource to return.
	 */
	public static final int PROJECT_FILE = RID_INVALID;
	/**
	 * Renderer switches, all true except RENDERABLE_FILLED_PATH_USED. Like the booleans above,
	 * code inside if (FLAG) can be folded away by javac, and each reading class keeps its own
	 * inlined copy of the value.
	 */
	public static final boolean RENDERABLE_LINE_USED = true;
	public static final boolean RENDERABLE_DRAW_RECT_USED = true;
	public static final boolean RENDERABLE_NESTED_ANIMATION_USED = true;
	public static final boolean RENDERABLE_FILLED_RECT_USED = true;
	public static final boolean RENDERABLE_ELLIPSE_USED = true;
	/**
	 * The only false switch in this group: a block guarded by if (RENDERABLE_FILLED_PATH_USED) is
	 * dead code for javac, and turning it on requires rebuilding every class that tests it.
	 */
	public static final boolean RENDERABLE_FILLED_PATH_USED = false;
	public static final boolean RENDERABLE_CLIP_RECT_USED = true;
	public static final boolean COLLISION_BOX_USED = true;
	public static final boolean ANIMATION_TIMELINE_USED = true;
	public static final boolean ANIMATION_LONG_COORDINATES_USED = true;
	public static final boolean RENDERABLE_PARTICLE_EMITTER_USED = true;
	
	/**
	 * Another name mapped to RID_INVALID; it shares the value -1 with PROJECT_FILE and cannot be
	 * told apart from it.
	 */
	public static final int LF_PROJECT = RID_INVALID;
    /**
     * 0xA10003 is one past PIXELDATA_881 (0XA10002), so the PIXELDATA, palette and soft-key IDs
     * form one unbroken run from 0XA10000 to 0xA10016.
     */
    public static final int PALETTE_IDS = 0xA10003;
	/**
	 * PALETTE_n equals 0xA10004 + n for n from 0 to 17. For example, PALETTE_10 = 0xA10004 + 10 =
	 * 0xA1000E. A loop over these palettes can therefore compute the ID from the index, unlike the
	 * animation IDs.
	 */
	public static final int PALETTE_0 = 0xA10004;
	public static final int PALETTE_1 = 0xA10005;
	public static final int PALETTE_2 = 0xA10006;
	public static final int PALETTE_3 = 0xA10007;
	public static final int PALETTE_4 = 0xA10008;
	public static final int PALETTE_5 = 0xA10009;
	public static final int PALETTE_6 = 0xA1000A;
	public static final int PALETTE_7 = 0xA1000B;
	public static final int PALETTE_8 = 0xA1000C;
	public static final int PALETTE_9 = 0xA1000D;
	public static final int PALETTE_10 = 0xA1000E;
	public static final int PALETTE_11 = 0xA1000F;
	public static final int PALETTE_12 = 0xA10010;
	public static final int PALETTE_13 = 0xA10011;
	public static final int PALETTE_14 = 0xA10012;
	public static final int PALETTE_15 = 0xA10013;
	public static final int PALETTE_16 = 0xA10014;
	public static final int PALETTE_17 = 0xA10015;
 
    /**
     * 0xA10016 is one past PALETTE_17 (0xA10015); no other constant in this file uses it.
     */
    public static final int RID_SOFTKEYS = 0xA10016;

	/**
	 * 882 pixel-data IDs, PIXELDATA_0 to PIXELDATA_881. Each value splits into value >> 16, which
	 * stays the same within a group and rises by one at each break, and value & 0xFFFF, which
	 * counts 0, 1, 2 within the group. The name's number counts across all groups. For example,
	 * PIXELDATA_9 = 0X60001: group 6 starts at PIXELDATA_8, and 8 + 1 = 9. This first group runs
	 * from 0X50000 to 0X50007, eight entries.
	 */
	public static final int PIXELDATA_0_DEFAULT_0 = 0X50000;
public static final int PIXELDATA_1_DEFAULT_0 = 0X50001;
public static final int PIXELDATA_2_DEFAULT_0 = 0X50002;
public static final int PIXELDATA_3_DEFAULT_0 = 0X50003;
public static final int PIXELDATA_4_DEFAULT_0 = 0X50004;
public static final int PIXELDATA_5_DEFAULT_0 = 0X50005;
public static final int PIXELDATA_6_DEFAULT_0 = 0X50006;
public static final int PIXELDATA_7_DEFAULT_0 = 0X50007;
/**
 * Group 6 holds PIXELDATA_8 to PIXELDATA_24, seventeen entries. Its last value, 0X60010, has a
 * lower part of 16, which is 24 minus the group's first number, 8.
 */
public static final int PIXELDATA_8_DEFAULT_0 = 0X60000;
public static final int PIXELDATA_9_DEFAULT_0 = 0X60001;
public static final int PIXELDATA_10_DEFAULT_0 = 0X60002;
public static final int PIXELDATA_11_DEFAULT_0 = 0X60003;
public static final int PIXELDATA_12_DEFAULT_0 = 0X60004;
public static final int PIXELDATA_13_DEFAULT_0 = 0X60005;
public static final int PIXELDATA_14_DEFAULT_0 = 0X60006;
public static final int PIXELDATA_15_DEFAULT_0 = 0X60007;
public static final int PIXELDATA_16_DEFAULT_0 = 0X60008;
public static final int PIXELDATA_17_DEFAULT_0 = 0X60009;
public static final int PIXELDATA_18_DEFAULT_0 = 0X6000A;
public static final int PIXELDATA_19_DEFAULT_0 = 0X6000B;
public static final int PIXELDATA_20_DEFAULT_0 = 0X6000C;
public static final int PIXELDATA_21_DEFAULT_0 = 0X6000D;
public static final int PIXELDATA_22_DEFAULT_0 = 0X6000E;
public static final int PIXELDATA_23_DEFAULT_0 = 0X6000F;
public static final int PIXELDATA_24_DEFAULT_0 = 0X60010;
/**
 * Groups 7, 8 and 9 each hold a single entry, PIXELDATA_25 to _27, so each of their values ends in
 * 0000.
 */
public static final int PIXELDATA_25_DEFAULT_0 = 0X70000;
public static final int PIXELDATA_26_DEFAULT_0 = 0X80000;
public static final int PIXELDATA_27_DEFAULT_0 = 0X90000;
/**
 * Group 0xA holds PIXELDATA_28 to _36, nine entries from 0XA0000 to 0XA0008.
 */
public static final int PIXELDATA_28_DEFAULT_0 = 0XA0000;
public static final int PIXELDATA_29_DEFAULT_0 = 0XA0001;
public static final int PIXELDATA_30_DEFAULT_0 = 0XA0002;
public static final int PIXELDATA_31_DEFAULT_0 = 0XA0003;
public static final int PIXELDATA_32_DEFAULT_0 = 0XA0004;
public static final int PIXELDATA_33_DEFAULT_0 = 0XA0005;
public static final int PIXELDATA_34_DEFAULT_0 = 0XA0006;
public static final int PIXELDATA_35_DEFAULT_0 = 0XA0007;
public static final int PIXELDATA_36_DEFAULT_0 = 0XA0008;
/**
 * Group 0xB holds PIXELDATA_37 to _59, twenty-three entries. Its lower part reaches 0x16 = 22,
 * which is 59 - 37.
 */
public static final int PIXELDATA_37_DEFAULT_0 = 0XB0000;
public static final int PIXELDATA_38_DEFAULT_0 = 0XB0001;
public static final int PIXELDATA_39_DEFAULT_0 = 0XB0002;
public static final int PIXELDATA_40_DEFAULT_0 = 0XB0003;
public static final int PIXELDATA_41_DEFAULT_0 = 0XB0004;
public static final int PIXELDATA_42_DEFAULT_0 = 0XB0005;
public static final int PIXELDATA_43_DEFAULT_0 = 0XB0006;
public static final int PIXELDATA_44_DEFAULT_0 = 0XB0007;
public static final int PIXELDATA_45_DEFAULT_0 = 0XB0008;
public static final int PIXELDATA_46_DEFAULT_0 = 0XB0009;
public static final int PIXELDATA_47_DEFAULT_0 = 0XB000A;
public static final int PIXELDATA_48_DEFAULT_0 = 0XB000B;
public static final int PIXELDATA_49_DEFAULT_0 = 0XB000C;
public static final int PIXELDATA_50_DEFAULT_0 = 0XB000D;
public static final int PIXELDATA_51_DEFAULT_0 = 0XB000E;
public static final int PIXELDATA_52_DEFAULT_0 = 0XB000F;
public static final int PIXELDATA_53_DEFAULT_0 = 0XB0010;
public static final int PIXELDATA_54_DEFAULT_0 = 0XB0011;
public static final int PIXELDATA_55_DEFAULT_0 = 0XB0012;
public static final int PIXELDATA_56_DEFAULT_0 = 0XB0013;
public static final int PIXELDATA_57_DEFAULT_0 = 0XB0014;
public static final int PIXELDATA_58_DEFAULT_0 = 0XB0015;
public static final int PIXELDATA_59_DEFAULT_0 = 0XB0016;
/**
 * Group 0xC holds PIXELDATA_60 to _66, seven entries from 0XC0000 to 0XC0006.
 */
public static final int PIXELDATA_60_DEFAULT_0 = 0XC0000;
public static final int PIXELDATA_61_DEFAULT_0 = 0XC0001;
public static final int PIXELDATA_62_DEFAULT_0 = 0XC0002;
public static final int PIXELDATA_63_DEFAULT_0 = 0XC0003;
public static final int PIXELDATA_64_DEFAULT_0 = 0XC0004;
public static final int PIXELDATA_65_DEFAULT_0 = 0XC0005;
public static final int PIXELDATA_66_DEFAULT_0 = 0XC0006;
/**
 * Group 0xD holds PIXELDATA_67 to _73, again seven entries, ending at 0XD0006.
 */
public static final int PIXELDATA_67_DEFAULT_0 = 0XD0000;
public static final int PIXELDATA_68_DEFAULT_0 = 0XD0001;
public static final int PIXELDATA_69_DEFAULT_0 = 0XD0002;
public static final int PIXELDATA_70_DEFAULT_0 = 0XD0003;
public static final int PIXELDATA_71_DEFAULT_0 = 0XD0004;
public static final int PIXELDATA_72_DEFAULT_0 = 0XD0005;
public static final int PIXELDATA_73_DEFAULT_0 = 0XD0006;
/**
 * Groups 0xE, 0xF, 0x10 and 0x11 have one entry each, PIXELDATA_74 to _77. From 0X100000 on, the
 * upper part needs two hex digits.
 */
public static final int PIXELDATA_74_DEFAULT_0 = 0XE0000;
public static final int PIXELDATA_75_DEFAULT_0 = 0XF0000;
public static final int PIXELDATA_76_DEFAULT_0 = 0X100000;
public static final int PIXELDATA_77_DEFAULT_0 = 0X110000;
/**
 * Group 0x12 holds PIXELDATA_78 to _95, eighteen entries ending at 0X120011, since 0x11 = 17 = 95
 * - 78.
 */
public static final int PIXELDATA_78_DEFAULT_0 = 0X120000;
public static final int PIXELDATA_79_DEFAULT_0 = 0X120001;
public static final int PIXELDATA_80_DEFAULT_0 = 0X120002;
public static final int PIXELDATA_81_DEFAULT_0 = 0X120003;
public static final int PIXELDATA_82_DEFAULT_0 = 0X120004;
public static final int PIXELDATA_83_DEFAULT_0 = 0X120005;
public static final int PIXELDATA_84_DEFAULT_0 = 0X120006;
public static final int PIXELDATA_85_DEFAULT_0 = 0X120007;
public static final int PIXELDATA_86_DEFAULT_0 = 0X120008;
public static final int PIXELDATA_87_DEFAULT_0 = 0X120009;
public static final int PIXELDATA_88_DEFAULT_0 = 0X12000A;
public static final int PIXELDATA_89_DEFAULT_0 = 0X12000B;
public static final int PIXELDATA_90_DEFAULT_0 = 0X12000C;
public static final int PIXELDATA_91_DEFAULT_0 = 0X12000D;
public static final int PIXELDATA_92_DEFAULT_0 = 0X12000E;
public static final int PIXELDATA_93_DEFAULT_0 = 0X12000F;
public static final int PIXELDATA_94_DEFAULT_0 = 0X120010;
public static final int PIXELDATA_95_DEFAULT_0 = 0X120011;
/**
 * Group 0x13 holds PIXELDATA_96 to _104, nine entries from 0X130000 to 0X130008.
 */
public static final int PIXELDATA_96_DEFAULT_0 = 0X130000;
public static final int PIXELDATA_97_DEFAULT_0 = 0X130001;
public static final int PIXELDATA_98_DEFAULT_0 = 0X130002;
public static final int PIXELDATA_99_DEFAULT_0 = 0X130003;
public static final int PIXELDATA_100_DEFAULT_0 = 0X130004;
public static final int PIXELDATA_101_DEFAULT_0 = 0X130005;
public static final int PIXELDATA_102_DEFAULT_0 = 0X130006;
public static final int PIXELDATA_103_DEFAULT_0 = 0X130007;
public static final int PIXELDATA_104_DEFAULT_0 = 0X130008;
/**
 * Group 0x14 holds PIXELDATA_105 to _115, eleven entries, the last being 0X14000A.
 */
public static final int PIXELDATA_105_DEFAULT_0 = 0X140000;
public static final int PIXELDATA_106_DEFAULT_0 = 0X140001;
public static final int PIXELDATA_107_DEFAULT_0 = 0X140002;
public static final int PIXELDATA_108_DEFAULT_0 = 0X140003;
public static final int PIXELDATA_109_DEFAULT_0 = 0X140004;
public static final int PIXELDATA_110_DEFAULT_0 = 0X140005;
public static final int PIXELDATA_111_DEFAULT_0 = 0X140006;
public static final int PIXELDATA_112_DEFAULT_0 = 0X140007;
public static final int PIXELDATA_113_DEFAULT_0 = 0X140008;
public static final int PIXELDATA_114_DEFAULT_0 = 0X140009;
public static final int PIXELDATA_115_DEFAULT_0 = 0X14000A;
/**
 * Group 0x15 holds PIXELDATA_116 to _123, eight entries ending at 0X150007.
 */
public static final int PIXELDATA_116_DEFAULT_0 = 0X150000;
public static final int PIXELDATA_117_DEFAULT_0 = 0X150001;
public static final int PIXELDATA_118_DEFAULT_0 = 0X150002;
public static final int PIXELDATA_119_DEFAULT_0 = 0X150003;
public static final int PIXELDATA_120_DEFAULT_0 = 0X150004;
public static final int PIXELDATA_121_DEFAULT_0 = 0X150005;
public static final int PIXELDATA_122_DEFAULT_0 = 0X150006;
public static final int PIXELDATA_123_DEFAULT_0 = 0X150007;
/**
 * Group 0x16 holds PIXELDATA_124 to _129, six entries ending at 0X160005.
 */
public static final int PIXELDATA_124_DEFAULT_0 = 0X160000;
public static final int PIXELDATA_125_DEFAULT_0 = 0X160001;
public static final int PIXELDATA_126_DEFAULT_0 = 0X160002;
public static final int PIXELDATA_127_DEFAULT_0 = 0X160003;
public static final int PIXELDATA_128_DEFAULT_0 = 0X160004;
public static final int PIXELDATA_129_DEFAULT_0 = 0X160005;
/**
 * Group 0x17 has a single entry, PIXELDATA_130.
 */
public static final int PIXELDATA_130_DEFAULT_0 = 0X170000;
/**
 * Group 0x18 holds PIXELDATA_131 to _140, ten entries ending at 0X180009.
 */
public static final int PIXELDATA_131_DEFAULT_0 = 0X180000;
public static final int PIXELDATA_132_DEFAULT_0 = 0X180001;
public static final int PIXELDATA_133_DEFAULT_0 = 0X180002;
public static final int PIXELDATA_134_DEFAULT_0 = 0X180003;
public static final int PIXELDATA_135_DEFAULT_0 = 0X180004;
public static final int PIXELDATA_136_DEFAULT_0 = 0X180005;
public static final int PIXELDATA_137_DEFAULT_0 = 0X180006;
public static final int PIXELDATA_138_DEFAULT_0 = 0X180007;
public static final int PIXELDATA_139_DEFAULT_0 = 0X180008;
public static final int PIXELDATA_140_DEFAULT_0 = 0X180009;
/**
 * Group 0x19 holds PIXELDATA_141 to _152, twelve entries ending at 0X19000B.
 */
public static final int PIXELDATA_141_DEFAULT_0 = 0X190000;
public static final int PIXELDATA_142_DEFAULT_0 = 0X190001;
public static final int PIXELDATA_143_DEFAULT_0 = 0X190002;
public static final int PIXELDATA_144_DEFAULT_0 = 0X190003;
public static final int PIXELDATA_145_DEFAULT_0 = 0X190004;
public static final int PIXELDATA_146_DEFAULT_0 = 0X190005;
public static final int PIXELDATA_147_DEFAULT_0 = 0X190006;
public static final int PIXELDATA_148_DEFAULT_0 = 0X190007;
public static final int PIXELDATA_149_DEFAULT_0 = 0X190008;
public static final int PIXELDATA_150_DEFAULT_0 = 0X190009;
public static final int PIXELDATA_151_DEFAULT_0 = 0X19000A;
public static final int PIXELDATA_152_DEFAULT_0 = 0X19000B;
/**
 * Group 0x1A holds PIXELDATA_153 to _155, three entries.
 */
public static final int PIXELDATA_153_DEFAULT_0 = 0X1A0000;
public static final int PIXELDATA_154_DEFAULT_0 = 0X1A0001;
public static final int PIXELDATA_155_DEFAULT_0 = 0X1A0002;
/**
 * Group 0x1B holds PIXELDATA_156 to _161, six entries ending at 0X1B0005.
 */
public static final int PIXELDATA_156_DEFAULT_0 = 0X1B0000;
public static final int PIXELDATA_157_DEFAULT_0 = 0X1B0001;
public static final int PIXELDATA_158_DEFAULT_0 = 0X1B0002;
public static final int PIXELDATA_159_DEFAULT_0 = 0X1B0003;
public static final int PIXELDATA_160_DEFAULT_0 = 0X1B0004;
public static final int PIXELDATA_161_DEFAULT_0 = 0X1B0005;
/**
 * Group 0x1C holds PIXELDATA_162 to _171, ten entries ending at 0X1C0009.
 */
public static final int PIXELDATA_162_DEFAULT_0 = 0X1C0000;
public static final int PIXELDATA_163_DEFAULT_0 = 0X1C0001;
public static final int PIXELDATA_164_DEFAULT_0 = 0X1C0002;
public static final int PIXELDATA_165_DEFAULT_0 = 0X1C0003;
public static final int PIXELDATA_166_DEFAULT_0 = 0X1C0004;
public static final int PIXELDATA_167_DEFAULT_0 = 0X1C0005;
public static final int PIXELDATA_168_DEFAULT_0 = 0X1C0006;
public static final int PIXELDATA_169_DEFAULT_0 = 0X1C0007;
public static final int PIXELDATA_170_DEFAULT_0 = 0X1C0008;
public static final int PIXELDATA_171_DEFAULT_0 = 0X1C0009;
/**
 * Group 0x1D holds PIXELDATA_172 to _182, eleven entries ending at 0X1D000A.
 */
public static final int PIXELDATA_172_DEFAULT_0 = 0X1D0000;
public static final int PIXELDATA_173_DEFAULT_0 = 0X1D0001;
public static final int PIXELDATA_174_DEFAULT_0 = 0X1D0002;
public static final int PIXELDATA_175_DEFAULT_0 = 0X1D0003;
public static final int PIXELDATA_176_DEFAULT_0 = 0X1D0004;
public static final int PIXELDATA_177_DEFAULT_0 = 0X1D0005;
public static final int PIXELDATA_178_DEFAULT_0 = 0X1D0006;
public static final int PIXELDATA_179_DEFAULT_0 = 0X1D0007;
public static final int PIXELDATA_180_DEFAULT_0 = 0X1D0008;
public static final int PIXELDATA_181_DEFAULT_0 = 0X1D0009;
public static final int PIXELDATA_182_DEFAULT_0 = 0X1D000A;
/**
 * Group 0x1E holds PIXELDATA_183 to _191, nine entries ending at 0X1E0008.
 */
public static final int PIXELDATA_183_DEFAULT_0 = 0X1E0000;
public static final int PIXELDATA_184_DEFAULT_0 = 0X1E0001;
public static final int PIXELDATA_185_DEFAULT_0 = 0X1E0002;
public static final int PIXELDATA_186_DEFAULT_0 = 0X1E0003;
public static final int PIXELDATA_187_DEFAULT_0 = 0X1E0004;
public static final int PIXELDATA_188_DEFAULT_0 = 0X1E0005;
public static final int PIXELDATA_189_DEFAULT_0 = 0X1E0006;
public static final int PIXELDATA_190_DEFAULT_0 = 0X1E0007;
public static final int PIXELDATA_191_DEFAULT_0 = 0X1E0008;
/**
 * Group 0x1F holds PIXELDATA_192 to _203, twelve entries ending at 0X1F000B.
 */
public static final int PIXELDATA_192_DEFAULT_0 = 0X1F0000;
public static final int PIXELDATA_193_DEFAULT_0 = 0X1F0001;
public static final int PIXELDATA_194_DEFAULT_0 = 0X1F0002;
public static final int PIXELDATA_195_DEFAULT_0 = 0X1F0003;
public static final int PIXELDATA_196_DEFAULT_0 = 0X1F0004;
public static final int PIXELDATA_197_DEFAULT_0 = 0X1F0005;
public static final int PIXELDATA_198_DEFAULT_0 = 0X1F0006;
public static final int PIXELDATA_199_DEFAULT_0 = 0X1F0007;
public static final int PIXELDATA_200_DEFAULT_0 = 0X1F0008;
public static final int PIXELDATA_201_DEFAULT_0 = 0X1F0009;
public static final int PIXELDATA_202_DEFAULT_0 = 0X1F000A;
public static final int PIXELDATA_203_DEFAULT_0 = 0X1F000B;
/**
 * Group 0x20 holds PIXELDATA_204 to _212, nine entries; 0X200000 is the first value whose upper
 * part is 32.
 */
public static final int PIXELDATA_204_DEFAULT_0 = 0X200000;
public static final int PIXELDATA_205_DEFAULT_0 = 0X200001;
public static final int PIXELDATA_206_DEFAULT_0 = 0X200002;
public static final int PIXELDATA_207_DEFAULT_0 = 0X200003;
public static final int PIXELDATA_208_DEFAULT_0 = 0X200004;
public static final int PIXELDATA_209_DEFAULT_0 = 0X200005;
public static final int PIXELDATA_210_DEFAULT_0 = 0X200006;
public static final int PIXELDATA_211_DEFAULT_0 = 0X200007;
public static final int PIXELDATA_212_DEFAULT_0 = 0X200008;
/**
 * Group 0x21 holds PIXELDATA_213 to _225, thirteen entries ending at 0X21000C.
 */
public static final int PIXELDATA_213_DEFAULT_0 = 0X210000;
public static final int PIXELDATA_214_DEFAULT_0 = 0X210001;
public static final int PIXELDATA_215_DEFAULT_0 = 0X210002;
public static final int PIXELDATA_216_DEFAULT_0 = 0X210003;
public static final int PIXELDATA_217_DEFAULT_0 = 0X210004;
public static final int PIXELDATA_218_DEFAULT_0 = 0X210005;
public static final int PIXELDATA_219_DEFAULT_0 = 0X210006;
public static final int PIXELDATA_220_DEFAULT_0 = 0X210007;
public static final int PIXELDATA_221_DEFAULT_0 = 0X210008;
public static final int PIXELDATA_222_DEFAULT_0 = 0X210009;
public static final int PIXELDATA_223_DEFAULT_0 = 0X21000A;
public static final int PIXELDATA_224_DEFAULT_0 = 0X21000B;
public static final int PIXELDATA_225_DEFAULT_0 = 0X21000C;
/**
 * Group 0x22 holds PIXELDATA_226 to _233, eight entries ending at 0X220007.
 */
public static final int PIXELDATA_226_DEFAULT_0 = 0X220000;
public static final int PIXELDATA_227_DEFAULT_0 = 0X220001;
public static final int PIXELDATA_228_DEFAULT_0 = 0X220002;
public static final int PIXELDATA_229_DEFAULT_0 = 0X220003;
public static final int PIXELDATA_230_DEFAULT_0 = 0X220004;
public static final int PIXELDATA_231_DEFAULT_0 = 0X220005;
public static final int PIXELDATA_232_DEFAULT_0 = 0X220006;
public static final int PIXELDATA_233_DEFAULT_0 = 0X220007;
/**
 * Group 0x23 holds PIXELDATA_234 to _246, thirteen entries ending at 0X23000C.
 */
public static final int PIXELDATA_234_DEFAULT_0 = 0X230000;
public static final int PIXELDATA_235_DEFAULT_0 = 0X230001;
public static final int PIXELDATA_236_DEFAULT_0 = 0X230002;
public static final int PIXELDATA_237_DEFAULT_0 = 0X230003;
public static final int PIXELDATA_238_DEFAULT_0 = 0X230004;
public static final int PIXELDATA_239_DEFAULT_0 = 0X230005;
public static final int PIXELDATA_240_DEFAULT_0 = 0X230006;
public static final int PIXELDATA_241_DEFAULT_0 = 0X230007;
public static final int PIXELDATA_242_DEFAULT_0 = 0X230008;
public static final int PIXELDATA_243_DEFAULT_0 = 0X230009;
public static final int PIXELDATA_244_DEFAULT_0 = 0X23000A;
public static final int PIXELDATA_245_DEFAULT_0 = 0X23000B;
public static final int PIXELDATA_246_DEFAULT_0 = 0X23000C;
/**
 * Group 0x24 holds PIXELDATA_247 to _251, five entries.
 */
public static final int PIXELDATA_247_DEFAULT_0 = 0X240000;
public static final int PIXELDATA_248_DEFAULT_0 = 0X240001;
public static final int PIXELDATA_249_DEFAULT_0 = 0X240002;
public static final int PIXELDATA_250_DEFAULT_0 = 0X240003;
public static final int PIXELDATA_251_DEFAULT_0 = 0X240004;
/**
 * Groups 0x25 and 0x26 have one entry each, PIXELDATA_252 and _253.
 */
public static final int PIXELDATA_252_DEFAULT_0 = 0X250000;
public static final int PIXELDATA_253_DEFAULT_0 = 0X260000;
/**
 * Group 0x27 holds PIXELDATA_254 to _258, five entries ending at 0X270004.
 */
public static final int PIXELDATA_254_DEFAULT_0 = 0X270000;
public static final int PIXELDATA_255_DEFAULT_0 = 0X270001;
public static final int PIXELDATA_256_DEFAULT_0 = 0X270002;
public static final int PIXELDATA_257_DEFAULT_0 = 0X270003;
public static final int PIXELDATA_258_DEFAULT_0 = 0X270004;
/**
 * Group 0x28 holds PIXELDATA_259 to _263, five entries ending at 0X280004.
 */
public static final int PIXELDATA_259_DEFAULT_0 = 0X280000;
public static final int PIXELDATA_260_DEFAULT_0 = 0X280001;
public static final int PIXELDATA_261_DEFAULT_0 = 0X280002;
public static final int PIXELDATA_262_DEFAULT_0 = 0X280003;
public static final int PIXELDATA_263_DEFAULT_0 = 0X280004;
/**
 * Group 0x29 holds PIXELDATA_264 to _272, nine entries ending at 0X290008.
 */
public static final int PIXELDATA_264_DEFAULT_0 = 0X290000;
public static final int PIXELDATA_265_DEFAULT_0 = 0X290001;
public static final int PIXELDATA_266_DEFAULT_0 = 0X290002;
public static final int PIXELDATA_267_DEFAULT_0 = 0X290003;
public static final int PIXELDATA_268_DEFAULT_0 = 0X290004;
public static final int PIXELDATA_269_DEFAULT_0 = 0X290005;
public static final int PIXELDATA_270_DEFAULT_0 = 0X290006;
public static final int PIXELDATA_271_DEFAULT_0 = 0X290007;
public static final int PIXELDATA_272_DEFAULT_0 = 0X290008;
/**
 * Group 0x2A holds PIXELDATA_273 to _279, seven entries ending at 0X2A0006.
 */
public static final int PIXELDATA_273_DEFAULT_0 = 0X2A0000;
public static final int PIXELDATA_274_DEFAULT_0 = 0X2A0001;
public static final int PIXELDATA_275_DEFAULT_0 = 0X2A0002;
public static final int PIXELDATA_276_DEFAULT_0 = 0X2A0003;
public static final int PIXELDATA_277_DEFAULT_0 = 0X2A0004;
public static final int PIXELDATA_278_DEFAULT_0 = 0X2A0005;
public static final int PIXELDATA_279_DEFAULT_0 = 0X2A0006;
/**
 * Group 0x2B holds PIXELDATA_280 to _288, nine entries ending at 0X2B0008.
 */
public static final int PIXELDATA_280_DEFAULT_0 = 0X2B0000;
public static final int PIXELDATA_281_DEFAULT_0 = 0X2B0001;
public static final int PIXELDATA_282_DEFAULT_0 = 0X2B0002;
public static final int PIXELDATA_283_DEFAULT_0 = 0X2B0003;
public static final int PIXELDATA_284_DEFAULT_0 = 0X2B0004;
public static final int PIXELDATA_285_DEFAULT_0 = 0X2B0005;
public static final int PIXELDATA_286_DEFAULT_0 = 0X2B0006;
public static final int PIXELDATA_287_DEFAULT_0 = 0X2B0007;
public static final int PIXELDATA_288_DEFAULT_0 = 0X2B0008;
/**
 * Group 0x2C holds PIXELDATA_289 to _295, seven entries ending at 0X2C0006.
 */
public static final int PIXELDATA_289_DEFAULT_0 = 0X2C0000;
public static final int PIXELDATA_290_DEFAULT_0 = 0X2C0001;
public static final int PIXELDATA_291_DEFAULT_0 = 0X2C0002;
public static final int PIXELDATA_292_DEFAULT_0 = 0X2C0003;
public static final int PIXELDATA_293_DEFAULT_0 = 0X2C0004;
public static final int PIXELDATA_294_DEFAULT_0 = 0X2C0005;
public static final int PIXELDATA_295_DEFAULT_0 = 0X2C0006;
/**
 * Group 0x2D holds PIXELDATA_296 to _307, twelve entries ending at 0X2D000B.
 */
public static final int PIXELDATA_296_DEFAULT_0 = 0X2D0000;
public static final int PIXELDATA_297_DEFAULT_0 = 0X2D0001;
public static final int PIXELDATA_298_DEFAULT_0 = 0X2D0002;
public static final int PIXELDATA_299_DEFAULT_0 = 0X2D0003;
public static final int PIXELDATA_300_DEFAULT_0 = 0X2D0004;
public static final int PIXELDATA_301_DEFAULT_0 = 0X2D0005;
public static final int PIXELDATA_302_DEFAULT_0 = 0X2D0006;
public static final int PIXELDATA_303_DEFAULT_0 = 0X2D0007;
public static final int PIXELDATA_304_DEFAULT_0 = 0X2D0008;
public static final int PIXELDATA_305_DEFAULT_0 = 0X2D0009;
public static final int PIXELDATA_306_DEFAULT_0 = 0X2D000A;
public static final int PIXELDATA_307_DEFAULT_0 = 0X2D000B;
/**
 * Group 0x2E holds PIXELDATA_308 to _320, thirteen entries ending at 0X2E000C.
 */
public static final int PIXELDATA_308_DEFAULT_0 = 0X2E0000;
public static final int PIXELDATA_309_DEFAULT_0 = 0X2E0001;
public static final int PIXELDATA_310_DEFAULT_0 = 0X2E0002;
public static final int PIXELDATA_311_DEFAULT_0 = 0X2E0003;
public static final int PIXELDATA_312_DEFAULT_0 = 0X2E0004;
public static final int PIXELDATA_313_DEFAULT_0 = 0X2E0005;
public static final int PIXELDATA_314_DEFAULT_0 = 0X2E0006;
public static final int PIXELDATA_315_DEFAULT_0 = 0X2E0007;
public static final int PIXELDATA_316_DEFAULT_0 = 0X2E0008;
public static final int PIXELDATA_317_DEFAULT_0 = 0X2E0009;
public static final int PIXELDATA_318_DEFAULT_0 = 0X2E000A;
public static final int PIXELDATA_319_DEFAULT_0 = 0X2E000B;
public static final int PIXELDATA_320_DEFAULT_0 = 0X2E000C;
/**
 * Group 0x2F holds PIXELDATA_321 to _337, seventeen entries ending at 0X2F0010.
 */
public static final int PIXELDATA_321_DEFAULT_0 = 0X2F0000;
public static final int PIXELDATA_322_DEFAULT_0 = 0X2F0001;
public static final int PIXELDATA_323_DEFAULT_0 = 0X2F0002;
public static final int PIXELDATA_324_DEFAULT_0 = 0X2F0003;
public static final int PIXELDATA_325_DEFAULT_0 = 0X2F0004;
public static final int PIXELDATA_326_DEFAULT_0 = 0X2F0005;
public static final int PIXELDATA_327_DEFAULT_0 = 0X2F0006;
public static final int PIXELDATA_328_DEFAULT_0 = 0X2F0007;
public static final int PIXELDATA_329_DEFAULT_0 = 0X2F0008;
public static final int PIXELDATA_330_DEFAULT_0 = 0X2F0009;
public static final int PIXELDATA_331_DEFAULT_0 = 0X2F000A;
public static final int PIXELDATA_332_DEFAULT_0 = 0X2F000B;
public static final int PIXELDATA_333_DEFAULT_0 = 0X2F000C;
public static final int PIXELDATA_334_DEFAULT_0 = 0X2F000D;
public static final int PIXELDATA_335_DEFAULT_0 = 0X2F000E;
public static final int PIXELDATA_336_DEFAULT_0 = 0X2F000F;
public static final int PIXELDATA_337_DEFAULT_0 = 0X2F0010;
/**
 * Group 0x30 holds PIXELDATA_338 to _368, thirty-one entries. Its lower part runs up to 0x1E = 30,
 * one of the two largest groups in the list.
 */
public static final int PIXELDATA_338_DEFAULT_0 = 0X300000;
public static final int PIXELDATA_339_DEFAULT_0 = 0X300001;
public static final int PIXELDATA_340_DEFAULT_0 = 0X300002;
public static final int PIXELDATA_341_DEFAULT_0 = 0X300003;
public static final int PIXELDATA_342_DEFAULT_0 = 0X300004;
public static final int PIXELDATA_343_DEFAULT_0 = 0X300005;
public static final int PIXELDATA_344_DEFAULT_0 = 0X300006;
public static final int PIXELDATA_345_DEFAULT_0 = 0X300007;
public static final int PIXELDATA_346_DEFAULT_0 = 0X300008;
public static final int PIXELDATA_347_DEFAULT_0 = 0X300009;
public static final int PIXELDATA_348_DEFAULT_0 = 0X30000A;
public static final int PIXELDATA_349_DEFAULT_0 = 0X30000B;
public static final int PIXELDATA_350_DEFAULT_0 = 0X30000C;
public static final int PIXELDATA_351_DEFAULT_0 = 0X30000D;
public static final int PIXELDATA_352_DEFAULT_0 = 0X30000E;
public static final int PIXELDATA_353_DEFAULT_0 = 0X30000F;
public static final int PIXELDATA_354_DEFAULT_0 = 0X300010;
public static final int PIXELDATA_355_DEFAULT_0 = 0X300011;
public static final int PIXELDATA_356_DEFAULT_0 = 0X300012;
public static final int PIXELDATA_357_DEFAULT_0 = 0X300013;
public static final int PIXELDATA_358_DEFAULT_0 = 0X300014;
public static final int PIXELDATA_359_DEFAULT_0 = 0X300015;
public static final int PIXELDATA_360_DEFAULT_0 = 0X300016;
public static final int PIXELDATA_361_DEFAULT_0 = 0X300017;
public static final int PIXELDATA_362_DEFAULT_0 = 0X300018;
public static final int PIXELDATA_363_DEFAULT_0 = 0X300019;
public static final int PIXELDATA_364_DEFAULT_0 = 0X30001A;
public static final int PIXELDATA_365_DEFAULT_0 = 0X30001B;
public static final int PIXELDATA_366_DEFAULT_0 = 0X30001C;
public static final int PIXELDATA_367_DEFAULT_0 = 0X30001D;
public static final int PIXELDATA_368_DEFAULT_0 = 0X30001E;
/**
 * Group 0x31 holds PIXELDATA_369 to _381, thirteen entries ending at 0X31000C.
 */
public static final int PIXELDATA_369_DEFAULT_0 = 0X310000;
public static final int PIXELDATA_370_DEFAULT_0 = 0X310001;
public static final int PIXELDATA_371_DEFAULT_0 = 0X310002;
public static final int PIXELDATA_372_DEFAULT_0 = 0X310003;
public static final int PIXELDATA_373_DEFAULT_0 = 0X310004;
public static final int PIXELDATA_374_DEFAULT_0 = 0X310005;
public static final int PIXELDATA_375_DEFAULT_0 = 0X310006;
public static final int PIXELDATA_376_DEFAULT_0 = 0X310007;
public static final int PIXELDATA_377_DEFAULT_0 = 0X310008;
public static final int PIXELDATA_378_DEFAULT_0 = 0X310009;
public static final int PIXELDATA_379_DEFAULT_0 = 0X31000A;
public static final int PIXELDATA_380_DEFAULT_0 = 0X31000B;
public static final int PIXELDATA_381_DEFAULT_0 = 0X31000C;
/**
 * Group 0x32 holds PIXELDATA_382 to _393, twelve entries ending at 0X32000B.
 */
public static final int PIXELDATA_382_DEFAULT_0 = 0X320000;
public static final int PIXELDATA_383_DEFAULT_0 = 0X320001;
public static final int PIXELDATA_384_DEFAULT_0 = 0X320002;
public static final int PIXELDATA_385_DEFAULT_0 = 0X320003;
public static final int PIXELDATA_386_DEFAULT_0 = 0X320004;
public static final int PIXELDATA_387_DEFAULT_0 = 0X320005;
public static final int PIXELDATA_388_DEFAULT_0 = 0X320006;
public static final int PIXELDATA_389_DEFAULT_0 = 0X320007;
public static final int PIXELDATA_390_DEFAULT_0 = 0X320008;
public static final int PIXELDATA_391_DEFAULT_0 = 0X320009;
public static final int PIXELDATA_392_DEFAULT_0 = 0X32000A;
public static final int PIXELDATA_393_DEFAULT_0 = 0X32000B;
/**
 * Group 0x33 has a single entry, PIXELDATA_394.
 */
public static final int PIXELDATA_394_DEFAULT_0 = 0X330000;
/**
 * Group 0x34 holds PIXELDATA_395 to _398, four entries.
 */
public static final int PIXELDATA_395_DEFAULT_0 = 0X340000;
public static final int PIXELDATA_396_DEFAULT_0 = 0X340001;
public static final int PIXELDATA_397_DEFAULT_0 = 0X340002;
public static final int PIXELDATA_398_DEFAULT_0 = 0X340003;
/**
 * Group 0x35 holds PIXELDATA_399 and _400; groups 0x36 and 0x37 that follow hold one entry each.
 */
public static final int PIXELDATA_399_DEFAULT_0 = 0X350000;
public static final int PIXELDATA_400_DEFAULT_0 = 0X350001;
public static final int PIXELDATA_401_DEFAULT_0 = 0X360000;
public static final int PIXELDATA_402_DEFAULT_0 = 0X370000;
/**
 * Group 0x38 holds PIXELDATA_403 to _408, six entries ending at 0X380005.
 */
public static final int PIXELDATA_403_DEFAULT_0 = 0X380000;
public static final int PIXELDATA_404_DEFAULT_0 = 0X380001;
public static final int PIXELDATA_405_DEFAULT_0 = 0X380002;
public static final int PIXELDATA_406_DEFAULT_0 = 0X380003;
public static final int PIXELDATA_407_DEFAULT_0 = 0X380004;
public static final int PIXELDATA_408_DEFAULT_0 = 0X380005;
/**
 * Group 0x39 holds PIXELDATA_409 and _410.
 */
public static final int PIXELDATA_409_DEFAULT_0 = 0X390000;
public static final int PIXELDATA_410_DEFAULT_0 = 0X390001;
/**
 * Group 0x3A holds PIXELDATA_411 to _415, five entries.
 */
public static final int PIXELDATA_411_DEFAULT_0 = 0X3A0000;
public static final int PIXELDATA_412_DEFAULT_0 = 0X3A0001;
public static final int PIXELDATA_413_DEFAULT_0 = 0X3A0002;
public static final int PIXELDATA_414_DEFAULT_0 = 0X3A0003;
public static final int PIXELDATA_415_DEFAULT_0 = 0X3A0004;
/**
 * Group 0x3B holds PIXELDATA_416 and _417; group 0x3C after it holds only _418.
 */
public static final int PIXELDATA_416_DEFAULT_0 = 0X3B0000;
public static final int PIXELDATA_417_DEFAULT_0 = 0X3B0001;
public static final int PIXELDATA_418_DEFAULT_0 = 0X3C0000;
/**
 * Group 0x3D holds PIXELDATA_419 to _427, nine entries ending at 0X3D0008.
 */
public static final int PIXELDATA_419_DEFAULT_0 = 0X3D0000;
public static final int PIXELDATA_420_DEFAULT_0 = 0X3D0001;
public static final int PIXELDATA_421_DEFAULT_0 = 0X3D0002;
public static final int PIXELDATA_422_DEFAULT_0 = 0X3D0003;
public static final int PIXELDATA_423_DEFAULT_0 = 0X3D0004;
public static final int PIXELDATA_424_DEFAULT_0 = 0X3D0005;
public static final int PIXELDATA_425_DEFAULT_0 = 0X3D0006;
public static final int PIXELDATA_426_DEFAULT_0 = 0X3D0007;
public static final int PIXELDATA_427_DEFAULT_0 = 0X3D0008;
/**
 * Group 0x3E holds PIXELDATA_428 to _445, eighteen entries ending at 0X3E0011.
 */
public static final int PIXELDATA_428_DEFAULT_0 = 0X3E0000;
public static final int PIXELDATA_429_DEFAULT_0 = 0X3E0001;
public static final int PIXELDATA_430_DEFAULT_0 = 0X3E0002;
public static final int PIXELDATA_431_DEFAULT_0 = 0X3E0003;
public static final int PIXELDATA_432_DEFAULT_0 = 0X3E0004;
public static final int PIXELDATA_433_DEFAULT_0 = 0X3E0005;
public static final int PIXELDATA_434_DEFAULT_0 = 0X3E0006;
public static final int PIXELDATA_435_DEFAULT_0 = 0X3E0007;
public static final int PIXELDATA_436_DEFAULT_0 = 0X3E0008;
public static final int PIXELDATA_437_DEFAULT_0 = 0X3E0009;
public static final int PIXELDATA_438_DEFAULT_0 = 0X3E000A;
public static final int PIXELDATA_439_DEFAULT_0 = 0X3E000B;
public static final int PIXELDATA_440_DEFAULT_0 = 0X3E000C;
public static final int PIXELDATA_441_DEFAULT_0 = 0X3E000D;
public static final int PIXELDATA_442_DEFAULT_0 = 0X3E000E;
public static final int PIXELDATA_443_DEFAULT_0 = 0X3E000F;
public static final int PIXELDATA_444_DEFAULT_0 = 0X3E0010;
public static final int PIXELDATA_445_DEFAULT_0 = 0X3E0011;
/**
 * Group 0x3F holds PIXELDATA_446 to _451, six entries ending at 0X3F0005.
 */
public static final int PIXELDATA_446_DEFAULT_0 = 0X3F0000;
public static final int PIXELDATA_447_DEFAULT_0 = 0X3F0001;
public static final int PIXELDATA_448_DEFAULT_0 = 0X3F0002;
public static final int PIXELDATA_449_DEFAULT_0 = 0X3F0003;
public static final int PIXELDATA_450_DEFAULT_0 = 0X3F0004;
public static final int PIXELDATA_451_DEFAULT_0 = 0X3F0005;
/**
 * Group 0x40 holds PIXELDATA_452 to _455, four entries.
 */
public static final int PIXELDATA_452_DEFAULT_0 = 0X400000;
public static final int PIXELDATA_453_DEFAULT_0 = 0X400001;
public static final int PIXELDATA_454_DEFAULT_0 = 0X400002;
public static final int PIXELDATA_455_DEFAULT_0 = 0X400003;
/**
 * Groups 0x41, 0x42 and 0x43 each hold one entry, PIXELDATA_456 to _458.
 */
public static final int PIXELDATA_456_DEFAULT_0 = 0X410000;
public static final int PIXELDATA_457_DEFAULT_0 = 0X420000;
public static final int PIXELDATA_458_DEFAULT_0 = 0X430000;
/**
 * Group 0x44 holds PIXELDATA_459 and _460; groups 0x45 and 0x46 after it hold one entry each.
 */
public static final int PIXELDATA_459_DEFAULT_0 = 0X440000;
public static final int PIXELDATA_460_DEFAULT_0 = 0X440001;
public static final int PIXELDATA_461_DEFAULT_0 = 0X450000;
public static final int PIXELDATA_462_DEFAULT_0 = 0X460000;
/**
 * Group 0x47 holds PIXELDATA_463 to _466, four entries.
 */
public static final int PIXELDATA_463_DEFAULT_0 = 0X470000;
public static final int PIXELDATA_464_DEFAULT_0 = 0X470001;
public static final int PIXELDATA_465_DEFAULT_0 = 0X470002;
public static final int PIXELDATA_466_DEFAULT_0 = 0X470003;
/**
 * Groups 0x48 to 0x4D alternate between small sizes: one entry, two (_468, _469), one, four (_471
 * to _474), one, and two (_476, _477).
 */
public static final int PIXELDATA_467_DEFAULT_0 = 0X480000;
public static final int PIXELDATA_468_DEFAULT_0 = 0X490000;
public static final int PIXELDATA_469_DEFAULT_0 = 0X490001;
public static final int PIXELDATA_470_DEFAULT_0 = 0X4A0000;
public static final int PIXELDATA_471_DEFAULT_0 = 0X4B0000;
public static final int PIXELDATA_472_DEFAULT_0 = 0X4B0001;
public static final int PIXELDATA_473_DEFAULT_0 = 0X4B0002;
public static final int PIXELDATA_474_DEFAULT_0 = 0X4B0003;
public static final int PIXELDATA_475_DEFAULT_0 = 0X4C0000;
public static final int PIXELDATA_476_DEFAULT_0 = 0X4D0000;
public static final int PIXELDATA_477_DEFAULT_0 = 0X4D0001;
/**
 * Groups 0x4E to 0x54 hold one entry each, PIXELDATA_478 to _484, so the name rises by one as the
 * upper part rises by one.
 */
public static final int PIXELDATA_478_DEFAULT_0 = 0X4E0000;
public static final int PIXELDATA_479_DEFAULT_0 = 0X4F0000;
public static final int PIXELDATA_480_DEFAULT_0 = 0X500000;
public static final int PIXELDATA_481_DEFAULT_0 = 0X510000;
public static final int PIXELDATA_482_DEFAULT_0 = 0X520000;
public static final int PIXELDATA_483_DEFAULT_0 = 0X530000;
public static final int PIXELDATA_484_DEFAULT_0 = 0X540000;
/**
 * Group 0x55 holds PIXELDATA_485 and _486.
 */
public static final int PIXELDATA_485_DEFAULT_0 = 0X550000;
public static final int PIXELDATA_486_DEFAULT_0 = 0X550001;
/**
 * Group 0x56 holds PIXELDATA_487 to _489, three entries.
 */
public static final int PIXELDATA_487_DEFAULT_0 = 0X560000;
public static final int PIXELDATA_488_DEFAULT_0 = 0X560001;
public static final int PIXELDATA_489_DEFAULT_0 = 0X560002;
/**
 * Group 0x57 holds PIXELDATA_490 and _491.
 */
public static final int PIXELDATA_490_DEFAULT_0 = 0X570000;
public static final int PIXELDATA_491_DEFAULT_0 = 0X570001;
/**
 * Group 0x58 holds PIXELDATA_492 to _497, six entries ending at 0X580005.
 */
public static final int PIXELDATA_492_DEFAULT_0 = 0X580000;
public static final int PIXELDATA_493_DEFAULT_0 = 0X580001;
public static final int PIXELDATA_494_DEFAULT_0 = 0X580002;
public static final int PIXELDATA_495_DEFAULT_0 = 0X580003;
public static final int PIXELDATA_496_DEFAULT_0 = 0X580004;
public static final int PIXELDATA_497_DEFAULT_0 = 0X580005;
/**
 * Group 0x59 holds PIXELDATA_498 to _500, three entries.
 */
public static final int PIXELDATA_498_DEFAULT_0 = 0X590000;
public static final int PIXELDATA_499_DEFAULT_0 = 0X590001;
public static final int PIXELDATA_500_DEFAULT_0 = 0X590002;
/**
 * Group 0x5A holds PIXELDATA_501 to _503, three entries.
 */
public static final int PIXELDATA_501_DEFAULT_0 = 0X5A0000;
public static final int PIXELDATA_502_DEFAULT_0 = 0X5A0001;
public static final int PIXELDATA_503_DEFAULT_0 = 0X5A0002;
/**
 * Group 0x5B holds PIXELDATA_504 to _508, five entries.
 */
public static final int PIXELDATA_504_DEFAULT_0 = 0X5B0000;
public static final int PIXELDATA_505_DEFAULT_0 = 0X5B0001;
public static final int PIXELDATA_506_DEFAULT_0 = 0X5B0002;
public static final int PIXELDATA_507_DEFAULT_0 = 0X5B0003;
public static final int PIXELDATA_508_DEFAULT_0 = 0X5B0004;
/**
 * Group 0x5C holds PIXELDATA_509 to _515, seven entries ending at 0X5C0006.
 */
public static final int PIXELDATA_509_DEFAULT_0 = 0X5C0000;
public static final int PIXELDATA_510_DEFAULT_0 = 0X5C0001;
public static final int PIXELDATA_511_DEFAULT_0 = 0X5C0002;
public static final int PIXELDATA_512_DEFAULT_0 = 0X5C0003;
public static final int PIXELDATA_513_DEFAULT_0 = 0X5C0004;
public static final int PIXELDATA_514_DEFAULT_0 = 0X5C0005;
public static final int PIXELDATA_515_DEFAULT_0 = 0X5C0006;
/**
 * Group 0x5D holds PIXELDATA_516 to _518, three entries.
 */
public static final int PIXELDATA_516_DEFAULT_0 = 0X5D0000;
public static final int PIXELDATA_517_DEFAULT_0 = 0X5D0001;
public static final int PIXELDATA_518_DEFAULT_0 = 0X5D0002;
/**
 * Group 0x5E holds PIXELDATA_519 to _523, five entries.
 */
public static final int PIXELDATA_519_DEFAULT_0 = 0X5E0000;
public static final int PIXELDATA_520_DEFAULT_0 = 0X5E0001;
public static final int PIXELDATA_521_DEFAULT_0 = 0X5E0002;
public static final int PIXELDATA_522_DEFAULT_0 = 0X5E0003;
public static final int PIXELDATA_523_DEFAULT_0 = 0X5E0004;
/**
 * Groups 0x5F and 0x60 hold one entry each, PIXELDATA_524 and _525.
 */
public static final int PIXELDATA_524_DEFAULT_0 = 0X5F0000;
public static final int PIXELDATA_525_DEFAULT_0 = 0X600000;
/**
 * Group 0x61 holds PIXELDATA_526 to _531, six entries.
 */
public static final int PIXELDATA_526_DEFAULT_0 = 0X610000;
public static final int PIXELDATA_527_DEFAULT_0 = 0X610001;
public static final int PIXELDATA_528_DEFAULT_0 = 0X610002;
public static final int PIXELDATA_529_DEFAULT_0 = 0X610003;
public static final int PIXELDATA_530_DEFAULT_0 = 0X610004;
public static final int PIXELDATA_531_DEFAULT_0 = 0X610005;
/**
 * Group 0x62 holds PIXELDATA_532 to _535, four entries.
 */
public static final int PIXELDATA_532_DEFAULT_0 = 0X620000;
public static final int PIXELDATA_533_DEFAULT_0 = 0X620001;
public static final int PIXELDATA_534_DEFAULT_0 = 0X620002;
public static final int PIXELDATA_535_DEFAULT_0 = 0X620003;
/**
 * Group 0x63 holds PIXELDATA_536 to _540, five entries.
 */
public static final int PIXELDATA_536_DEFAULT_0 = 0X630000;
public static final int PIXELDATA_537_DEFAULT_0 = 0X630001;
public static final int PIXELDATA_538_DEFAULT_0 = 0X630002;
public static final int PIXELDATA_539_DEFAULT_0 = 0X630003;
public static final int PIXELDATA_540_DEFAULT_0 = 0X630004;
/**
 * Group 0x64 holds PIXELDATA_541 to _553, thirteen entries ending at 0X64000C.
 */
public static final int PIXELDATA_541_DEFAULT_0 = 0X640000;
public static final int PIXELDATA_542_DEFAULT_0 = 0X640001;
public static final int PIXELDATA_543_DEFAULT_0 = 0X640002;
public static final int PIXELDATA_544_DEFAULT_0 = 0X640003;
public static final int PIXELDATA_545_DEFAULT_0 = 0X640004;
public static final int PIXELDATA_546_DEFAULT_0 = 0X640005;
public static final int PIXELDATA_547_DEFAULT_0 = 0X640006;
public static final int PIXELDATA_548_DEFAULT_0 = 0X640007;
public static final int PIXELDATA_549_DEFAULT_0 = 0X640008;
public static final int PIXELDATA_550_DEFAULT_0 = 0X640009;
public static final int PIXELDATA_551_DEFAULT_0 = 0X64000A;
public static final int PIXELDATA_552_DEFAULT_0 = 0X64000B;
public static final int PIXELDATA_553_DEFAULT_0 = 0X64000C;
/**
 * Group 0x65 has one entry, PIXELDATA_554.
 */
public static final int PIXELDATA_554_DEFAULT_0 = 0X650000;
/**
 * Groups 0x66, 0x67 and 0x68 hold three entries each: _555 to _557, _558 to _560 and _561 to _563.
 */
public static final int PIXELDATA_555_DEFAULT_0 = 0X660000;
public static final int PIXELDATA_556_DEFAULT_0 = 0X660001;
public static final int PIXELDATA_557_DEFAULT_0 = 0X660002;
public static final int PIXELDATA_558_DEFAULT_0 = 0X670000;
public static final int PIXELDATA_559_DEFAULT_0 = 0X670001;
public static final int PIXELDATA_560_DEFAULT_0 = 0X670002;
public static final int PIXELDATA_561_DEFAULT_0 = 0X680000;
public static final int PIXELDATA_562_DEFAULT_0 = 0X680001;
public static final int PIXELDATA_563_DEFAULT_0 = 0X680002;
/**
 * Group 0x69 holds PIXELDATA_564 and _565; groups 0x6A to 0x6C after it hold one entry each.
 */
public static final int PIXELDATA_564_DEFAULT_0 = 0X690000;
public static final int PIXELDATA_565_DEFAULT_0 = 0X690001;
public static final int PIXELDATA_566_DEFAULT_0 = 0X6A0000;
public static final int PIXELDATA_567_DEFAULT_0 = 0X6B0000;
public static final int PIXELDATA_568_DEFAULT_0 = 0X6C0000;
/**
 * Group 0x6D holds PIXELDATA_569 to _574, six entries.
 */
public static final int PIXELDATA_569_DEFAULT_0 = 0X6D0000;
public static final int PIXELDATA_570_DEFAULT_0 = 0X6D0001;
public static final int PIXELDATA_571_DEFAULT_0 = 0X6D0002;
public static final int PIXELDATA_572_DEFAULT_0 = 0X6D0003;
public static final int PIXELDATA_573_DEFAULT_0 = 0X6D0004;
public static final int PIXELDATA_574_DEFAULT_0 = 0X6D0005;
/**
 * Group 0x6E holds PIXELDATA_575 to _577; group 0x6F after it holds _578 and _579.
 */
public static final int PIXELDATA_575_DEFAULT_0 = 0X6E0000;
public static final int PIXELDATA_576_DEFAULT_0 = 0X6E0001;
public static final int PIXELDATA_577_DEFAULT_0 = 0X6E0002;
public static final int PIXELDATA_578_DEFAULT_0 = 0X6F0000;
public static final int PIXELDATA_579_DEFAULT_0 = 0X6F0001;
/**
 * Group 0x70 holds PIXELDATA_580 to _588, nine entries ending at 0X700008.
 */
public static final int PIXELDATA_580_DEFAULT_0 = 0X700000;
public static final int PIXELDATA_581_DEFAULT_0 = 0X700001;
public static final int PIXELDATA_582_DEFAULT_0 = 0X700002;
public static final int PIXELDATA_583_DEFAULT_0 = 0X700003;
public static final int PIXELDATA_584_DEFAULT_0 = 0X700004;
public static final int PIXELDATA_585_DEFAULT_0 = 0X700005;
public static final int PIXELDATA_586_DEFAULT_0 = 0X700006;
public static final int PIXELDATA_587_DEFAULT_0 = 0X700007;
public static final int PIXELDATA_588_DEFAULT_0 = 0X700008;
/**
 * Group 0x71 holds PIXELDATA_589 to _594, six entries; group 0x72 after it holds only _595.
 */
public static final int PIXELDATA_589_DEFAULT_0 = 0X710000;
public static final int PIXELDATA_590_DEFAULT_0 = 0X710001;
public static final int PIXELDATA_591_DEFAULT_0 = 0X710002;
public static final int PIXELDATA_592_DEFAULT_0 = 0X710003;
public static final int PIXELDATA_593_DEFAULT_0 = 0X710004;
public static final int PIXELDATA_594_DEFAULT_0 = 0X710005;
public static final int PIXELDATA_595_DEFAULT_0 = 0X720000;
/**
 * Group 0x73 holds PIXELDATA_596 to _601, six entries.
 */
public static final int PIXELDATA_596_DEFAULT_0 = 0X730000;
public static final int PIXELDATA_597_DEFAULT_0 = 0X730001;
public static final int PIXELDATA_598_DEFAULT_0 = 0X730002;
public static final int PIXELDATA_599_DEFAULT_0 = 0X730003;
public static final int PIXELDATA_600_DEFAULT_0 = 0X730004;
public static final int PIXELDATA_601_DEFAULT_0 = 0X730005;
/**
 * Groups 0x74 and 0x75 hold one entry each, PIXELDATA_602 and _603.
 */
public static final int PIXELDATA_602_DEFAULT_0 = 0X740000;
public static final int PIXELDATA_603_DEFAULT_0 = 0X750000;
/**
 * Group 0x76 holds PIXELDATA_604 to _618, fifteen entries ending at 0X76000E.
 */
public static final int PIXELDATA_604_DEFAULT_0 = 0X760000;
public static final int PIXELDATA_605_DEFAULT_0 = 0X760001;
public static final int PIXELDATA_606_DEFAULT_0 = 0X760002;
public static final int PIXELDATA_607_DEFAULT_0 = 0X760003;
public static final int PIXELDATA_608_DEFAULT_0 = 0X760004;
public static final int PIXELDATA_609_DEFAULT_0 = 0X760005;
public static final int PIXELDATA_610_DEFAULT_0 = 0X760006;
public static final int PIXELDATA_611_DEFAULT_0 = 0X760007;
public static final int PIXELDATA_612_DEFAULT_0 = 0X760008;
public static final int PIXELDATA_613_DEFAULT_0 = 0X760009;
public static final int PIXELDATA_614_DEFAULT_0 = 0X76000A;
public static final int PIXELDATA_615_DEFAULT_0 = 0X76000B;
public static final int PIXELDATA_616_DEFAULT_0 = 0X76000C;
public static final int PIXELDATA_617_DEFAULT_0 = 0X76000D;
public static final int PIXELDATA_618_DEFAULT_0 = 0X76000E;
/**
 * Group 0x77 holds PIXELDATA_619 to _631, thirteen entries ending at 0X77000C.
 */
public static final int PIXELDATA_619_DEFAULT_0 = 0X770000;
public static final int PIXELDATA_620_DEFAULT_0 = 0X770001;
public static final int PIXELDATA_621_DEFAULT_0 = 0X770002;
public static final int PIXELDATA_622_DEFAULT_0 = 0X770003;
public static final int PIXELDATA_623_DEFAULT_0 = 0X770004;
public static final int PIXELDATA_624_DEFAULT_0 = 0X770005;
public static final int PIXELDATA_625_DEFAULT_0 = 0X770006;
public static final int PIXELDATA_626_DEFAULT_0 = 0X770007;
public static final int PIXELDATA_627_DEFAULT_0 = 0X770008;
public static final int PIXELDATA_628_DEFAULT_0 = 0X770009;
public static final int PIXELDATA_629_DEFAULT_0 = 0X77000A;
public static final int PIXELDATA_630_DEFAULT_0 = 0X77000B;
public static final int PIXELDATA_631_DEFAULT_0 = 0X77000C;
/**
 * Group 0x78 holds PIXELDATA_632 to _641, ten entries ending at 0X780009.
 */
public static final int PIXELDATA_632_DEFAULT_0 = 0X780000;
public static final int PIXELDATA_633_DEFAULT_0 = 0X780001;
public static final int PIXELDATA_634_DEFAULT_0 = 0X780002;
public static final int PIXELDATA_635_DEFAULT_0 = 0X780003;
public static final int PIXELDATA_636_DEFAULT_0 = 0X780004;
public static final int PIXELDATA_637_DEFAULT_0 = 0X780005;
public static final int PIXELDATA_638_DEFAULT_0 = 0X780006;
public static final int PIXELDATA_639_DEFAULT_0 = 0X780007;
public static final int PIXELDATA_640_DEFAULT_0 = 0X780008;
public static final int PIXELDATA_641_DEFAULT_0 = 0X780009;
/**
 * Groups 0x79, 0x7A and 0x7B each hold one entry, PIXELDATA_642 to _644.
 */
public static final int PIXELDATA_642_DEFAULT_0 = 0X790000;
public static final int PIXELDATA_643_DEFAULT_0 = 0X7A0000;
public static final int PIXELDATA_644_DEFAULT_0 = 0X7B0000;
/**
 * Group 0x7C holds PIXELDATA_645 to _647; groups 0x7D and 0x7E after it hold one entry each.
 */
public static final int PIXELDATA_645_DEFAULT_0 = 0X7C0000;
public static final int PIXELDATA_646_DEFAULT_0 = 0X7C0001;
public static final int PIXELDATA_647_DEFAULT_0 = 0X7C0002;
public static final int PIXELDATA_648_DEFAULT_0 = 0X7D0000;
public static final int PIXELDATA_649_DEFAULT_0 = 0X7E0000;
/**
 * Group 0x7F holds PIXELDATA_650 to _668, nineteen entries ending at 0X7F0012.
 */
public static final int PIXELDATA_650_DEFAULT_0 = 0X7F0000;
public static final int PIXELDATA_651_DEFAULT_0 = 0X7F0001;
public static final int PIXELDATA_652_DEFAULT_0 = 0X7F0002;
public static final int PIXELDATA_653_DEFAULT_0 = 0X7F0003;
public static final int PIXELDATA_654_DEFAULT_0 = 0X7F0004;
public static final int PIXELDATA_655_DEFAULT_0 = 0X7F0005;
public static final int PIXELDATA_656_DEFAULT_0 = 0X7F0006;
public static final int PIXELDATA_657_DEFAULT_0 = 0X7F0007;
public static final int PIXELDATA_658_DEFAULT_0 = 0X7F0008;
public static final int PIXELDATA_659_DEFAULT_0 = 0X7F0009;
public static final int PIXELDATA_660_DEFAULT_0 = 0X7F000A;
public static final int PIXELDATA_661_DEFAULT_0 = 0X7F000B;
public static final int PIXELDATA_662_DEFAULT_0 = 0X7F000C;
public static final int PIXELDATA_663_DEFAULT_0 = 0X7F000D;
public static final int PIXELDATA_664_DEFAULT_0 = 0X7F000E;
public static final int PIXELDATA_665_DEFAULT_0 = 0X7F000F;
public static final int PIXELDATA_666_DEFAULT_0 = 0X7F0010;
public static final int PIXELDATA_667_DEFAULT_0 = 0X7F0011;
public static final int PIXELDATA_668_DEFAULT_0 = 0X7F0012;
/**
 * Group 0x80 holds PIXELDATA_669 to _695, twenty-seven entries ending at 0X80001A. From here on
 * the values are at least 0x800000, or 8388608, which is still well inside the positive int range.
 */
public static final int PIXELDATA_669_DEFAULT_0 = 0X800000;
public static final int PIXELDATA_670_DEFAULT_0 = 0X800001;
public static final int PIXELDATA_671_DEFAULT_0 = 0X800002;
public static final int PIXELDATA_672_DEFAULT_0 = 0X800003;
public static final int PIXELDATA_673_DEFAULT_0 = 0X800004;
public static final int PIXELDATA_674_DEFAULT_0 = 0X800005;
public static final int PIXELDATA_675_DEFAULT_0 = 0X800006;
public static final int PIXELDATA_676_DEFAULT_0 = 0X800007;
public static final int PIXELDATA_677_DEFAULT_0 = 0X800008;
public static final int PIXELDATA_678_DEFAULT_0 = 0X800009;
public static final int PIXELDATA_679_DEFAULT_0 = 0X80000A;
public static final int PIXELDATA_680_DEFAULT_0 = 0X80000B;
public static final int PIXELDATA_681_DEFAULT_0 = 0X80000C;
public static final int PIXELDATA_682_DEFAULT_0 = 0X80000D;
public static final int PIXELDATA_683_DEFAULT_0 = 0X80000E;
public static final int PIXELDATA_684_DEFAULT_0 = 0X80000F;
public static final int PIXELDATA_685_DEFAULT_0 = 0X800010;
public static final int PIXELDATA_686_DEFAULT_0 = 0X800011;
public static final int PIXELDATA_687_DEFAULT_0 = 0X800012;
public static final int PIXELDATA_688_DEFAULT_0 = 0X800013;
public static final int PIXELDATA_689_DEFAULT_0 = 0X800014;
public static final int PIXELDATA_690_DEFAULT_0 = 0X800015;
public static final int PIXELDATA_691_DEFAULT_0 = 0X800016;
public static final int PIXELDATA_692_DEFAULT_0 = 0X800017;
public static final int PIXELDATA_693_DEFAULT_0 = 0X800018;
public static final int PIXELDATA_694_DEFAULT_0 = 0X800019;
public static final int PIXELDATA_695_DEFAULT_0 = 0X80001A;
/**
 * Group 0x81 holds PIXELDATA_696 to _703, eight entries.
 */
public static final int PIXELDATA_696_DEFAULT_0 = 0X810000;
public static final int PIXELDATA_697_DEFAULT_0 = 0X810001;
public static final int PIXELDATA_698_DEFAULT_0 = 0X810002;
public static final int PIXELDATA_699_DEFAULT_0 = 0X810003;
public static final int PIXELDATA_700_DEFAULT_0 = 0X810004;
public static final int PIXELDATA_701_DEFAULT_0 = 0X810005;
public static final int PIXELDATA_702_DEFAULT_0 = 0X810006;
public static final int PIXELDATA_703_DEFAULT_0 = 0X810007;
/**
 * Group 0x82 holds PIXELDATA_704 and _705.
 */
public static final int PIXELDATA_704_DEFAULT_0 = 0X820000;
public static final int PIXELDATA_705_DEFAULT_0 = 0X820001;
/**
 * Groups 0x83 to 0x87 hold one entry each, PIXELDATA_706 to _710.
 */
public static final int PIXELDATA_706_DEFAULT_0 = 0X830000;
public static final int PIXELDATA_707_DEFAULT_0 = 0X840000;
public static final int PIXELDATA_708_DEFAULT_0 = 0X850000;
public static final int PIXELDATA_709_DEFAULT_0 = 0X860000;
public static final int PIXELDATA_710_DEFAULT_0 = 0X870000;
/**
 * Group 0x88 holds PIXELDATA_711 to _715, five entries.
 */
public static final int PIXELDATA_711_DEFAULT_0 = 0X880000;
public static final int PIXELDATA_712_DEFAULT_0 = 0X880001;
public static final int PIXELDATA_713_DEFAULT_0 = 0X880002;
public static final int PIXELDATA_714_DEFAULT_0 = 0X880003;
public static final int PIXELDATA_715_DEFAULT_0 = 0X880004;
/**
 * Group 0x89 holds PIXELDATA_716 to _719, four entries; group 0x8A after it holds only _720.
 */
public static final int PIXELDATA_716_DEFAULT_0 = 0X890000;
public static final int PIXELDATA_717_DEFAULT_0 = 0X890001;
public static final int PIXELDATA_718_DEFAULT_0 = 0X890002;
public static final int PIXELDATA_719_DEFAULT_0 = 0X890003;
public static final int PIXELDATA_720_DEFAULT_0 = 0X8A0000;
/**
 * Group 0x8B holds PIXELDATA_721 to _729, nine entries.
 */
public static final int PIXELDATA_721_DEFAULT_0 = 0X8B0000;
public static final int PIXELDATA_722_DEFAULT_0 = 0X8B0001;
public static final int PIXELDATA_723_DEFAULT_0 = 0X8B0002;
public static final int PIXELDATA_724_DEFAULT_0 = 0X8B0003;
public static final int PIXELDATA_725_DEFAULT_0 = 0X8B0004;
public static final int PIXELDATA_726_DEFAULT_0 = 0X8B0005;
public static final int PIXELDATA_727_DEFAULT_0 = 0X8B0006;
public static final int PIXELDATA_728_DEFAULT_0 = 0X8B0007;
public static final int PIXELDATA_729_DEFAULT_0 = 0X8B0008;
/**
 * Group 0x8C holds PIXELDATA_730 to _742, thirteen entries ending at 0X8C000C.
 */
public static final int PIXELDATA_730_DEFAULT_0 = 0X8C0000;
public static final int PIXELDATA_731_DEFAULT_0 = 0X8C0001;
public static final int PIXELDATA_732_DEFAULT_0 = 0X8C0002;
public static final int PIXELDATA_733_DEFAULT_0 = 0X8C0003;
public static final int PIXELDATA_734_DEFAULT_0 = 0X8C0004;
public static final int PIXELDATA_735_DEFAULT_0 = 0X8C0005;
public static final int PIXELDATA_736_DEFAULT_0 = 0X8C0006;
public static final int PIXELDATA_737_DEFAULT_0 = 0X8C0007;
public static final int PIXELDATA_738_DEFAULT_0 = 0X8C0008;
public static final int PIXELDATA_739_DEFAULT_0 = 0X8C0009;
public static final int PIXELDATA_740_DEFAULT_0 = 0X8C000A;
public static final int PIXELDATA_741_DEFAULT_0 = 0X8C000B;
public static final int PIXELDATA_742_DEFAULT_0 = 0X8C000C;
/**
 * Group 0x8D holds PIXELDATA_743 to _773, thirty-one entries ending at 0X8D001E. It ties with
 * group 0x30 as the largest group.
 */
public static final int PIXELDATA_743_DEFAULT_0 = 0X8D0000;
public static final int PIXELDATA_744_DEFAULT_0 = 0X8D0001;
public static final int PIXELDATA_745_DEFAULT_0 = 0X8D0002;
public static final int PIXELDATA_746_DEFAULT_0 = 0X8D0003;
public static final int PIXELDATA_747_DEFAULT_0 = 0X8D0004;
public static final int PIXELDATA_748_DEFAULT_0 = 0X8D0005;
public static final int PIXELDATA_749_DEFAULT_0 = 0X8D0006;
public static final int PIXELDATA_750_DEFAULT_0 = 0X8D0007;
public static final int PIXELDATA_751_DEFAULT_0 = 0X8D0008;
public static final int PIXELDATA_752_DEFAULT_0 = 0X8D0009;
public static final int PIXELDATA_753_DEFAULT_0 = 0X8D000A;
public static final int PIXELDATA_754_DEFAULT_0 = 0X8D000B;
public static final int PIXELDATA_755_DEFAULT_0 = 0X8D000C;
public static final int PIXELDATA_756_DEFAULT_0 = 0X8D000D;
public static final int PIXELDATA_757_DEFAULT_0 = 0X8D000E;
public static final int PIXELDATA_758_DEFAULT_0 = 0X8D000F;
public static final int PIXELDATA_759_DEFAULT_0 = 0X8D0010;
public static final int PIXELDATA_760_DEFAULT_0 = 0X8D0011;
public static final int PIXELDATA_761_DEFAULT_0 = 0X8D0012;
public static final int PIXELDATA_762_DEFAULT_0 = 0X8D0013;
public static final int PIXELDATA_763_DEFAULT_0 = 0X8D0014;
public static final int PIXELDATA_764_DEFAULT_0 = 0X8D0015;
public static final int PIXELDATA_765_DEFAULT_0 = 0X8D0016;
public static final int PIXELDATA_766_DEFAULT_0 = 0X8D0017;
public static final int PIXELDATA_767_DEFAULT_0 = 0X8D0018;
public static final int PIXELDATA_768_DEFAULT_0 = 0X8D0019;
public static final int PIXELDATA_769_DEFAULT_0 = 0X8D001A;
public static final int PIXELDATA_770_DEFAULT_0 = 0X8D001B;
public static final int PIXELDATA_771_DEFAULT_0 = 0X8D001C;
public static final int PIXELDATA_772_DEFAULT_0 = 0X8D001D;
public static final int PIXELDATA_773_DEFAULT_0 = 0X8D001E;
/**
 * Groups 0x8E to 0x91 hold one entry each, PIXELDATA_774 to _777.
 */
public static final int PIXELDATA_774_DEFAULT_0 = 0X8E0000;
public static final int PIXELDATA_775_DEFAULT_0 = 0X8F0000;
public static final int PIXELDATA_776_DEFAULT_0 = 0X900000;
public static final int PIXELDATA_777_DEFAULT_0 = 0X910000;
/**
 * Group 0x92 holds PIXELDATA_778 to _795, eighteen entries ending at 0X920011.
 */
public static final int PIXELDATA_778_DEFAULT_0 = 0X920000;
public static final int PIXELDATA_779_DEFAULT_0 = 0X920001;
public static final int PIXELDATA_780_DEFAULT_0 = 0X920002;
public static final int PIXELDATA_781_DEFAULT_0 = 0X920003;
public static final int PIXELDATA_782_DEFAULT_0 = 0X920004;
public static final int PIXELDATA_783_DEFAULT_0 = 0X920005;
public static final int PIXELDATA_784_DEFAULT_0 = 0X920006;
public static final int PIXELDATA_785_DEFAULT_0 = 0X920007;
public static final int PIXELDATA_786_DEFAULT_0 = 0X920008;
public static final int PIXELDATA_787_DEFAULT_0 = 0X920009;
public static final int PIXELDATA_788_DEFAULT_0 = 0X92000A;
public static final int PIXELDATA_789_DEFAULT_0 = 0X92000B;
public static final int PIXELDATA_790_DEFAULT_0 = 0X92000C;
public static final int PIXELDATA_791_DEFAULT_0 = 0X92000D;
public static final int PIXELDATA_792_DEFAULT_0 = 0X92000E;
public static final int PIXELDATA_793_DEFAULT_0 = 0X92000F;
public static final int PIXELDATA_794_DEFAULT_0 = 0X920010;
public static final int PIXELDATA_795_DEFAULT_0 = 0X920011;
/**
 * Group 0x93 holds PIXELDATA_796 to _801, six entries.
 */
public static final int PIXELDATA_796_DEFAULT_0 = 0X930000;
public static final int PIXELDATA_797_DEFAULT_0 = 0X930001;
public static final int PIXELDATA_798_DEFAULT_0 = 0X930002;
public static final int PIXELDATA_799_DEFAULT_0 = 0X930003;
public static final int PIXELDATA_800_DEFAULT_0 = 0X930004;
public static final int PIXELDATA_801_DEFAULT_0 = 0X930005;
/**
 * Group 0x94 holds PIXELDATA_802 and _803.
 */
public static final int PIXELDATA_802_DEFAULT_0 = 0X940000;
public static final int PIXELDATA_803_DEFAULT_0 = 0X940001;
/**
 * Group 0x95 holds PIXELDATA_804 to _809, six entries.
 */
public static final int PIXELDATA_804_DEFAULT_0 = 0X950000;
public static final int PIXELDATA_805_DEFAULT_0 = 0X950001;
public static final int PIXELDATA_806_DEFAULT_0 = 0X950002;
public static final int PIXELDATA_807_DEFAULT_0 = 0X950003;
public static final int PIXELDATA_808_DEFAULT_0 = 0X950004;
public static final int PIXELDATA_809_DEFAULT_0 = 0X950005;
/**
 * Group 0x96 holds PIXELDATA_810 to _827, eighteen entries ending at 0X960011.
 */
public static final int PIXELDATA_810_DEFAULT_0 = 0X960000;
public static final int PIXELDATA_811_DEFAULT_0 = 0X960001;
public static final int PIXELDATA_812_DEFAULT_0 = 0X960002;
public static final int PIXELDATA_813_DEFAULT_0 = 0X960003;
public static final int PIXELDATA_814_DEFAULT_0 = 0X960004;
public static final int PIXELDATA_815_DEFAULT_0 = 0X960005;
public static final int PIXELDATA_816_DEFAULT_0 = 0X960006;
public static final int PIXELDATA_817_DEFAULT_0 = 0X960007;
public static final int PIXELDATA_818_DEFAULT_0 = 0X960008;
public static final int PIXELDATA_819_DEFAULT_0 = 0X960009;
public static final int PIXELDATA_820_DEFAULT_0 = 0X96000A;
public static final int PIXELDATA_821_DEFAULT_0 = 0X96000B;
public static final int PIXELDATA_822_DEFAULT_0 = 0X96000C;
public static final int PIXELDATA_823_DEFAULT_0 = 0X96000D;
public static final int PIXELDATA_824_DEFAULT_0 = 0X96000E;
public static final int PIXELDATA_825_DEFAULT_0 = 0X96000F;
public static final int PIXELDATA_826_DEFAULT_0 = 0X960010;
public static final int PIXELDATA_827_DEFAULT_0 = 0X960011;
/**
 * Group 0x97 holds PIXELDATA_828 to _836, nine entries.
 */
public static final int PIXELDATA_828_DEFAULT_0 = 0X970000;
public static final int PIXELDATA_829_DEFAULT_0 = 0X970001;
public static final int PIXELDATA_830_DEFAULT_0 = 0X970002;
public static final int PIXELDATA_831_DEFAULT_0 = 0X970003;
public static final int PIXELDATA_832_DEFAULT_0 = 0X970004;
public static final int PIXELDATA_833_DEFAULT_0 = 0X970005;
public static final int PIXELDATA_834_DEFAULT_0 = 0X970006;
public static final int PIXELDATA_835_DEFAULT_0 = 0X970007;
public static final int PIXELDATA_836_DEFAULT_0 = 0X970008;
/**
 * Group 0x98 holds PIXELDATA_837 to _847, eleven entries ending at 0X98000A.
 */
public static final int PIXELDATA_837_DEFAULT_0 = 0X980000;
public static final int PIXELDATA_838_DEFAULT_0 = 0X980001;
public static final int PIXELDATA_839_DEFAULT_0 = 0X980002;
public static final int PIXELDATA_840_DEFAULT_0 = 0X980003;
public static final int PIXELDATA_841_DEFAULT_0 = 0X980004;
public static final int PIXELDATA_842_DEFAULT_0 = 0X980005;
public static final int PIXELDATA_843_DEFAULT_0 = 0X980006;
public static final int PIXELDATA_844_DEFAULT_0 = 0X980007;
public static final int PIXELDATA_845_DEFAULT_0 = 0X980008;
public static final int PIXELDATA_846_DEFAULT_0 = 0X980009;
public static final int PIXELDATA_847_DEFAULT_0 = 0X98000A;
/**
 * Group 0x99 holds PIXELDATA_848 to _860, thirteen entries ending at 0X99000C.
 */
public static final int PIXELDATA_848_DEFAULT_0 = 0X990000;
public static final int PIXELDATA_849_DEFAULT_0 = 0X990001;
public static final int PIXELDATA_850_DEFAULT_0 = 0X990002;
public static final int PIXELDATA_851_DEFAULT_0 = 0X990003;
public static final int PIXELDATA_852_DEFAULT_0 = 0X990004;
public static final int PIXELDATA_853_DEFAULT_0 = 0X990005;
public static final int PIXELDATA_854_DEFAULT_0 = 0X990006;
public static final int PIXELDATA_855_DEFAULT_0 = 0X990007;
public static final int PIXELDATA_856_DEFAULT_0 = 0X990008;
public static final int PIXELDATA_857_DEFAULT_0 = 0X990009;
public static final int PIXELDATA_858_DEFAULT_0 = 0X99000A;
public static final int PIXELDATA_859_DEFAULT_0 = 0X99000B;
public static final int PIXELDATA_860_DEFAULT_0 = 0X99000C;
/**
 * Group 0x9A holds PIXELDATA_861 to _865, five entries.
 */
public static final int PIXELDATA_861_DEFAULT_0 = 0X9A0000;
public static final int PIXELDATA_862_DEFAULT_0 = 0X9A0001;
public static final int PIXELDATA_863_DEFAULT_0 = 0X9A0002;
public static final int PIXELDATA_864_DEFAULT_0 = 0X9A0003;
public static final int PIXELDATA_865_DEFAULT_0 = 0X9A0004;
/**
 * Group 0x9B holds PIXELDATA_866 and _867; groups 0x9C and 0x9D after it hold one entry each.
 */
public static final int PIXELDATA_866_DEFAULT_0 = 0X9B0000;
public static final int PIXELDATA_867_DEFAULT_0 = 0X9B0001;
public static final int PIXELDATA_868_DEFAULT_0 = 0X9C0000;
public static final int PIXELDATA_869_DEFAULT_0 = 0X9D0000;
/**
 * Group 0x9E holds PIXELDATA_870 and _871.
 */
public static final int PIXELDATA_870_DEFAULT_0 = 0X9E0000;
public static final int PIXELDATA_871_DEFAULT_0 = 0X9E0001;
/**
 * Group 0x9F holds PIXELDATA_872 to _874, three entries.
 */
public static final int PIXELDATA_872_DEFAULT_0 = 0X9F0000;
public static final int PIXELDATA_873_DEFAULT_0 = 0X9F0001;
public static final int PIXELDATA_874_DEFAULT_0 = 0X9F0002;
/**
 * Group 0xA0 holds PIXELDATA_875 to _878, four entries.
 */
public static final int PIXELDATA_875_DEFAULT_0 = 0XA00000;
public static final int PIXELDATA_876_DEFAULT_0 = 0XA00001;
public static final int PIXELDATA_877_DEFAULT_0 = 0XA00002;
public static final int PIXELDATA_878_DEFAULT_0 = 0XA00003;
/**
 * Group 0xA1 starts with PIXELDATA_879 to _881 and is continued by PALETTE_IDS, the eighteen
 * palettes and RID_SOFTKEYS. A new pixel-data entry cannot take 0XA10003 without clashing with
 * PALETTE_IDS.
 */
public static final int PIXELDATA_879_DEFAULT_0 = 0XA10000;
public static final int PIXELDATA_880_DEFAULT_0 = 0XA10001;
public static final int PIXELDATA_881_DEFAULT_0 = 0XA10002;

	/**
	 * Written as a literal, not computed from the constants above. Nothing in the interface keeps
	 * it in step, so adding or removing a resource means editing it by hand.
	 */
	public static final int NUMBER_OF_RESOURCES = 1310;
}
