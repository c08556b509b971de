package com.tencent.dnf.web.opensdk;

import android.net.Uri;
import android.webkit.WebView;

/**
 * Each implementation owns one scheme; returning false lets IntentDispatch try the next one.
 */
public interface UriDispatch {
    /**
     * 返回Scheme Name
     */
    String getScheme();

    /**
     *
     * @param webView 当前WebView
     * @param uri 完整的Uri协议
     * @return 是否处理成功
     */
    boolean handleUri(WebView webView, Uri uri);
}
