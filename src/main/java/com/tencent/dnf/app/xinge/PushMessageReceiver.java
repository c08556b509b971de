/*
 * Broadcast receiver for push SDK events. Every callback logs its event under TAG. Only
 * onTextMessage acts further, passing the message to PushManager.processCommandPush, which does
 * the filtering and shows notifications. Error codes passed to the other callbacks are not
 * inspected.
 */
package com.tencent.dnf.app.xinge;

import android.content.Context;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.tencent.common.log.TLog;

public class PushMessageReceiver extends XGPushBaseReceiver {

    private static String TAG = "PushMessageReceiver";

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        TLog.info(TAG, "onDeleteTagResult:" + tagName);
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {
        TLog.info(TAG, "onNotifactionClickedResult:" + xgPushClickedResult);
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult showedResult) {
        TLog.info(TAG, "onNotifactionShowedResult:" + showedResult);
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult registerResult) {
        TLog.info(TAG, "onRegisterResult:" + registerResult);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        TLog.info(TAG, "onSetTagResult:" + tagName);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        TLog.info(TAG, "onTextMessage:" + xgPushTextMessage);
        PushManager.processCommandPush(context, xgPushTextMessage);
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        // The errorCode is ignored, so a failed unregistration logs the same line as a successful
        // one.
        TLog.info(TAG, "onUnregisterResult");
    }

}
