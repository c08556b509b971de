package com.tencent.common.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Reads from an intent that may be null or carry extras that fail to unparcel (a class the app
 * does not know); such reads give null instead of throwing.
 */
public class SafeIntent {

    public static String getStringExtra(Intent intent, String name) {
        if (intent == null) {
            return null;
        }
        try {
            return intent.getStringExtra(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Bundle getExtras(Intent intent) {
        if (intent == null) {
            return null;
        }
        try {
            return intent.getExtras();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Uri getData(Intent intent) {
        return intent == null ? null : intent.getData();
    }
}
