/*
 * Groups integer resource identifiers by kind into nested classes, so code can refer to a
 * drawable, a view id, a layout, a raw file or a string by a named constant instead of a bare
 * number. Each value is an opaque handle, compared or passed along but never computed with.
 */
package com.talriro.androidafun;

public final class RR {
    /**
     * Declares no attribute constants.
     */
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    /**
     * View ids, all sharing the appirater_ prefix of the layout and the string entries below.
     */
    public static final class id {
        public static final int appirater_cancel_button=0x7f060003;
        public static final int appirater_message_area=0x7f060000;
        public static final int appirater_rate_button=0x7f060001;
        public static final int appirater_rate_later_button=0x7f060002;
    }
    public static final class layout {
        public static final int appirater=0x7f030000;
    }
    /**
     * Raw resource files, one constant per file name.
     */
    public static final class raw {
        public static final int a_daily_reward=0x7f040000;
        public static final int a_fx_click_16=0x7f040001;
        public static final int a_gameover_result=0x7f040002;
        public static final int a_jungle_fruits=0x7f040003;
        public static final int a_jungle_seeds=0x7f040004;
        public static final int a_jungle_swap=0x7f040005;
        public static final int a_time_lapse=0x7f040006;
        public static final int a_title_menu=0x7f040007;
        public static final int a_voting_screen=0x7f040008;
        public static final int block_rotate=0x7f040009;
        public static final int bomb=0x7f04000a;
        public static final int coin_gain_use=0x7f04000b;
        public static final int countdown=0x7f04000c;
        public static final int daily_reward_result=0x7f04000d;
        public static final int failed=0x7f04000e;
        public static final int freeze_time=0x7f04000f;
        public static final int fruit_seed_eat=0x7f040010;
        public static final int hedgehog_happy=0x7f040011;
        public static final int jseeds_bird_happy=0x7f040012;
        public static final int levelup=0x7f040013;
        public static final int monkey=0x7f040014;
        public static final int position_swap=0x7f040015;
        public static final int result_screen_info=0x7f040016;
        public static final int rhino_rush=0x7f040017;
        public static final int roar=0x7f040018;
        public static final int score_xp_boost=0x7f040019;
        public static final int seed_swipe=0x7f04001a;
        public static final int setpiece_select=0x7f04001b;
        public static final int soft_key_press=0x7f04001c;
        public static final int spark=0x7f04001d;
        public static final int super_seed=0x7f04001e;
        public static final int swap_travel=0x7f04001f;
    }
    /**
     * Text entries whose names carry the same APPIRATER prefix as the ids and layout above.
     */
    public static final class string {
        public static final int APPIRATER_CANCEL_BUTTON=0x7f050002;
        public static final int APPIRATER_MESSAGE=0x7f050000;
        public static final int APPIRATER_MESSAGE_TITLE=0x7f050001;
        public static final int APPIRATER_RATE_BUTTON=0x7f050003;
        public static final int APPIRATER_RATE_LATER=0x7f050004;
    }
}
