/*
 * Finishes a head image upload on the main thread. Without a remote URL, the progress dialog
 * fails. Otherwise the derived head URL is stored on the activity and shown, and only then does
 * the profile upload begin.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

class UploadResultRunnable implements Runnable {

    final HeadUploadCallback parent;

    UploadResultRunnable(HeadUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (!parent.param.hasRemoteUrl()) {
            parent.parent.activity.progress.setMessage("保存失败");
            parent.parent.activity.progress.dismissWithFailure();
        } else {
            parent.parent.activity.headUrl = UserHeadImageUploader
                    .getHeadUrl(parent.param.getRemoteUrl());
            parent.parent.activity.loadHeadImage(parent.parent.activity.headUrl);
            parent.parent.activity.uploadProfile();
        }
    }
}
