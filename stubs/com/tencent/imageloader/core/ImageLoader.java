// Stand-in for com.tencent.imageloader.core.ImageLoader, outside code (a renamed Universal Image
// Loader): loads images into views or listeners through the served universal-image-loader's
// loader.
package com.tencent.imageloader.core;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiscCacheAware;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;
import com.tencent.imageloader.cache.memory.MemoryCacheAware;
import com.tencent.imageloader.core.assist.FailReason;
import com.tencent.imageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private final com.nostra13.universalimageloader.core.ImageLoader loader =
            com.nostra13.universalimageloader.core.ImageLoader.getInstance();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoaderConfiguration configuration) {
        loader.init(configuration.configuration);
    }

    /** Shows the image at uri in view, with the default options. */
    public void displayImage(String uri, ImageView view) {
        loader.displayImage(uri, view);
    }

    public void displayImage(String uri, ImageView view, DisplayImageOptions options) {
        if (options.imageOnLoading != null) {
            // replaced at once by an image already in the memory cache or by the empty-uri image
            view.setImageDrawable(options.imageOnLoading);
        }
        loader.displayImage(uri, view, options.options);
    }

    /** Shows the image at uri in view, with the default options, and tells listener how the load went. */
    public void displayImage(String uri, ImageView view, ImageLoadingListener listener) {
        loader.displayImage(uri, view, served(listener));
    }

    /** Loads the image at uri, with the default options, and hands it to listener. */
    public void loadImage(String uri, ImageLoadingListener listener) {
        loader.loadImage(uri, served(listener));
    }

    private static com.nostra13.universalimageloader.core.assist.ImageLoadingListener served(final ImageLoadingListener listener) {
        return new com.nostra13.universalimageloader.core.assist.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view,
                    com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                listener.onLoadingFailed(imageUri, view, new FailReason(failReason));
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.onLoadingComplete(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                listener.onLoadingCancelled(imageUri, view);
            }
        };
    }

    /** The memory cache of decoded images by uri: get finds one of the sizes kept for it, remove drops them all. */
    public MemoryCacheAware<String, Bitmap> getMemoryCache() {
        final com.nostra13.universalimageloader.cache.memory.MemoryCacheAware<String, Bitmap> cache = loader.getMemoryCache();
        return new MemoryCacheAware<String, Bitmap>() {
            @Override
            public Bitmap get(String uri) {
                List<Bitmap> bitmaps = MemoryCacheUtil.findCachedBitmapsForImageUri(uri, cache);
                return bitmaps.isEmpty() ? null : bitmaps.get(0);
            }

            @Override
            public void remove(String uri) {
                MemoryCacheUtil.removeFromCache(uri, cache);
            }
        };
    }

    /** The file cache of downloaded images, by uri. */
    public DiscCacheAware getDiskCache() {
        return loader.getDiscCache();
    }
}
