/*
 * Connects the list's pull gestures to the fragment's video manager: pulling down reloads from the
 * first page and pulling up requests the next page. Each gesture is first logged with the
 * fragment's label in front.
 */
package com.tencent.dnf.games.common.video;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final VideoFeedsFragment fragment;

    PullRefreshListener(VideoFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        VideoFeedsFragment.LOG.debug(fragment.label + "onPullDownToRefresh======");
        fragment.videoManager.loadFirstPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        VideoFeedsFragment.LOG.debug(fragment.label + "onPullUpToRefresh======");
        fragment.videoManager.loadNextPage();
    }
}
