package com.tencent.dnf.personalcenter.userprofileeditor;

import android.view.View;

/**
 * Opens the head-image action dialog on any click.
 */
class TakePhotoClickListener implements View.OnClickListener {

    final TGPUserProfileActivity activity;

    /**
     * Holds the activity strongly for as long as the listener lives.
     */
    TakePhotoClickListener(TGPUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showHeadActionDialog();
    }
}
