/*
 * Worker-thread body for one preprocess call. It compresses and rotates the PicParam in place,
 * then posts a CallbackTask so the callback runs on the Handler's Looper rather than on this
 * thread.
 */
package com.tencent.common.picuploader;

import android.os.Handler;

class PreprocessTask implements Runnable {

    final ImagePreprocessor.Callback callback;
    final ImagePreprocessor.PicParam param;
    final Handler handler;
    final ImagePreprocessor imagePreprocessor;

    PreprocessTask(ImagePreprocessor imagePreprocessor, ImagePreprocessor.PicParam param, Handler handler, ImagePreprocessor.Callback callback) {
        this.imagePreprocessor = imagePreprocessor;
        this.param = param;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.param.compressAndRotate();
        handler.post(new CallbackTask(this));
    }
}
