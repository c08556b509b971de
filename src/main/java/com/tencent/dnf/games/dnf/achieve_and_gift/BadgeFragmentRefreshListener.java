/*
 * Pull-to-refresh listener for the badge list. Pulling down calls requestBadgeList(true) and
 * pulling up calls requestBadgeList(false).
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.common.log.TLog;

class BadgeFragmentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final DNFBadgeFragment fragment;

    BadgeFragmentRefreshListener(DNFBadgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        TLog.log("jdoe|DNFBadgeFragment", "[onPullDownToRefresh]");
        // Only the pull-down path calls reportPageEnter before its request; pulling up does not.
        fragment.reportPageEnter();
        fragment.requestBadgeList(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        TLog.log("jdoe|DNFBadgeFragment", "[onPullUpToRefresh]");
        fragment.requestBadgeList(false);
    }
}
