/*
 * Maps a tapped list row to its adapter item and passes that item to onItemSelected.
 */
package com.tencent.dnf.base.search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    ListItemClickListener(BaseListSearchActivity activity, BaseAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    final BaseListSearchActivity activity;
    final BaseAdapter adapter;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list counts header views in position and the adapter does not: with one header, a
        // tap at position 3 selects adapter item 2.
        activity.onItemSelected(adapter.getItem(position - activity.listView.getHeaderViewsCount()));
    }
}
