/*
 * Opens the head-picture action dialog when the head view is tapped; the activity ignores the tap
 * until a profile has loaded.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import android.view.View;

class HeadClickListener implements View.OnClickListener {
    final TGPUserProfileActivity activity;

    HeadClickListener(TGPUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showHeadActionDialog();
    }
}
