/*
 * Click handler made for one group row. It keeps the GroupAdapter, the row position and that row's
 * map entry, and passes all three to the activity's onPicEntryClicked when the row is tapped.
 */
package com.tencent.dnf.util.picpicker;

import android.view.View;

import java.util.Map;

class PicEntryClickListener implements View.OnClickListener {
    final LocalPicPickerActivity.GroupAdapter adapter;
    final int position;
    final Map.Entry entry;

    PicEntryClickListener(LocalPicPickerActivity.GroupAdapter adapter, int position, Map.Entry entry) {
        this.adapter = adapter;
        this.position = position;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        LocalPicPickerActivity.onPicEntryClicked(adapter.activity, position, entry);
    }
}
