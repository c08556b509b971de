/*
 * Starts the head image upload once preprocessing of the chosen picture completes. It creates a
 * fresh uploader per picture and wires results back through HeadUploadCallback, which holds this
 * callback so the runnables can reach the activity.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import com.tencent.common.log.TLog;
import com.tencent.common.picuploader.ImagePreprocessor;

class PicPreprocessCallback implements ImagePreprocessor.Callback {

    final TGPUserProfileActivity activity;

    PicPreprocessCallback(TGPUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(ImagePreprocessor.PicParam picParam) {
        UserHeadImageUploader imageUploader = new UserHeadImageUploader();
        imageUploader.setCallback(new HeadUploadCallback(this, picParam));
        TLog.info("devuser|TGPUserProfileActivity", String.format(
                "[UserHeadImageUploader] about to upload pic = %s",
                picParam.getFilePath()));
        imageUploader.submit(picParam.getFilePath(), picParam.getWidth(), picParam.getHeight(), (byte) 1);
    }
}
