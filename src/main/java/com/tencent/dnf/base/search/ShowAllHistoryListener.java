/*
 * Expands the history panel from two entries to the full stored list by setting showAll and
 * refreshing the fragment.
 */
package com.tencent.dnf.base.search;

import android.view.View;

class ShowAllHistoryListener implements View.OnClickListener {
    ShowAllHistoryListener(SearchHistoryFragment fragment) {
        this.fragment = fragment;
    }

    final SearchHistoryFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.showAll = true;
        fragment.refreshHistory();
    }
}
