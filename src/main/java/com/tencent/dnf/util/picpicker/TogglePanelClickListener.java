/*
 * Click handler that flips the panel: when panelView is VISIBLE it asks setPanelVisible to hide
 * it, and when it is INVISIBLE or GONE it asks to show it.
 */
package com.tencent.dnf.util.picpicker;

import android.view.View;

class TogglePanelClickListener implements View.OnClickListener {
    final LocalPicPickerActivity activity;

    TogglePanelClickListener(LocalPicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LocalPicPickerActivity.setPanelVisible(activity, activity.panelView.getVisibility() != View.VISIBLE);
    }
}
