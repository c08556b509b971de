/*
 * Handles the reply to a gift claim. Every outcome hides the fragment's progress indicator and
 * shows a toast, and only success changes the clicked item.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import com.tencent.common.log.TLog;
import com.tencent.dnf.network.ProtocolCallback;
import com.tencent.dnf.util.TToast;

class ObtainGiftCallback implements ProtocolCallback<ObtainGiftProtocol.Param> {
    final DNFGiftFragment fragment;
    final DNFGiftAdapter.GiftItem item;

    ObtainGiftCallback(DNFGiftFragment fragment, DNFGiftAdapter.GiftItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onSuccess(ObtainGiftProtocol.Param param) {
        TLog.log("jdoe|DNFGiftFragment", String.format("[requestObtainGift] [onSuccess] param = %s", param));
        fragment.progress.hide();
        TToast.show(fragment.getActivity(), "领取成功", false);
        // The item is claimed locally and the adapter redrawn. The reply's cdKey and other outputs
        // are not read here, and no list reload is requested.
        item.claim();
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int reason, String errMsg) {
        TLog.e("jdoe|DNFGiftFragment", String.format("[requestObtainGift] [onFail] %s(%s)", reason, errMsg));
        fragment.progress.hide();
        // Failure and timeout show the same toast and leave the item unchanged.
        TToast.show(fragment.getActivity(), "领取失败", false);
    }

    @Override
    public void onTimeout() {
        TLog.e("jdoe|DNFGiftFragment", "[requestObtainGift] [onTimeout]");
        fragment.progress.hide();
        TToast.show(fragment.getActivity(), "领取失败", false);
    }
}
