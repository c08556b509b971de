/*
 * Receives the outcome of a request that changes one game-message switch, named by its key in
 * GameMessageActivity. Success is only logged, while failure logs the error code, shows a toast
 * and flips that switch's checkbox back.
 */
package com.tencent.dnf.setting;

import com.tencent.common.log.TLog;
import com.tencent.dnf.components.preference.CheckBoxPreference;
import com.tencent.dnf.util.BaseProxy;
import com.tencent.dnf.util.TToast;

class GameMessageSwitchCallback implements BaseProxy.Callback
{
    final GameMessageActivity activity;
    final String settingKey;

    GameMessageSwitchCallback(GameMessageActivity activity, String key)
    {
        this.activity = activity;
        this.settingKey = key;
    }

    @Override
    public void onSuccess()
    {
        TLog.log("Switch", "设置开关成功");
    }

    @Override
    public void onFailure(int errorCode)
    {
        TLog.log("Switch", "设置开关失败errorCode=" + errorCode);
        TToast.show(this.activity.activity, "游戏动态消息开关设置失败", false);
        // The lookup can give null when no switch matches the key, and then nothing is reverted.
        CheckBoxPreference switchPreference = GameMessageActivity.switchPreferenceOf(this.activity, this.settingKey);
        if (switchPreference != null)
        {
            // Revert the switch to its previous state
            boolean checked = !switchPreference.isChecked();
            // Flipping assumes the checkbox still shows the value that was sent, so a checked box
            // becomes unchecked.
            switchPreference.setChecked(checked);
        }
    }
}
