/*
 * Loads paged image-news lists and single article details. loadImageList builds the list URL for
 * the current page and hands it to loadNewsList, which starts a download only when the loader is
 * idle or finished. A cached body returned synchronously by the downloader is dispatched at once
 * as FROM_LOCAL, and the network result arrives later through onComplete, so one load can reach
 * the callback twice. Every response is parsed on a new thread by ImageNewsResultRunnable, which
 * advances page and calls the LoadCallback off the calling thread. Detail queries use a separate
 * callback and are not tracked by state or cancel.
 */
package com.tencent.dnf.games.dnf.info.image;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.common.downloader.Downloader;
import com.tencent.common.downloader.Downloader.ResultCode;
import com.tencent.common.thread.ThreadManager;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.games.dnf.info.NewsConstants;

/**
 * 图片新闻加载类
 */
public class ImageNewsLoader implements Downloader.Callback<String> {

    private Context context;
    /**
     * The in-flight list download, kept so cancel can stop it; cancel sets it to null.
     */
    private Downloader downloader;
    /**
     * Replaced on every loadImageList call and read later from the worker thread.
     */
    LoadCallback callback;

    /**
     * Starts at 1 and advances only after a network SUCCESS that reports hasMore; setPage
     * overrides it, for example to restart a list.
     */
    int page = 1;
    // 0 空闲，1 已发起请求，2 下载中，3 已结束或已取消
    int state = 0;


    public ImageNewsLoader() {
        this.context = TApplication.getInstance().getApplicationContext();
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * 加载图片新闻列表
     */
    public boolean loadImageList(String channelId, boolean cache, LoadCallback callback) {
        // Stays false when the URL template resolves empty or loadNewsList refuses because a load
        // is in progress.
        boolean loading = false;
        this.callback = callback;
        try {
            String formatUrl = NewsConstants.resolveUrl("/php_cgi/dnf_news/php/varcache_getpic.php?channel=%s&device=android&version=%d&page=%d&pagenum=%d&app=dnfapp");
            if (!TextUtils.isEmpty(formatUrl)) {
                // Arguments are channel, version 1, the current page and 10 items per page; for
                // example page 2 yields page=2&pagenum=10.
                String url = String.format(formatUrl, channelId, 1, page, 10);
                loading = loadNewsList(cache, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loading;
    }

    /**
     * 查询图片新闻详情
     */
    public void queryImageNewsDetail(String articleId, ImageNewsDetailListener listener, boolean cache) {
        String formatUrl = NewsConstants.resolveUrl("/php_cgi/dnf_news/php/varcache_getpic_article.php?id=%s&app=dnfapp");
        if (!TextUtils.isEmpty(formatUrl)) {
            String url = String.format(formatUrl, articleId);
            LogUtil.v("ImageNewsLoader", "queryImageNewsDetail url:" + url);
            // Each detail query gets its own downloader, which is not stored, so cancel cannot
            // stop it and several may overlap.
            Downloader.Factory.create(url, cache).load(new ImageNewsDetailCallback(this, listener));
        }
    }

    /**
     * 取消当前的列表加载
     */
    public void cancel() {
        // Only states 1 and 2 have a download to stop; setting 3 lets the next loadNewsList start.
        if (state != 0 && state != 3) {
            if (downloader != null) {
                downloader.cancel();
                downloader = null;
            }
            state = 3;
        }
    }


    public boolean loadNewsList(boolean cache, String url) {
        boolean loading = false;
        LogUtil.v("ImageNewsLoader", "loadNewsList url:" + url);
        // While a request is pending (state 1 or 2) further calls return false and start nothing.
        if ((state == 0 || state == 3) && !TextUtils.isEmpty(url)) {
            state = 1;
            // loading is set before the download is created, so an exception caught below still
            // returns true.
            loading = true;
            try {
                downloader = Downloader.Factory.create(url, cache);

                // A non-empty return from load is the locally cached body; it is dispatched only
                // when cache was requested.
                String result = downloader.load(this);
                if (!TextUtils.isEmpty(result) && cache) {
                    handleResponse(ResultCode.FROM_LOCAL, result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return loading;
    }



    @Override
    public void onStart(String tag) {
        // Marks the download as running.
        state = 2;
    }

    @Override
    public void onProgress(String tag, float totalSize) {

    }

    @Override
    public void onComplete(String tag, ResultCode code, String result) {
        LogUtil.v("ImageNewsLoader", "onDownloadFinished url:" + tag);
        // A cancelled download delivers nothing and leaves state as cancel set it.
        if (ResultCode.CANCEL != code) {
            // 网络回调里的本地结果按失败处理
            if (code == ResultCode.FROM_LOCAL) {
                // The runnable parses only FROM_LOCAL and SUCCESS, so after this change the
                // callback gets ERROR with a null result.
                code = ResultCode.ERROR;
            }

            // State is marked finished before dispatch, so the callback may start the next page at
            // once.
            state = 3;
            handleResponse(code, result);
        }
    }

    private void handleResponse(ResultCode code, String response) {
        LogUtil.v("ImageNewsLoader", "onResponse code:" + code);
        // Parsing runs on a new worker thread for each response.
        Thread thread = ThreadManager.createThread(new ImageNewsResultRunnable(this, code, response), "news");
        thread.start();
    }


    public interface LoadCallback {
        void onListResult(ResultCode code, ImageNewsResult result);
    }

    public interface ImageNewsDetailListener {
        void onDetailResult(ResultCode code, ImageNewsDetail detail);
    }
}
