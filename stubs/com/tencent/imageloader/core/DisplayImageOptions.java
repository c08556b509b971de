// Stand-in for com.tencent.imageloader.core.DisplayImageOptions, outside code (a renamed Universal
// Image Loader): how an image is shown and cached, built into the served universal-image-loader's
// options; a drawable shown while loading is put in the view by ImageLoader.displayImage.
package com.tencent.imageloader.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.tencent.imageloader.core.assist.ImageScaleType;

public final class DisplayImageOptions {

    final com.nostra13.universalimageloader.core.DisplayImageOptions options;
    final Drawable imageOnLoading;

    private DisplayImageOptions(Builder builder) {
        // The loading drawable stands in the view from the start, so the view isn't also cleared.
        builder.builder.resetViewBeforeLoading(builder.resetViewBeforeLoading && builder.imageOnLoading == null);
        this.options = builder.builder.build();
        this.imageOnLoading = builder.imageOnLoading;
    }

    public static class Builder {
        private final com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder =
                new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
        private boolean resetViewBeforeLoading;
        private Drawable imageOnLoading;

        /** The image resource shown while loading. */
        public Builder showImageOnLoading(int imageRes) {
            builder.showStubImage(imageRes);
            imageOnLoading = null;
            return this;
        }

        /** The drawable shown while loading. */
        public Builder showImageOnLoading(Drawable drawable) {
            imageOnLoading = drawable;
            return this;
        }

        /** The image resource shown for a null or empty uri. */
        public Builder showImageForEmptyUri(int imageRes) {
            builder.showImageForEmptyUri(imageRes);
            return this;
        }

        /** The image resource shown when loading fails. */
        public Builder showImageOnFail(int imageRes) {
            builder.showImageOnFail(imageRes);
            return this;
        }

        /** Whether the view is cleared before loading when no loading image is set. */
        public Builder resetViewBeforeLoading(boolean reset) {
            resetViewBeforeLoading = reset;
            return this;
        }

        public Builder cacheInMemory(boolean cache) {
            builder.cacheInMemory(cache);
            return this;
        }

        public Builder cacheOnDisc(boolean cache) {
            builder.cacheOnDisc(cache);
            return this;
        }

        public Builder imageScaleType(ImageScaleType type) {
            builder.imageScaleType(type.toServed());
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            builder.bitmapConfig(config);
            return this;
        }

        public Builder decodingOptions(BitmapFactory.Options options) {
            builder.decodingOptions(options);
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
