/*
 * Click handler that calls finishPicking on the activity before onBackPressed, so picking is
 * finished before back navigation runs.
 */
package com.tencent.dnf.util.picpicker;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final LocalPicPickerActivity activity;

    FinishClickListener(LocalPicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishPicking();
        activity.onBackPressed();
    }
}
