package com.tencent.video.player.uicontroller.config;

/**
 * Process-wide settings of the player's own controls.
 */
public class UIconfig {
    /** Which controls the player shows. */
    public static CONFIG mCurrentConfig = new CONFIG();
    /** The look of the controls. */
    public static SCHEME mScheme = SCHEME.COMMON_STYLE;
    /** Whether playback goes on by itself once the player screen is back. */
    public static boolean mIsAutoPlay = true;

    public static class CONFIG {
        public boolean mHaveController = true;
        /** Back button in full screen. */
        public boolean mHaveBackBtn = true;
        /** Back button in the small (portrait) player. */
        public boolean mHaveBackLiteBtn = true;
    }

    public enum SCHEME {
        COMMON_STYLE
    }

    /** Clicks on the controls that the outer click listener is told about. */
    public enum RESPANSESTATE {
        ATTATION_CLICK,
        BACK_CLICK,
        CACHE_CLICK,
        BACK_CLICK_ON_FULLSCREEN
    }
}
