/*
 * Applies one page of parsed results to the list on the UI thread. A null list becomes empty, and
 * load-more stays enabled until is_end.
 */
package com.tencent.dnf.search;

import com.tencent.dnf.search.model.SearchData;

import java.util.ArrayList;

class SearchResultRunnable implements Runnable {

    final DNFInfoSearchActivity activity;

    final SearchData data;

    SearchResultRunnable(DNFInfoSearchActivity activity, SearchData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        this.activity.listView.setPullLoadEnable(!this.data.is_end);
        if (this.data.list == null) {
            this.data.list = new ArrayList<>();
        }
        // Page 0 replaces the adapter data and later pages append. Each run then bumps
        // currentPage, so after page 0 the next load-more requests page 1.
        if (this.activity.currentPage == 0) {
            this.activity.adapter.setData(this.data.list);
            this.activity.initSearchBar();
        } else {
            this.activity.adapter.appendData(this.data.list);
        }
        this.activity.currentPage++;
    }
}
