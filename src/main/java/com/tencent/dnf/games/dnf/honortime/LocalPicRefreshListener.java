/*
 * Pull-to-refresh listener for the LocalPicActivity grid; each pull simply calls the activity's
 * loadData.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LocalPicRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {
    final LocalPicActivity activity;

    LocalPicRefreshListener(LocalPicActivity localpicactivity) {
        activity = localpicactivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<GridView> pulltorefreshbase) {
        activity.loadData();
    }
}
