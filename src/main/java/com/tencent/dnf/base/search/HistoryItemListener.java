/*
 * Searches a tapped history keyword, stores it as the activity's keyword only if the search
 * succeeded, and always puts it in the search box.
 */
package com.tencent.dnf.base.search;

class HistoryItemListener implements SearchHistoryFragment.OnHistoryItemClickListener {
    HistoryItemListener(BaseSearchActivity activity) {
        this.activity = activity;
    }

    final BaseSearchActivity activity;

    @Override
    public void onHistoryItemClick(String keyword) {
        if (activity.performSearch(keyword)) {
            activity.keyword = keyword;
        }
        activity.searchBar.getETInput().setText(keyword);
    }
}
