/*
 * Receives TakePhotoHelper results: a taken photo's path is wrapped in PhotoTakenRunnable and
 * posted to the activity's handler, while cancel does nothing.
 */
package com.tencent.dnf.util.picpicker;

import com.tencent.dnf.util.TakePhotoHelper;

class TakePhotoCallback implements TakePhotoHelper.Callback {
    final LocalPicPickerActivity activity;

    TakePhotoCallback(LocalPicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTaken(String path) {
        activity.handler.post(new PhotoTakenRunnable(this, path));
    }

    @Override
    public void onCancel() {

    }
}
