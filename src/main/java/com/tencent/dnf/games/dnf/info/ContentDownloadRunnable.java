/*
 * Runs on the fragment's behalf once a content download completes: it ends the loading and refresh
 * indicators, feeds a successful body to the fragment, and shows an empty-state message when the
 * list is still empty.
 */
package com.tencent.dnf.games.dnf.info;

import com.tencent.common.downloader.Downloader;
import com.tencent.dnf.base.PageHelper;

class ContentDownloadRunnable implements Runnable {
    final ContentDownloadCallback outer;
    final Downloader.ResultCode code;
    final String text;

    ContentDownloadRunnable(ContentDownloadCallback outer, Downloader.ResultCode code, String result) {
        this.outer = outer;
        this.code = code;
        text = result;
    }

    @Override
    public void run() {
        PageHelper.hideLoading(outer.fragment.pageRoot);
        // Any non-success code skips parsing, but the steps below still run, so the spinners stop
        // either way.
        if (code == Downloader.ResultCode.SUCCESS) {
            outer.fragment.handleResult(text);
        }
        outer.fragment.pullListView.onRefreshComplete();
        // This is checked after handling, so a failed first load with no earlier items shows the
        // empty message.
        if (outer.fragment.adapter.getCount() == 0) {
            PageHelper.showEmptyMessage(outer.fragment.pageRoot, "这里啥都没有，先去别的地方逛逛呗！");
        }
    }
}
