package com.tencent.common.util;

import android.content.Context;

/**
 * Network facts HTTP clients set their timeouts by.
 */
public class HttpUtils {

    public static boolean isWifi(Context context) {
        return NetUtil.isWifi(context);
    }
}
