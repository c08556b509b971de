/*
 * Reports the outcome of an unsubscribe request. Success clears the activity's selected ids and
 * shows a confirmation toast. Failure and timeout log the error and show a toast.
 */
package com.tencent.dnf.games.dnf.huodong;

import com.tencent.common.log.TLog;
import com.tencent.dnf.games.dnf.huodong.protocol.UnSubscribeHuoDProtocol;
import com.tencent.dnf.network.ProtocolCallback;
import com.tencent.dnf.util.TToast;

/** 取消订阅回调。 */
class UnsubscribeCallback implements ProtocolCallback<UnSubscribeHuoDProtocol.Result> {
    final DNFMySubscribeActivity activity;

    UnsubscribeCallback(final DNFMySubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final UnSubscribeHuoDProtocol.Result result) {
        // Selection is cleared only on success, so after a failure or timeout the chosen ids stay
        // in selectedIds.
        activity.selectedIds.clear();
        TLog.info("devuser|DNFMySubscribeActivity", "unsubscribe success");
        TToast.show(activity.activity, "取消订阅成功", false);
    }

    @Override
    public void onFailure(final int errCode, final String errMsg) {
        TLog.e("devuser|DNFMySubscribeActivity", "unsubscribe fail code=" + errCode + " msg="
                + errMsg);
        TToast.show(activity.activity, "取消订阅失败", false);
    }

    @Override
    public void onTimeout() {
        TLog.e("devuser|DNFMySubscribeActivity", "unsubscribe timeout");
        TToast.show(activity.activity, "取消订阅超时", false);
    }
}
