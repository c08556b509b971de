package com.tencent.common.util;

import android.content.Context;

/**
 * Whether the device is online, and whether over Wi-Fi.
 */
public class NetWorkHelper {

    public static boolean isNetworkAvailable(Context context) {
        return NetUtil.getNetworkType(context) != NetUtil.NetInfo.UNAVAILABLE;
    }

    public static boolean isWifi(Context context) {
        return NetUtil.isWifi(context);
    }
}
