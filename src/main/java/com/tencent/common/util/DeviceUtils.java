package com.tencent.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import java.util.List;

/**
 * Screen sizes, unit conversion and facts about the device and the running process.
 */
public class DeviceUtils {

    /**
     * Density-independent pixels to pixels, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The device's Android id; an empty string where it can't be read.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The running process's entry from the activity manager; where the manager does not list it,
     * one made from the pid and the application's process name.
     */
    public static ActivityManager.RunningAppProcessInfo getCurrentProcessInfo(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info;
                }
            }
        }
        return new ActivityManager.RunningAppProcessInfo(context.getApplicationInfo().processName, pid, null);
    }

    /**
     * The video SDK ships ARM code only.
     */
    public static boolean isUnsupportedModel() {
        String abi = Build.CPU_ABI;
        return abi == null || !abi.startsWith("arm");
    }

    /**
     * The video SDK needs Android 4.0 (API 14) or later.
     */
    public static boolean isUnsupportedSystem() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }
}
