/*
 * Wraps the feeds fragment's refreshData call in a Runnable so the refresh can be posted and run
 * later.
 */
package com.tencent.dnf.games.common.video;

class FeedsRefreshRunnable implements Runnable {
    final VideoFeedsFragment fragment;

    FeedsRefreshRunnable(VideoFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshData();
    }
}
