/*
 * Reacts to the honor-screenshot checkbox: it sends the new state to the server through setSwitch
 * and mirrors it into AppConfig.sendHonorTimePic.
 */
package com.tencent.dnf.setting;

import android.widget.CompoundButton;

import com.tencent.common.log.TLog;
import com.tencent.dnf.base.AppConfig;

class PicSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final GameMessageActivity gameMessageActivity;

    PicSwitchListener(GameMessageActivity gameMessageActivity) {
        this.gameMessageActivity = gameMessageActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        TLog.d(GameMessageActivity.TAG, "点击了 mSwitchPreferencePic");
        // Checked sends 0 and unchecked sends 1, matching applySwitchList, which reads 0 as on.
        if (isChecked) {
            gameMessageActivity.setSwitch(GameMessageActivity.SW_SEND_HONOR_TIME_PIC,0);
        } else {
            gameMessageActivity.setSwitch(GameMessageActivity.SW_SEND_HONOR_TIME_PIC,1);
        }
        // AppConfig changes at once, without waiting for the server reply.
        AppConfig.sendHonorTimePic = isChecked;
    }
}
