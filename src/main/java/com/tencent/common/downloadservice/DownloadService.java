/*
 * Public download API: start runs a DownloadTask and reports to a Callback, and cancel stops a
 * running task by URL. The factory returns a ProxyDownloader that binds to LocalDownloadService
 * lazily.
 */
package com.tencent.common.downloadservice;

import android.content.Context;

import com.tencent.common.downloadservice.impl.ProxyDownloader;

/**
 * implementation must be thread safe！
 */
public interface DownloadService {
    public void start(DownloadTask task,Callback callback);
    public void cancel(String url);
    public static interface Callback{
        public void onStart(DownloadTask task);
        public void onProgress(DownloadTask task, int progress);
        /**
         * After a cancel, canceled is true and success false.
         */
        public void onFinish(DownloadTask task, boolean success, boolean canceled);
    }

    public static abstract class Factor {
        /**
         * A null NotificationBuild means no status-bar notification.
         */
        public static DownloadService create(Context context,NotificationBuild notificationBuild) {
            return new ProxyDownloader(context,notificationBuild);
        }
    }
}
