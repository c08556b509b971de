/*
 * Receives the achievement basic-info reply for a DNFBadgeFragment. On success it logs the param,
 * stores it as the fragment's achieveInfo and then calls reportPageExit. Failures and timeouts are
 * only logged.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import com.tencent.common.log.TLog;
import com.tencent.dnf.network.ProtocolCallback;

class AchieveInfoCallback implements ProtocolCallback<GetAchieveBasicInfoProtocol.Param> {
    final DNFBadgeFragment fragment;

    AchieveInfoCallback(DNFBadgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(GetAchieveBasicInfoProtocol.Param param) {
        TLog.log("jdoe|DNFBadgeFragment", String.format("[requestAchieveBasicInfo] [onSuccess] param = %s", param));
        // achieveInfo is assigned before reportPageExit is called. A failure or timeout leaves any
        // earlier value in place.
        fragment.achieveInfo = param;
        fragment.reportPageExit();
    }

    @Override
    public void onFailure(int reason, String errMsg) {
        TLog.e("jdoe|DNFBadgeFragment", String.format("[requestAchieveBasicInfo] [onFail] %s(%s)", reason, errMsg));
    }

    @Override
    public void onTimeout() {
        TLog.e("jdoe|DNFBadgeFragment", "[requestAchieveBasicInfo] [onTimeout]");
    }
}
