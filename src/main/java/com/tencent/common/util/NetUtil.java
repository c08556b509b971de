package com.tencent.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on now.
 */
public class NetUtil {

    public enum NetInfo {
        UNAVAILABLE,
        WIFI,
        MOBILE
    }

    public static NetInfo getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetInfo.UNAVAILABLE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetInfo.WIFI : NetInfo.MOBILE;
    }

    public static boolean isWifi(Context context) {
        return getNetworkType(context) == NetInfo.WIFI;
    }
}
