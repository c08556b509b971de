/*
 * Process-wide entry point that passes WebView URLs to an IntentDispatch; the single instance is
 * created lazily with double-checked locking.
 */
package com.tencent.dnf.web.opensdk;

import android.content.Context;
import android.webkit.WebView;

import com.tencent.common.log.TLog;

public class WebOpenSDK {
    /**
     * The field is volatile so that other threads see a fully built instance after the unlocked
     * first check.
     */
    private volatile static WebOpenSDK instance;
    private IntentDispatch intentDispatch;

    public static WebOpenSDK getInstance() {
        if (instance == null) {
            synchronized (WebOpenSDK.class) {
                if (instance == null) {
                    instance = new WebOpenSDK();
                }
            }
        }
        return instance;
    }

    public boolean dispatchWebUrl(Context context, WebView webView, String url) {
        TLog.log("WebOpenSDK", "dispatchWebUrl " + url);
        // When no IntentDispatch is set, every URL is reported as unhandled.
        return intentDispatch != null && intentDispatch.dispatchUrl(webView, url);
    }
}
