/*
 * Image-loader callbacks for one page of ShowPhotoActivity's gallery pager; the page view and
 * position are captured at construction so results reach the right page, while start and cancel
 * are ignored.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.dnf.R;
import com.tencent.imageloader.core.assist.FailReason;
import com.tencent.imageloader.core.listener.ImageLoadingListener;

class ShowPhotoImageLoadListener implements ImageLoadingListener {
    final ShowPhotoActivity.GalleryPagerAdapter owner;
    final View view;
    final int position;

    ShowPhotoImageLoadListener(ShowPhotoActivity.GalleryPagerAdapter gallerypageradapter, View view1, int i) {
        owner = gallerypageradapter;
        view = view1;
        position = i;
    }

    @Override
    public void onLoadingStarted(String s, View view1) {
    }

    @Override
    public void onLoadingFailed(String s, View view1, FailReason failreason) {
        // On failure the page's progress indicator is removed (GONE) and its download-fail hint
        // shown.
        view.findViewById(R.id.progress).setVisibility(View.GONE);
        view.findViewById(R.id.download_fail_hint).setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String s, View view1, Bitmap bitmap) {
        // Success hands the bitmap, page view and position to showPage on the adapter's activity.
        owner.activity.showPage(bitmap, view, position);
    }

    @Override
    public void onLoadingCancelled(String s, View view1) {
    }
}
