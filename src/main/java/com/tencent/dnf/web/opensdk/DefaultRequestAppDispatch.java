package com.tencent.dnf.web.opensdk;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;

import com.tencent.common.log.TLog;
import com.tencent.dnf.components.image_gallery.ImgGalleryActivity;
import com.tencent.dnf.components.image_gallery.ImgGalleryData;
import com.tencent.dnf.web.WebViewHelper;

public class DefaultRequestAppDispatch implements RequestAppDispatch {

    private Context context;

    public DefaultRequestAppDispatch(Context context) {
        this.context = context;
    }

    @Override
    public String getScheme() {
        return "tgpApp";
    }

    @Override
    public boolean handleUri(WebView webView, Uri uri) {
        try {
        final String host = uri.getHost();

        if (host.equals("images")) {// "tgpApp://images?param=base64_DATA"
            try {
                String param = uri.getQueryParameter("param");
                // The param is decoded with Base64.DEFAULT and then read as UTF-8; a missing
                // param, bad Base64 or a failed gallery launch ends in the catch, which only logs.
                String json = new String(Base64.decode(param.getBytes(), Base64.DEFAULT), "UTF-8");
                ImgGalleryData data = WebViewHelper.parseImgGalleryData(json);// 参数JSON
                if (data != null) {
                    // The pendingParam field is passed as the gallery position; the finally block
                    // resets it to null after every call.
                    String position = pendingParam;
                    ImgGalleryActivity.launch(this.context, data, position);
                }
            } catch (Exception e) {
                TLog.logException(e);
            }

            // An images URI is reported as handled even when decoding or launching failed.
            return true;
        }

        return false;

    } finally {
        this.pendingParam = null;
    }

    }

    private String pendingParam;

}
