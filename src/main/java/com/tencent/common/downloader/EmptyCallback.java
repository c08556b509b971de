/*
 * Downloader.Callback that ignores every event, for callers that need a non-null callback but no
 * results.
 */
package com.tencent.common.downloader;

final class EmptyCallback implements Downloader.Callback {
    @Override
    public void onStart(String url) {

    }

    @Override
    public void onProgress(String url, float progress) {
    }

    @Override
    public void onComplete(String url, Downloader.ResultCode resultCode, Object result) {
    }
}
