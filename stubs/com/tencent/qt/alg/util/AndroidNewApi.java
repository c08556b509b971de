// Stand-in for com.tencent.qt.alg.util.AndroidNewApi, outside code: calls to Android APIs that
// differ between SDK levels, made in the form the running SDK has.
package com.tencent.qt.alg.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class AndroidNewApi {

    public static boolean isSdkAtLeast(int sdkInt) {
        return Build.VERSION.SDK_INT >= sdkInt;
    }

    @SuppressWarnings("deprecation")
    public static void setBackgroundDrawable(View view, Drawable drawable) {
        view.setBackgroundDrawable(drawable);
    }

    public static void setBackground(View view, Drawable drawable) {
        if (isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
            view.setBackground(drawable);
        } else {
            setBackgroundDrawable(view, drawable);
        }
    }
}
