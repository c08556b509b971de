package com.tencent.dnf.web.opensdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

/**
 * A page's dnfpage links (info_detail, info_reply, info_pic_detail) open the screen that the
 * manifest resolves them to.
 */
public class PageDispatch implements UriDispatch {

    private Context context;

    public PageDispatch(Context context) {
        this.context = context;
    }

    @Override
    public String getScheme() {
        return "dnfpage";
    }

    @Override
    public boolean handleUri(WebView webView, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        return true;
    }
}
