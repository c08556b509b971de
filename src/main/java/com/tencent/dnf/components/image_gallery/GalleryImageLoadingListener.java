package com.tencent.dnf.components.image_gallery;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.dnf.R;
import com.tencent.imageloader.core.assist.FailReason;
import com.tencent.imageloader.core.listener.ImageLoadingListener;

/**
 * Holds the page view because loadImage is called without a target view; the position is passed on
 * for the image tag.
 */
class GalleryImageLoadingListener implements ImageLoadingListener
{
	final ImgGalleryActivity.GalleryPagerAdapter adapter;
	final View itemView;
	final int position;

	GalleryImageLoadingListener(ImgGalleryActivity.GalleryPagerAdapter adapter, View itemView, int position) {
		this.adapter = adapter;
		this.itemView = itemView;
		this.position = position;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// On failure the spinner is replaced by the fail hint; showPageImage is never called, so
		// the page stays without an image.
		itemView.findViewById(R.id.progress).setVisibility(View.GONE);
		itemView.findViewById(R.id.download_fail_hint).setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		adapter.activity.showPageImage(bitmap, itemView, position);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {}

}
