/*
 * Pull-to-refresh listener for the gift list. Pulling down calls requestGiftList(true) and pulling
 * up calls requestGiftList(false), each after a log line.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.common.log.TLog;

class GiftFragmentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final DNFGiftFragment fragment;

    GiftFragmentRefreshListener(DNFGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        TLog.log("jdoe|DNFGiftFragment", "[onPullDownToRefresh]");
        // Unlike the badge page's listener, the pull-down here makes no reportPageEnter call
        // before its request.
        fragment.requestGiftList(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        TLog.log("jdoe|DNFGiftFragment", "[onPullUpToRefresh]");
        fragment.requestGiftList(false);
    }
}
