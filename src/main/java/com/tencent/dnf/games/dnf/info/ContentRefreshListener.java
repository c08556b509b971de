/*
 * Handles both pull directions on the content list. Each first checks reachability: offline, it
 * shows a network toast and ends the refresh so the spinner does not hang. Online, a pull-down
 * reloads from the start and a pull-up asks the fragment for its stored nextPage.
 */
package com.tencent.dnf.games.dnf.info;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.dnf.util.TToast;
import com.tencent.qt.base.net.NetworkHelper;

class ContentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final DNFInfoContentFragment fragment;

    ContentRefreshListener(DNFInfoContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (NetworkHelper.sharedHelper().getNetworkStatus().equals(NetworkHelper.NetworkStatus.NetworkNotReachable)) {
            TToast.showNetworkError(fragment.getActivity());
            // Without this the pull indicator would stay visible, since no load runs to complete
            // it.
            fragment.pullListView.onRefreshComplete();
        } else {
            fragment.refresh(false);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (NetworkHelper.sharedHelper().getNetworkStatus().equals(NetworkHelper.NetworkStatus.NetworkNotReachable)) {
            TToast.showNetworkError(fragment.getActivity());
            fragment.pullListView.onRefreshComplete();
        } else {
            // The page number comes from the fragment, so this listener keeps no paging state of
            // its own.
            fragment.loadMore(fragment.nextPage);
        }
    }
}
