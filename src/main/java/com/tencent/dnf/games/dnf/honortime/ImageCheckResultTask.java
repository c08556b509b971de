/*
 * Main-thread half of saving a photo: carries the boolean from ImageFileCheckTask and passes it
 * with that task's context to ShowPhotoActivity.showSaveResult.
 */
package com.tencent.dnf.games.dnf.honortime;

class ImageCheckResultTask implements Runnable {
    final ImageFileCheckTask owner;
    final boolean result;

    ImageCheckResultTask(ImageFileCheckTask imagefilechecktask, boolean flag) {
        owner = imagefilechecktask;
        result = flag;
    }

    @Override
    public void run() {
        ShowPhotoActivity.showSaveResult(owner.context, result);
    }
}
