/*
 * Download callback for the info content fragment. Start and progress events are ignored. On
 * completion, the result code and body are wrapped in a ParseNewsResultTask, which is handed to
 * the fragment's postIfAlive.
 */
package com.tencent.dnf.games.dnf.info;

import com.tencent.common.downloader.Downloader;

class NewsDownloadCallback implements Downloader.Callback<String> {

    final DNFInfoContentFragment fragment;

    NewsDownloadCallback(DNFInfoContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart(String url) {
    }

    @Override
    public void onProgress(String url, float progress) {

    }

    @Override
    public void onComplete(String url, Downloader.ResultCode resultCode, String result) {
        fragment.postIfAlive(new ParseNewsResultTask(this, resultCode, result));
    }
}
