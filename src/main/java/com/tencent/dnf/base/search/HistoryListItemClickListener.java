/*
 * Passes the keyword of a tapped history row to the fragment's item listener. Taps past the
 * displayed history, or made before a listener is set, are ignored.
 */
package com.tencent.dnf.base.search;

import android.view.View;
import android.widget.AdapterView;

class HistoryListItemClickListener implements AdapterView.OnItemClickListener {
    HistoryListItemClickListener(SearchHistoryFragment fragment) {
        this.fragment = fragment;
    }

    final SearchHistoryFragment fragment;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < fragment.history.size() && fragment.itemClickListener != null) {
            fragment.itemClickListener.onHistoryItemClick((String)fragment.history.get(position));
        }
    }
}
