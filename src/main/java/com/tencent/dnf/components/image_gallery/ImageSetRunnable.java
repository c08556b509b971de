package com.tencent.dnf.components.image_gallery;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * Holds every argument so setImageDrawable can run later, for example when posted to a queue.
 */
class ImageSetRunnable implements Runnable
{
	final ImageViewTouchBase target;
	final Drawable drawable;
	final Matrix matrix;
	final float minZoom;
	final float maxZoom;

	ImageSetRunnable(ImageViewTouchBase target, Drawable drawable, Matrix matrix, float minZoom, float maxZoom) {
		this.target = target;
		this.drawable = drawable;
		this.matrix = matrix;
		this.minZoom = minZoom;
		this.maxZoom = maxZoom;
	}

	public void run() {
		target.setImageDrawable(drawable, matrix, minZoom, maxZoom);
	}
}
