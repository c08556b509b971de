/*
 * Bridges a finished content download back to the fragment: on completion it wraps the result code
 * and body in a ContentDownloadRunnable and hands it to the fragment's postIfAlive.
 */
package com.tencent.dnf.games.dnf.info;

import com.tencent.common.downloader.Downloader;

class ContentDownloadCallback implements Downloader.Callback<String> {
    final DNFInfoContentFragment fragment;

    ContentDownloadCallback(DNFInfoContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart(String sign) {
    }

    @Override
    public void onProgress(String sign, float totalSize) {
    }

    /**
     * Start and progress events are ignored, so this is the only step that reaches the fragment.
     */
    @Override
    public void onComplete(String sign, Downloader.ResultCode code, String result) {
        fragment.postIfAlive(new ContentDownloadRunnable(this, code, result));
    }
}
