/*
 * Completes a WeChat message share once the thumbnail bitmap has loaded, sending the title,
 * content, bitmap and link through a OneShare channel.
 */
package com.tencent.dnf.web.opensdk;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.imageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.oneshare.OneShare;

class WxAppMessageImageListener extends SimpleImageLoadingListener {
    final DefaultShareAction action;
    final String title;
    final String content;
    final String url;

    WxAppMessageImageListener(DefaultShareAction action, String title, String content, String url) {
        this.action = action;
        this.title = title;
        this.content = content;
        this.url = url;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bmp) {
        // A null bitmap skips the share without showing any message to the user.
        if (bmp != null) {
            OneShare.getInstance(action.activity).getChannel(4, action.activity).shareWithBitmap(action.activity, title, content, bmp, url);
        }
    }
}
