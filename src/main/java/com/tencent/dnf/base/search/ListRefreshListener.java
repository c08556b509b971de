/*
 * Forwards pull-to-refresh and load-more gestures to the activity with its last successful
 * keyword.
 */
package com.tencent.dnf.base.search;

import android.text.TextUtils;

import com.tencent.dnf.components.listview.TGPListView;

class ListRefreshListener implements TGPListView.IXListViewListener {
    ListRefreshListener(BaseListSearchActivity activity) {
        this.activity = activity;
    }

    final BaseListSearchActivity activity;

    @Override
    public void onRefresh() {
        // Refresh is skipped until a search has succeeded; load-more is forwarded even when
        // keyword is null or empty.
        if (!TextUtils.isEmpty(activity.keyword)) {
            activity.onRefresh(activity.keyword);
        }
    }

    @Override
    public void onLoadMore() {
        activity.onLoadMore(activity.keyword);
    }
}
