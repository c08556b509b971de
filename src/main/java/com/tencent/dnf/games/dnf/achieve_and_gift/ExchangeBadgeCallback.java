/*
 * Handles the reply to a badge exchange. Every outcome hides the fragment's progress indicator and
 * shows a toast. Only success updates the clicked item, redraws the list and makes the page-report
 * calls.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import com.tencent.common.log.TLog;
import com.tencent.dnf.network.ProtocolCallback;
import com.tencent.dnf.util.TToast;

class ExchangeBadgeCallback implements ProtocolCallback<ExchangeBadgeProtocol.Param> {
    final DNFBadgeFragment fragment;
    final DNFBadgeAdapter.BadgeItem item;
    final GetBadgeListProtocol.Badge badge;

    ExchangeBadgeCallback(
        DNFBadgeFragment fragment,
        DNFBadgeAdapter.BadgeItem item,
        GetBadgeListProtocol.Badge badge
    ) {
        this.fragment = fragment;
        this.item = item;
        this.badge = badge;
    }

    @Override
    public void onSuccess(ExchangeBadgeProtocol.Param param) {
        TLog.log("jdoe|DNFBadgeFragment", String.format("[requestExchangeBadge] [onSuccess] param = %s", param));
        fragment.progress.hide();
        TToast.show(fragment.getActivity(), "领取成功", false);
        // The item is marked received and its count raised locally, then the adapter is told to
        // redraw. No list reload is requested.
        item.markReceived();
        item.addReceivedCount();
        fragment.adapter.notifyDataSetChanged();
        // achieveInfo is null until the basic-info request has succeeded. Only then is the badge
        // applied to it and reportPageExit called; reportPageEnter below runs in either case.
        if (fragment.achieveInfo != null) {
            fragment.achieveInfo.onBadgeObtained(badge);
            fragment.reportPageExit();
        }
        fragment.reportPageEnter();
    }

    @Override
    public void onFailure(int reason, String errMsg) {
        TLog.e("jdoe|DNFBadgeFragment", String.format("[requestExchangeBadge] [onFail] %s(%s)", reason, errMsg));
        fragment.progress.hide();
        TToast.show(fragment.getActivity(), "领取失败", false);
    }

    @Override
    public void onTimeout() {
        TLog.e("jdoe|DNFBadgeFragment", "[requestExchangeBadge] [onTimeout]");
        fragment.progress.hide();
        TToast.show(fragment.getActivity(), "领取失败", false);
    }
}
