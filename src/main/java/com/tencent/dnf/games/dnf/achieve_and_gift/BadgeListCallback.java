/*
 * Returns a badge-list reply to DNFBadgeFragment.onBadgeListResult together with the refresh flag
 * fixed when the request was made. True comes from a pull-down and false from a pull-up, so the
 * fragment can tell a reload from a request for more items.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import com.tencent.common.log.TLog;
import com.tencent.dnf.network.ProtocolCallback;

class BadgeListCallback implements ProtocolCallback<GetBadgeListProtocol.Param> {
    final DNFBadgeFragment fragment;
    final boolean refresh;

    BadgeListCallback(DNFBadgeFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(GetBadgeListProtocol.Param param) {
        TLog.log("jdoe|DNFBadgeFragment", String.format("[requestBadgeList] [onSuccess] param = %s", param));
        fragment.onBadgeListResult(refresh, param);
    }

    @Override
    public void onFailure(int reason, String errMsg) {
        TLog.e("jdoe|DNFBadgeFragment", String.format("[requestBadgeList] [onFail] %s(%s)", reason, errMsg));
        // Failure and timeout both pass null, so onBadgeListResult must accept null and cannot
        // tell the two apart.
        fragment.onBadgeListResult(refresh, null);
    }

    @Override
    public void onTimeout() {
        TLog.e("jdoe|DNFBadgeFragment", "[requestBadgeList] [onTimeout]");
        fragment.onBadgeListResult(refresh, null);
    }
}
