/*
 * Clears all search history for the fragment's key by removing that Pool entry, then refreshes the
 * fragment so the empty panel is hidden.
 */
package com.tencent.dnf.base.search;

import android.view.View;

import com.tencent.common.model.cache.Pool;

class ClearHistoryListener implements View.OnClickListener {
    ClearHistoryListener(SearchHistoryFragment fragment) {
        this.fragment = fragment;
    }

    final SearchHistoryFragment fragment;

    @Override
    public void onClick(View v) {
        Pool.Factory.getDefault().remove(fragment.historyKey);
        fragment.refreshHistory();
    }
}
