/*
 * Receives upload events for a preprocessed head image and relays them to the main thread. Both
 * outcomes arrive through onError. A code of 0 with a successful, non-empty UploaderResult stores
 * the returned URL on the PicParam, and the posted UploadResultRunnable later judges success by
 * whether that param has a remote URL. Progress percents are logged and posted as
 * UploadProgressRunnable.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.common.picuploader.CAbsImageUploader;
import com.tencent.common.picuploader.ImagePreprocessor;
import com.tencent.common.picuploader.UploaderResult;
import com.tencent.common.thread.MainLooper;

class HeadUploadCallback implements CAbsImageUploader.Callback {

    final PicPreprocessCallback parent;

    final ImagePreprocessor.PicParam param;

    HeadUploadCallback(PicPreprocessCallback callback, ImagePreprocessor.PicParam param) {
        this.parent = callback;
        this.param = param;
    }

    @Override
    public void onError(int code, Object extra) {
        if (code == 0 && extra != null && extra instanceof UploaderResult) {
            UploaderResult uploadRes = (UploaderResult) extra;
            if (uploadRes.result == 0 && uploadRes.url != null && uploadRes.url.length > 0) {
                String url = new String(uploadRes.url);
                if (!TextUtils.isEmpty(url)) {
                    // One trailing slash is trimmed, so a returned value abc/ is stored as abc. A
                    // value of just / becomes empty but is still stored.
                    if (url.endsWith("/")) {
                        url = url.substring(0, url.length() - 1);
                    }
                    param.setRemoteUrl(url);
                }
            }
        }

        TLog.info("devuser|TGPUserProfileActivity", String.format(
                "[UserHeadImageUploader] upload pic result = %s",
                param.getRemoteUrl()));
        MainLooper.getInstance().postTask(new UploadResultRunnable(this));
    }

    @Override
    public void onProgress(int percent) {
        TLog.info("devuser|TGPUserProfileActivity", String.format(
                "[UserHeadImageUploader] upload pic progress = %s%%",
                percent));
        MainLooper.getInstance().postTask(new UploadProgressRunnable(this, percent));
    }

}
