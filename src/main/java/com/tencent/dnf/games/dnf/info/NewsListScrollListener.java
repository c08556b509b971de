/*
 * Receives scroll callbacks from DNFImageNewsFragment's waterfall list. Both callbacks return
 * without acting, so scrolling the list triggers nothing through this class.
 */
package com.tencent.dnf.games.dnf.info;

import com.tencent.dnf.games.common.waterfalls.PLA_AbsListView;

class NewsListScrollListener implements PLA_AbsListView.OnScrollListener {
    private float minDeltaY = 10.0f;
    private float maxDeltaX = 5.0f;
    private float lastY = 0.0f;
    private boolean isScrolling = false;
    final DNFImageNewsFragment fragment;

    NewsListScrollListener(DNFImageNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
