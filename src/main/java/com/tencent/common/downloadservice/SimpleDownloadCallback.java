/*
 * Empty DownloadService.Callback to subclass when only some events matter; every method does
 * nothing.
 */
package com.tencent.common.downloadservice;

public class SimpleDownloadCallback implements DownloadService.Callback {

    @Override
    public void onStart(DownloadTask task) {

    }

    @Override
    public void onProgress(DownloadTask task, int progress) {

    }

    @Override
    public void onFinish(DownloadTask task, boolean success, boolean canceled) {

    }

}
