// Stand-in for com.tencent.imageloader.core.ImageLoaderConfiguration, outside code (a renamed
// Universal Image Loader): the image loader's caches, queue order and default options, built into
// the served universal-image-loader's configuration. Images are fetched from the host the app's
// hosts setting maps their URL's host to (DebugConfig.rewriteUrl), as the app's other requests are.
package com.tencent.imageloader.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.DiscCacheAware;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.tencent.dnf.util.DebugConfig;
import com.tencent.imageloader.core.assist.QueueProcessingType;

import java.io.IOException;
import java.net.HttpURLConnection;

public final class ImageLoaderConfiguration {

    final com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration;

    private ImageLoaderConfiguration(com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class Builder {
        private final com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder builder;

        public Builder(Context context) {
            builder = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context);
            builder.imageDownloader(new BaseImageDownloader(context) {
                @Override
                protected HttpURLConnection createConnection(String url) throws IOException {
                    return super.createConnection(DebugConfig.rewriteUrl(url));
                }
            });
        }

        /** Keeps one size of each image in the memory cache, dropping other sizes of it. */
        public Builder denyCacheImageMultipleSizesInMemory() {
            builder.denyCacheImageMultipleSizesInMemory();
            return this;
        }

        public Builder memoryCache(com.nostra13.universalimageloader.cache.memory.MemoryCacheAware<String, Bitmap> cache) {
            builder.memoryCache(cache);
            return this;
        }

        public Builder discCache(DiscCacheAware cache) {
            builder.discCache(cache);
            return this;
        }

        public Builder tasksProcessingOrder(QueueProcessingType type) {
            builder.tasksProcessingOrder(type.toServed());
            return this;
        }

        public Builder defaultDisplayImageOptions(DisplayImageOptions options) {
            builder.defaultDisplayImageOptions(options.options);
            return this;
        }

        public ImageLoaderConfiguration build() {
            return new ImageLoaderConfiguration(builder.build());
        }
    }
}
