/*
 * Chrome client that logs each progress and title callback, keeps the latest progress for
 * getProgress, and forwards both events to one optional WebClientListener; setListener replaces
 * any earlier listener.
 */
package com.tencent.dnf.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tencent.common.log.TLog;

/**
 * 接口继承自WebChromeClient,用在WebView设置一些网页加载的可视化的监听
 * web页面绘制过程中产生的一些回调的监听.
 */
public class BaseWebChromeClient extends WebChromeClient {
    //当前加载的进度
    private int progress;
    private WebClientListener listener;

    public int getProgress() {
        return progress;
    }

    public void setListener(WebClientListener listener) {
        this.listener = listener;
    }

    /**
     * 监听响应装载进度发生的改变
     */
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        TLog.log("BaseWebChromeClient","BaseWebChromeClient onProgressChanged progress = "+newProgress);
        super.onProgressChanged(webView, newProgress);
        // The progress is stored before the listener runs, so a listener that calls getProgress
        // sees the new value.
        this.progress = newProgress;
        if (listener != null) {
            listener.onProgressChanged(newProgress);
        }
    }

    /**
     * 监听要通知app更新当前页面的标题。
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        TLog.log("BaseWebChromeClient","BaseWebChromeClient onReceivedTitle title = "+title);
        super.onReceivedTitle(view, title);
        // With no listener set, titles are only logged.
        if (listener != null) {
            listener.onReceivedTitle(title);
        }
    }
}
