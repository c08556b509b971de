package com.tencent.dnf.components.image_gallery;

import android.content.Context;

import com.tencent.common.thread.MainLooper;

/**
 * Runs on a background thread; the toast has to be shown on the main thread, so the result is
 * posted to MainLooper.
 */
final class SaveImageTask implements Runnable
{
	final Context context;
	final String imageUrl;

	SaveImageTask(Context context, String imageUrl) {
		this.context = context;
		this.imageUrl = imageUrl;
	}

	@Override
	public void run() {
		boolean ret = ImgGalleryActivity.saveImageToGallery(context, imageUrl);
		MainLooper.getInstance().post(new SaveResultNotifier(this, ret));
	}
}
