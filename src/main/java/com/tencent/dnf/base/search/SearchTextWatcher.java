/*
 * Switches the search screen back to its history view whenever the search text becomes empty,
 * except in RealTime mode.
 */
package com.tencent.dnf.base.search;

import com.tencent.dnf.components.base.SearchBarView;

class SearchTextWatcher implements SearchBarView.TextChangeObserver {
    SearchTextWatcher(BaseSearchActivity activity) {
        this.activity = activity;
    }

    final BaseSearchActivity activity;

    @Override
    public void onTextChanged(CharSequence s) {
        if (activity.searchMode != BaseSearchActivity.SearchMode.RealTime && s.toString().isEmpty()) {
            activity.showHistoryView();
        }
    }


}
