/*
 * Click handler that sends any tap to the picker activity's onBackPressed, leaving the screen as a
 * back press would.
 */
package com.tencent.dnf.util.picpicker;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final LocalPicPickerActivity activity;

    BackClickListener(LocalPicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
