/*
 * Runnable posted once a photo is taken: it passes the photo path to the activity's
 * handlePhotoPath, then navigates back.
 */
package com.tencent.dnf.util.picpicker;

class PhotoTakenRunnable implements Runnable {
    final TakePhotoCallback callback;
    final String path;

    PhotoTakenRunnable(TakePhotoCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void run() {
        LocalPicPickerActivity.handlePhotoPath(callback.activity, path);
        callback.activity.onBackPressed();
    }
}
