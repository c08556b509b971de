/*
 * Routes a finished search download back to the activity. A successful body goes to
 * handleSearchResult, any other result posts SearchFailRunnable, and SearchFinishRunnable is
 * posted in every case.
 */
package com.tencent.dnf.search;

import com.tencent.common.downloader.Downloader;
import com.tencent.common.log.TLog;

class SearchDownloadCallback implements Downloader.Callback<String> {

    final BaseInfoSearchActivity activity;

    SearchDownloadCallback(BaseInfoSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {
    }

    @Override
    public void onProgress(String url, float progress) {
    }

    @Override
    public void onComplete(String url, Downloader.ResultCode resultCode, String result) {
        if (resultCode == Downloader.ResultCode.SUCCESS) {
            // Exceptions from parsing or handling are logged with the activity's tag and
            // swallowed, so the finish step still runs.
            try {
                this.activity.handleSearchResult(result);
            } catch (Exception e) {
                TLog.error(this.activity.logTag, "", e);
            }
        } else {
            this.activity
                    .runOnUiThread(new SearchFailRunnable(this));
        }

        this.activity
                .runOnUiThread(new SearchFinishRunnable(this));
    }
}
