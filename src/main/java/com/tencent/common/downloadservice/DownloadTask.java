/*
 * Contract for one download job identified by its URL, whose start reports success and percent
 * progress and which may be cancelled; the factory builds the HTTP implementation.
 */
package com.tencent.common.downloadservice;

import com.tencent.common.downloadservice.impl.HttpDownloadTask;

import java.io.File;

public interface DownloadTask {

    public interface ProgressListener {
        public void onProgress(int progress);
    }

    public String getUrl();

    public boolean start(ProgressListener listener);

    /**
     * When false, LocalDownloadService.cancel ignores the task and its notification hides the
     * cancel button.
     */
    public boolean isCancelable();
    public void cancel();
    public boolean isCancelled();

    class Factory {
        public static DownloadTask create(String url, File file, boolean cancelable) {
            return new HttpDownloadTask(url, file, cancelable);
        }
    }
}
