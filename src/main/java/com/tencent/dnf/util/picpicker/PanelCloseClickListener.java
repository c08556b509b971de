/*
 * Click handler that hides the panel by calling the activity's static setPanelVisible with false,
 * whichever view was clicked.
 */
package com.tencent.dnf.util.picpicker;

import android.view.View;

class PanelCloseClickListener implements View.OnClickListener {
    final LocalPicPickerActivity activity;

    PanelCloseClickListener(LocalPicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LocalPicPickerActivity.setPanelVisible(activity, false);
    }
}
