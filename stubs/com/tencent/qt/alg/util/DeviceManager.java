// Stand-in for com.tencent.qt.alg.util.DeviceManager, outside code: converts density-independent
// pixels to pixels for the device's screen.
package com.tencent.qt.alg.util;

import android.content.Context;

public class DeviceManager {

    public static int dip2px(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
