/*
 * Handles the result of one image load for a GalleryImageFragment. On success the bitmap goes to
 * the fragment's showImage with its root view and image index. On failure the progress spinner is
 * hidden and a download-failed hint is shown.
 */
package com.tencent.dnf.games.dnf.info;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.dnf.R;
import com.tencent.imageloader.core.assist.FailReason;
import com.tencent.imageloader.core.listener.ImageLoadingListener;

class GalleryImageLoadListener implements ImageLoadingListener {
        final GalleryImageFragment fragment;

        GalleryImageLoadListener(GalleryImageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadingStarted(String uri, View view) {
        }

        @Override
        public void onLoadingFailed(String uri, View view, FailReason failReason) {
            // The spinner is hidden first so the failure hint does not appear over a
            // still-spinning progress view.
            this.fragment.rootView.findViewById(R.id.progress).setVisibility(View.GONE);
            this.fragment.rootView.findViewById(R.id.download_fail_hint).setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
            // The index tells showImage which gallery slot this bitmap belongs to.
            this.fragment.showImage(loadedImage, this.fragment.rootView, this.fragment.imageIndex);
        }

        /**
         * A cancelled load changes no views.
         */
        @Override
        public void onLoadingCancelled(String uri, View view) {
        }
    }
