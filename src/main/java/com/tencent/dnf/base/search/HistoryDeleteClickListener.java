/*
 * Deletes one history entry when its close icon is tapped; the keyword comes from the view tag
 * that the history adapter sets on each bind.
 */
package com.tencent.dnf.base.search;

import android.view.View;

class HistoryDeleteClickListener implements View.OnClickListener{
    HistoryDeleteClickListener(SearchHistoryFragment.HistoryAdapter historyAdapter) {
        this.historyAdapter = historyAdapter;
    }

    final SearchHistoryFragment.HistoryAdapter historyAdapter;

    @Override
    public void onClick(View v) {
        historyAdapter.getFragment().removeHistory((String)v.getTag());
    }
}
