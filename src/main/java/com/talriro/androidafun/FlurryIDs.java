/*
 * Gathers the string names of analytics events: demo levels unlocking, a GMG button being pressed
 * in the demo or premium build, and each premium map difficulty unlocking.
 */
package com.talriro.androidafun;

/**
 * constants for :
 * - flurry events
 *
 */
public interface FlurryIDs {

    /**
     events
     */
    public static final String EVENT_DEMO_LEVEL_3_UNLOCKED = "DEMO_LEVEL_3_UNLOCKED";
    /**
     * Together with the level 3 constant above, demo unlock events cover levels 3, 6 and 9.
     */
    public static final String EVENT_DEMO_LEVEL_6_UNLOCKED = "DEMO_LEVEL_6_UNLOCKED";
    public static final String EVENT_DEMO_LEVEL_9_UNLOCKED = "DEMO_LEVEL_9_UNLOCKED";
    public static final String EVENT_DEMO_GMG_BUTTON_PRESSED = "DEMO_GMG_BUTTON_PRESSED";

    public static final String EVENT_PREMIUM_GMG_BUTTON_PRESSED = "PREMIUM_GMG_BUTTON_PRESSED";
    /**
     * The constant is named for map 0, but the string it sends names the premium tutorial.
     */
    public static final String EVENT_MAP0_TUTORIAL_UNLOCKED = "PREMIUM_TUTORIAL_UNLOCKED";

    /**
     * Each of the four maps has an easy, a medium and a hard constant; the values carry a PREMIUM_
     * prefix that the constant names leave out.
     */
    public static final String EVENT_MAP1_EASY_UNLOCKED = "PREMIUM_MAP1_EASY_UNLOCKED";
    public static final String EVENT_MAP1_MEDIUM_UNLOCKED = "PREMIUM_MAP1_MEDIUM_UNLOCKED";
    public static final String EVENT_MAP1_HARD_UNLOCKED ="PREMIUM_MAP1_HARD_UNLOCKED";

    public static final String EVENT_MAP2_EASY_UNLOCKED = "PREMIUM_MAP2_EASY_UNLOCKED";
    public static final String EVENT_MAP2_MEDIUM_UNLOCKED = "PREMIUM_MAP2_MEDIUM_UNLOCKED";
    public static final String EVENT_MAP2_HARD_UNLOCKED ="PREMIUM_MAP2_HARD_UNLOCKED";

    public static final String EVENT_MAP3_EASY_UNLOCKED = "PREMIUM_MAP3_EASY_UNLOCKED";
    public static final String EVENT_MAP3_MEDIUM_UNLOCKED = "PREMIUM_MAP3_MEDIUM_UNLOCKED";
    public static final String EVENT_MAP3_HARD_UNLOCKED ="PREMIUM_MAP3_HARD_UNLOCKED";

    public static final String EVENT_MAP4_EASY_UNLOCKED = "PREMIUM_MAP4_EASY_UNLOCKED";
    public static final String EVENT_MAP4_MEDIUM_UNLOCKED = "PREMIUM_MAP4_MEDIUM_UNLOCKED";
    public static final String EVENT_MAP4_HARD_UNLOCKED ="PREMIUM_MAP4_HARD_UNLOCKED";




}
