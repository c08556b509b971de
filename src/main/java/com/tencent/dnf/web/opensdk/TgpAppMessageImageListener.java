/*
 * Completes a tgpapp share after its thumbnail has loaded, carrying the page's title, content,
 * image url and link from DefaultShareAction.
 */
package com.tencent.dnf.web.opensdk;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.imageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.oneshare.OneShare;

class TgpAppMessageImageListener extends SimpleImageLoadingListener {
    final DefaultShareAction action;
    final String title;
    final String content;
    final String url;
    final String imageUrl;

    TgpAppMessageImageListener(DefaultShareAction action, String title, String content, String imageurl, String url) {
        this.action = action;
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageurl;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap means no share. The bitmap serves only as a check, since the share passes
        // the image url rather than the bitmap.
        if (loadedImage != null) {
            OneShare.getInstance(action.activity).getChannel(16, action.activity).shareWithImageUrl(action.activity, this.title, content, imageUrl, url);
        }
    }
}
