package com.tencent.dnf.personalcenter.userprofileeditor;

import android.view.View;

/**
 * Opens the head-image action dialog on any click.
 */
class ActivityClickListener implements View.OnClickListener {

    final TGPUserProfileActivity activity;

    /**
     * Holds the activity strongly for as long as the listener lives.
     */
    ActivityClickListener(TGPUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showHeadActionDialog();
    }
}
