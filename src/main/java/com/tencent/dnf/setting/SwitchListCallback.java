/*
 * Receives the reply to GameMessageActivity's switch-list request and applies it, or shows a
 * failure toast.
 */
package com.tencent.dnf.setting;

import com.tencent.common.log.TLog;
import com.tencent.dnf.setting.gamemessage.GetSwitchListProxy;
import com.tencent.dnf.util.BaseProxy;
import com.tencent.dnf.util.TToast;

class SwitchListCallback implements BaseProxy.Callback {
    final GameMessageActivity activity;
    final GetSwitchListProxy.Param param;

    SwitchListCallback(GameMessageActivity activity, GetSwitchListProxy.Param param) {
        this.activity = activity;
        this.param = param;
    }

    @Override
    public void onSuccess() {
        // The reply is read from param.pairs, the same Param that was sent. A success with null
        // pairs is treated like a failure and shows the same toast.
        if (param.pairs != null) {
            GameMessageActivity.applySwitchListOf(activity, param.pairs);
        } else {
            TLog.d(GameMessageActivity.TAG, "返回的开关列表为空");
            TToast.show(activity.activity, "获取开关列表失败", false);
        }
    }

    @Override
    public void onFailure(int errorCode) {
        TLog.e(GameMessageActivity.TAG, "请求游戏信息开关列表失败，errorCode=" + errorCode);
        TToast.show(activity.activity, "获取开关列表失败", false);
    }
}
