// Stand-in for com.tencent.imageloader.core.listener.ImageLoadingListener, outside code (a renamed
// Universal Image Loader): told, on the main thread, how an image load goes.
package com.tencent.imageloader.core.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.imageloader.core.assist.FailReason;

public interface ImageLoadingListener {

    void onLoadingStarted(String imageUri, View view);

    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    void onLoadingCancelled(String imageUri, View view);
}
