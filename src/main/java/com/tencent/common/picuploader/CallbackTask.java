/*
 * Runs on the Handler's thread after preprocessing and passes the task's PicParam to its Callback,
 * if one was given.
 */
package com.tencent.common.picuploader;

class CallbackTask implements Runnable {

    final PreprocessTask task;

    CallbackTask(PreprocessTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ImagePreprocessor.Callback callback = this.task.callback;
        if (callback != null) {
            callback.onComplete(this.task.param);
        }
    }
}
