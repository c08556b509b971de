/*
 * Opens the news entry the user taps in DNFImageNewsFragment's waterfall list. List positions are
 * shifted past the header views before the adapter is queried.
 */
package com.tencent.dnf.games.dnf.info;

import android.view.View;

import com.tencent.dnf.games.common.waterfalls.PLA_AdapterView;

class NewsListItemClickListener implements PLA_AdapterView.OnItemClickListener {
    final DNFImageNewsFragment fragment;

    NewsListItemClickListener(DNFImageNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view, int i, long l) {
        // With 2 header views, a tap at i=2 maps to adapter item 0; taps at i=0 or 1 give a
        // negative position and are ignored as header taps.
        int position = i - this.fragment.listView.getHeaderViewsCount();
        if (position >= 0) {
            NewsEntry entry = (NewsEntry) this.fragment.newsAdapter.getItem(position);
            if (entry != null) {
                // The empty string is passed as the title argument.
                NewsUtils.openNews(this.fragment.getActivity(), entry, "");
            }
        }
    }
}
