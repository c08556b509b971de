/*
 * Turns the reason code in the clicked view's tag into a label and launches the honor picture and
 * video screen for the view's role.
 */
package com.tencent.dnf.games.dnf.battle;

import android.view.View;

import com.tencent.dnf.games.dnf.battle.protocol.DNFHonorTimeReason;
import com.tencent.dnf.games.dnf.honortime.HonoPicAndVideoActivity;

class HonorTimeReasonClickListener implements View.OnClickListener{

    final DNFHonorTimeView view;
    HonorTimeReasonClickListener(DNFHonorTimeView dnfHonorTimeView) {
        this.view = dnfHonorTimeView;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold an Integer: a missing tag throws NullPointerException on unboxing, and
        // another type throws ClassCastException.
        int reason = (Integer) v.getTag();
        // Any code other than 8, 1 or 7, such as 0 or 2, keeps this default label.
        String reasonText = "爆粉";
        if(reason == DNFHonorTimeReason.HONOR_TIME_REASON_EQUIP_DROP_SS.getValue()){
            reasonText = "爆SS";
        }else if(reason == DNFHonorTimeReason.HONOR_TIME_REASON_EQUIP_ENHANCE.getValue()){
            reasonText = "强化+12";
        }else if(reason == DNFHonorTimeReason.HONOR_TIME_REASON_EQUIP_AMPLIFIED.getValue()){
            reasonText = "增幅+10";
        }

        HonoPicAndVideoActivity.launchSendDNFHonoPic(view.getContext(), reason, reasonText, view.uin, view.areaId, view.roleName);
    }
}
