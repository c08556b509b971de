/*
 * Completes a WeChat Moments share after the thumbnail load ends, whether it succeeded or failed.
 * Both paths use the same OneShare channel and the title, content and link captured from
 * DefaultShareAction.
 */
package com.tencent.dnf.web.opensdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.tencent.imageloader.core.assist.FailReason;
import com.tencent.imageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.oneshare.OneShare;

class WxTimelineImageListener extends SimpleImageLoadingListener {
    final DefaultShareAction action;
    final String title;
    final String content;
    final String url;

    WxTimelineImageListener(DefaultShareAction action, String title, String content, String url) {
        this.action = action;
        this.title = title;
        this.content = content;
        this.url = url;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // There is no null check here; whatever bitmap the loader delivers is passed on as is.
        OneShare.getInstance(action.activity)
                .getChannel(8, action.activity)
                .shareWithBitmap((Activity) action.activity, this.title, content, loadedImage, url);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // A failed load still shares, passing a null bitmap along with the same title, content and
        // link.
        OneShare.getInstance(action.activity)
                .getChannel(8, action.activity)
                .shareWithBitmap((Activity) action.activity, this.title, content, (Bitmap) null, url);
    }
}
