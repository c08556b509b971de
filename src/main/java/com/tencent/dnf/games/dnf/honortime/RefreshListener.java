/*
 * Forwards each pull-to-refresh on the list view to HonoPicAndVideoActivity.requestHonorList; it
 * keeps no state besides the activity.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final HonoPicAndVideoActivity activity;

    RefreshListener(HonoPicAndVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.requestHonorList();
    }
}
