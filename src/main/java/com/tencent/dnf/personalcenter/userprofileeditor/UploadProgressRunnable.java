/*
 * Shows upload progress in the activity's dialog on the main thread. A percent of 45 gives text
 * ending in 45%, since %% writes a literal percent sign.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

class UploadProgressRunnable implements Runnable {

    final HeadUploadCallback parent;

    final int progress;

    UploadProgressRunnable(HeadUploadCallback parent, int progress) {
        this.parent = parent;
        this.progress = progress;
    }

    @Override
    public void run() {
        parent.parent.activity.progress.setMessage(String.format("进度%s%%", this.progress));
    }
}
