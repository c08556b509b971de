/*
 * Applies a downloaded recommend-feed body to the info content fragment. It ends the
 * pull-to-refresh state first. On success, it parses the body with Gson into RecommendInfoData,
 * hands ads to the gallery and news to the list adapter, and stores the last timestamp. next_page
 * decides whether pulling from the end is allowed.
 */
package com.tencent.dnf.games.dnf.info;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.common.downloader.Downloader;
import com.tencent.common.log.TLog;
import com.tencent.dnf.games.dnf.info.model.RecommendInfoData;

class ParseNewsResultTask implements Runnable {

    final NewsDownloadCallback callback;
    final Downloader.ResultCode resultCode;
    final String body;

    ParseNewsResultTask(NewsDownloadCallback callback, Downloader.ResultCode resultCode, String body) {
        this.callback = callback;
        this.resultCode = resultCode;
        this.body = body;
    }

    @Override
    public void run() {
        // Runs before the result check, so the refresh indicator ends on failure too.
        callback.fragment.pullListView.onRefreshComplete();
        if (resultCode == Downloader.ResultCode.SUCCESS) {
            try {
                RecommendInfoData data = new Gson().fromJson(body, RecommendInfoData.class);
                callback.fragment.gallery.setData(data.ads);
                callback.fragment.adapter.setData(data.news);
                callback.fragment.lastTimestamp = data.last_timestamp;
                // next_page true allows pulling from both ends to load more; false allows only
                // pull-from-start refresh.
                if (data.next_page) {
                    callback.fragment.pullListView.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    callback.fragment.pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            } catch (Exception e) {
                TLog.printStackTrace(e);
            }
        }
    }
}
