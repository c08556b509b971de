/*
 * Image loader listener that acts only on success: it clears the target view's background and sets
 * the loaded bitmap; start, failure and cancel do nothing.
 */
package com.tencent.dnf.games.dnf.info;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.tencent.imageloader.core.assist.FailReason;
import com.tencent.imageloader.core.listener.ImageLoadingListener;
import com.tencent.qt.alg.util.AndroidNewApi;

class ImageNewsLoadingListener implements ImageLoadingListener {

    final DNFImageNewsFragment.ImageNewsHost host;

    ImageNewsLoadingListener(DNFImageNewsFragment.ImageNewsHost host) {
        this.host = host;
    }

    @Override
    public void onLoadingStarted(String uri, View view) {

    }

    @Override
    public void onLoadingFailed(String uri, View view, FailReason reason) {

    }

    @Override
    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
        if (null != view) {
            // The view is cast to ImageView, so this listener must only be attached to image
            // views; the background is cleared before the bitmap is shown.
            AndroidNewApi.setBackground(view, null);
            ((ImageView) view).setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadingCancelled(String uri, View view) {

    }
}
