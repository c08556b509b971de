/*
 * A URI handler that can also be told to start a share toward each supported target on a given
 * WebView.
 */
package com.tencent.dnf.web.opensdk;

import android.webkit.WebView;

/**
 * 分享接口抽象
 */
public interface ShareDispatch extends UriDispatch {
    void shareQqAppMessage(WebView webview);//通知页面发起QQ分享

    void shareQqZone(WebView webview);//通知页面发起QQ空间分享

    void shareWxAppMessage(WebView webview);//通知页面发起微信分享

    void shareWxTimeline(WebView webview);//通知页面发起朋友圈分享
}
