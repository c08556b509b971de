/*
 * Runs on the UI thread after a failed download. It stops the list's refresh indicator, installs a
 * retry listener on the empty view, and shows a network error toast.
 */
package com.tencent.dnf.search;

import com.tencent.dnf.games.dnf.EmptyView;
import com.tencent.dnf.util.TToast;

class SearchFailRunnable implements Runnable {

    final SearchDownloadCallback parent;

    SearchFailRunnable(SearchDownloadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.listView
                .stopRefresh();
        this.parent.activity.emptyView.setListener(
                new SearchEmptyListener(this), EmptyView.GAME_TYPE.GAME_DNF);
        TToast.showNetworkError(this.parent.activity.activity);
    }
}
