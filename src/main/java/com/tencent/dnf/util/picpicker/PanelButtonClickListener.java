/*
 * Click handler that holds a PicAdapter and reaches the owning activity through the adapter's
 * activity field to call onPanelButtonClicked.
 */
package com.tencent.dnf.util.picpicker;

import android.view.View;

class PanelButtonClickListener implements View.OnClickListener {
    final LocalPicPickerActivity.PicAdapter panel;

    PanelButtonClickListener(LocalPicPickerActivity.PicAdapter panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.activity.onPanelButtonClicked();
    }
}
