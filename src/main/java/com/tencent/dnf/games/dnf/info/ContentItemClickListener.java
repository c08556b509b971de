/*
 * Opens the detail page for a tapped list row, translating the list position into an adapter index
 * before looking up the item's URL.
 */
package com.tencent.dnf.games.dnf.info;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tencent.dnf.games.dnf.info.model.InfoData;
import com.tencent.dnf.web.InfoDetailActivity;

class ContentItemClickListener implements AdapterView.OnItemClickListener {
    final DNFInfoContentFragment fragment;

    ContentItemClickListener(DNFInfoContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The ListView counts header rows in position but the adapter does not; with one header,
        // tapping position 3 reads adapter item 2.
        position -= ((ListView) fragment.pullListView.getRefreshableView()).getHeaderViewsCount();
        InfoData data = (InfoData) fragment.adapter.getItem(position);
        // A row with no data item launches nothing.
        if (null != data) {
            InfoDetailActivity.launch(fragment.getActivity(), data.url);
        }
    }
}
