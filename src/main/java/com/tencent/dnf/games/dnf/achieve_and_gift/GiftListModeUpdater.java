/*
 * Runnable that sets the gift list's pull mode from the fragment's hasMore flag as it stands when
 * the runnable runs.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.common.log.TLog;

class GiftListModeUpdater implements Runnable {
    final DNFGiftFragment fragment;

    GiftListModeUpdater(DNFGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // When hasMore is true, pulling both ways is enabled. When it is false, only pull-down
        // remains, so no further pull-up load can start.
        if (fragment.hasMore) {
            TLog.log("jdoe|DNFGiftFragment", "[onGiftListGot] set listView Mode.BOTH");
            fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            TLog.log("jdoe|DNFGiftFragment", "[onGiftListGot] set listView Mode.PULL_FROM_START because no more");
            fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
