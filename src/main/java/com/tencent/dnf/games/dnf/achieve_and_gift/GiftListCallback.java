/*
 * Returns a gift-list reply to DNFGiftFragment.onGiftListResult together with the refresh flag
 * fixed when the request was made. True comes from a pull-down and false from a pull-up.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import com.tencent.common.log.TLog;
import com.tencent.dnf.network.ProtocolCallback;

class GiftListCallback implements ProtocolCallback<GetGiftListProtocol.Param> {
    final DNFGiftFragment fragment;
    final boolean refresh;

    GiftListCallback(DNFGiftFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(GetGiftListProtocol.Param param) {
        TLog.log("jdoe|DNFGiftFragment", String.format("[requestGiftList] [onSuccess] param = %s", param));
        fragment.onGiftListResult(refresh, param);
    }

    @Override
    public void onFailure(int reason, String errMsg) {
        TLog.e("jdoe|DNFGiftFragment", String.format("[requestGiftList] [onFail] %s(%s)", reason, errMsg));
        // Failure and timeout both pass null, so onGiftListResult must accept null and cannot tell
        // the two apart.
        fragment.onGiftListResult(refresh, null);
    }

    @Override
    public void onTimeout() {
        TLog.e("jdoe|DNFGiftFragment", "[requestGiftList] [onTimeout]");
        fragment.onGiftListResult(refresh, null);
    }
}
