package com.tencent.common.base.title.statusbar;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * A translucent status bar that content can draw under exists from Android 4.4 (KitKat) on.
 */
public class StatusBarHelper {

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isStatusBarSupported() {
        return isSupported();
    }

    public static boolean isSupportImmersive() {
        return isSupported();
    }

    /**
     * Makes the window's status bar translucent, so the content starts at the top of the screen.
     */
    public static void applyTo(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
