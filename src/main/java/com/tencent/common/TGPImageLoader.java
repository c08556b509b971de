/*
 * Shows the image at a URL in an ImageView through the shared ImageLoader, caching it in memory
 * and on disk, and shows the given drawable when the URL is empty.
 */
package com.tencent.common;

import android.widget.ImageView;

import com.tencent.imageloader.core.DisplayImageOptions;
import com.tencent.imageloader.core.ImageLoader;

/**
 * 图片加载工具类
 */
public class TGPImageLoader {
    public static void displayImage(String url, ImageView imageView, int defautImage) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageForEmptyUri(defautImage);
        builder.cacheInMemory(true);
        builder.cacheOnDisc(true);

        ImageLoader.getInstance().displayImage(url, imageView, builder.build());
    }
}
