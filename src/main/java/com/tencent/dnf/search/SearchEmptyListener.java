/*
 * Retry action for the empty view after a failed search: it refreshes using the activity's current
 * keyword.
 */
package com.tencent.dnf.search;

import com.tencent.dnf.games.dnf.EmptyView;

class SearchEmptyListener implements EmptyView.EmptyListener {

    final SearchFailRunnable parent;

    SearchEmptyListener(SearchFailRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onRefresh() {
        this.parent.parent.activity.onRefresh(this.parent.parent.activity.keyword);
    }
}
