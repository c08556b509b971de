/*
 * Routes a URL from a WebView to the first registered UriDispatch that matches its scheme,
 * ignoring case, and accepts it. The constructor registers the image-request handler and then a
 * PageDispatch, so the earlier handler wins when both would claim a URI.
 */
package com.tencent.dnf.web.opensdk;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.tencent.common.log.TLog;

import java.util.ArrayList;
import java.util.List;

public class IntentDispatch {
    DefaultRequestAppDispatch requestAppDispatch;
    private final List<UriDispatch> dispatches = new ArrayList<>();
    Context context;

    public IntentDispatch(Context context) {
        this.context = context;
        registerDispatches();
    }

    public boolean dispatchUrl(WebView webView, String url) {
        // An empty or null URL counts as handled, so the caller does nothing further with it.
        if (TextUtils.isEmpty(url))
            return true;
        try {
            Uri uri = Uri.parse(url);
            synchronized (dispatches) {
                for (UriDispatch dispatch : dispatches) {
                    // A handler that returns false lets later handlers of the same scheme try.
                    if (dispatch.getScheme().equalsIgnoreCase(uri.getScheme()) && dispatch.handleUri(webView, uri)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Parse or handler exceptions are logged and reported as not handled.
            TLog.logException(e);
        }
        return false;

    }

    /**
     * Calling this again appends a second pair of handlers instead of replacing the first.
     */
    public void registerDispatches() {
        this.requestAppDispatch = new DefaultRequestAppDispatch(this.context);
        this.dispatches.add(this.requestAppDispatch);
        this.dispatches.add(new PageDispatch(this.context));
    }
}
