package com.tencent.common.util;

import android.content.Context;

/**
 * Whether the device is online, and whether over Wi-Fi.
 */
public class NetWorkHelper {

    public static boolean isNetworkAvailable(Context context) {
        return NetUtil.getNetInfo(context) != NetUtil.NetInfo.UNAVAILABLE;
    }

    public static boolean isWifi(Context context) {
        return NetUtil.isWifi(context);
    }

    public static boolean isWifiConnected(Context context) {
        return NetUtil.isWifi(context);
    }
}
