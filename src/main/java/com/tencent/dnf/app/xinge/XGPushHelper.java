/*
 * Static entry points for starting and stopping push delivery on the application context. Results
 * come back asynchronously through PushRegisterCallback and PushUnregisterCallback. Exceptions are
 * caught in both methods and never reach callers.
 */
package com.tencent.dnf.app.xinge;

import android.text.TextUtils;

import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.common.log.TLog;
import com.tencent.dnf.app.TApplication;

public class XGPushHelper {

    public static final String TAG = XGPushHelper.class.getSimpleName();

    /**
     * Registers the device under the given uin. It then reads the device token only to log it, and
     * an empty token produces a warning.
     */
    public static void registerPush(String uin) {
        try {
            TLog.info(TAG, "registerPush begining...");
            XGPushManager.registerPush(TApplication.getInstance(), uin, new PushRegisterCallback());
            TLog.info(TAG, "push agent started!");

            String token = XGPushConfig.getToken(TApplication.getInstance());
            if (TextUtils.isEmpty(token)) {
                TLog.warn(TAG, "device token fetch failed!");
            } else {
                TLog.info(TAG, "device token: " + token);
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
    }

    /**
     * Exceptions are logged at debug level without a stack trace.
     */
    public static void unregisterPush() {
        try {
            XGPushManager.unregisterPush(TApplication.getInstance(), new PushUnregisterCallback());
        }catch (Exception e){
            TLog.debug(TAG,"stopPushServerice exception");
        }
    }

}
