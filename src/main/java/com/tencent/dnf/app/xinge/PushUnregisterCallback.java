package com.tencent.dnf.app.xinge;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.common.log.TLog;

/**
 * Callback for push unregistration that only logs success or failure under XGPushHelper's tag. It
 * reports no event and ignores the error code and message.
 */
final class PushUnregisterCallback implements XGIOperateCallback {

    @Override
    public void onSuccess(Object data, int flag) {
        TLog.debug(XGPushHelper.TAG, "stopPushServerice success");
    }

    @Override
    public void onFail(Object data, int errorCode, String message) {
        TLog.debug(XGPushHelper.TAG, "stopPushServerice fail");
    }
}
