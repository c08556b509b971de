/*
 * Back click handler for ShowPhotoActivity; it delegates entirely to finishWithResult rather than
 * finishing the activity itself.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.view.View;

class ShowPhotoBackClickListener implements android.view.View.OnClickListener {
    final ShowPhotoActivity activity;

    ShowPhotoBackClickListener(ShowPhotoActivity showphotoactivity) {
        activity = showphotoactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finishWithResult();
    }
}
