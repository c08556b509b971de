/*
 * WebView client that sends every navigation through WebOpenSDK's dispatcher and shows and hides a
 * TGPSmartProgress around page loads. It also fans page started, finished and error events out to
 * its registered WebClientListeners. The loading dialog is shown only when progressEnabled and
 * showLoading are both true. dismissProgress releases the dialog once and turns progress handling
 * off for good.
 */
package com.tencent.dnf.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.common.log.TLog;
import com.tencent.dnf.components.TGPSmartProgress;
import com.tencent.dnf.web.opensdk.WebOpenSDK;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class BaseWebViewClient extends WebViewClient {

    private boolean showLoading;
    private boolean finished;
    private boolean progressEnabled = true;
    private Activity activity;
    private List<WebClientListener> listeners;
    private TGPSmartProgress progress;

    public BaseWebViewClient(Activity activity) {
        this.activity = activity;
        this.progress = new TGPSmartProgress(activity);
        listeners = new ArrayList<>();
    }

    public void addListener(WebClientListener listener) {
        // contains uses equals, so adding a listener twice leaves one entry and one notification
        // per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void dismissProgress() {
        // The finished flag makes this run once; after it, progressEnabled is false, so the start,
        // finish and error callbacks no longer touch the released progress.
        if (!finished) {
            finished = true;
            if (null != progress) {
                progress.release();
            }
            progressEnabled = false;
        }
    }

    /**
     * 询问我们是否处理该URL
     * 1.如果返回值是true，webview会中断url的传递.
     * 2.如果返回值为false，url分派到webview的router上。
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String logUrl = url;
        try {
            // Decoding affects only the log line; a malformed escape such as "%zz" throws, the raw
            // url is logged, and the undecoded url is what gets dispatched.
            logUrl = URLDecoder.decode(url);
        } catch (IllegalArgumentException e) {
            // keep the raw url for logging
        }
        TLog.log("BaseWebViewClient", "shouldOverrideUrlLoading :" + logUrl);
        //获取到url后,进行分发走我们的open_sdk的逻辑
        return WebOpenSDK.getInstance().dispatchWebUrl(view.getContext(), view, url);
    }

    /**
     * An page started loading.
     * 如果加载过程中发生重定向。这个方法一个新的URL会再一次被调用。.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        //是否展示Loading
        if (progressEnabled && showLoading) {
            // Redirects call onPageStarted again, so show may be called once per redirect step.
            progress.show("Loading...");
        }
        //通知给所有注册好的监听器
        for (WebClientListener listener : listeners) {
            listener.onPageStarted(url);
        }
    }

    /**
     * One page has finished loading .Re-directed pages generate one start
     * and one Finished event
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Hiding depends only on progressEnabled, not showLoading, so hide runs even when nothing
        // was shown.
        if (progressEnabled) {
            //关闭Loading
            progress.hide();
        }
        //通知给所有注册好的监听器
        for (WebClientListener listener : listeners) {
            listener.onPageFinished2(url);
        }
    }

    /**
     * 报错信息
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (progressEnabled) {
            progress.hide();
        }
        // Listeners get onLoadFailed with no error code or URL, and the progress is hidden first.
        for (WebClientListener listener : listeners) {
            listener.onLoadFailed();
        }
    }

}
