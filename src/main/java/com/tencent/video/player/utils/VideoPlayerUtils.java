package com.tencent.video.player.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class VideoPlayerUtils {
    /** The oldest Android the player runs on (4.0). */
    private static final int MIN_SDK = 14;

    public static boolean isDeviceSupported() {
        return Build.VERSION.SDK_INT >= MIN_SDK;
    }

    /**
     * The type of the active network (ConnectivityManager.TYPE_*), or -1 without one.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }
}
