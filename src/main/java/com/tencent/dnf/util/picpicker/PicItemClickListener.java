/*
 * Click handler for one picture cell that passes the inverse of item.isSelected() to
 * onPicItemClicked, so each tap asks for the opposite selection state.
 */
package com.tencent.dnf.util.picpicker;

import android.view.View;

class PicItemClickListener implements View.OnClickListener {
    final LocalPicPickerActivity.PicAdapter panel;
    final PicItem item;

    PicItemClickListener(LocalPicPickerActivity.PicAdapter panel, PicItem item) {
        this.panel = panel;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        LocalPicPickerActivity.onPicItemClicked(panel.activity, !item.isSelected(), item);
    }
}
