/*
 * Ends the list's current refresh and then sets its pull-to-refresh mode, such as PULL_FROM_END to
 * allow loading more or DISABLED to stop it.
 */
package com.tencent.dnf.games.common.video;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ModeSwitchRunnable implements Runnable {
    final VideoFeedsFragment fragment;
    final PullToRefreshBase.Mode mode;

    ModeSwitchRunnable(VideoFeedsFragment fragment, PullToRefreshBase.Mode mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {

        fragment.listView.onRefreshComplete();
        fragment.listView.setMode(mode);
        // Logs the mode together with whether the mode now reports showing the footer loading
        // layout.
        VideoFeedsFragment.LOG.debug("setListViewMode:" + mode + ":"
                + fragment.listView.getMode().showFooterLoadingLayout());
    }
}
