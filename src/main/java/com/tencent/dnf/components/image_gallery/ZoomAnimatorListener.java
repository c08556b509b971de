package com.tencent.dnf.components.image_gallery;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Each frame sets an absolute scale around one fixed focus point, so the image zooms without
 * drifting.
 */
class ZoomAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
	final ImageViewTouchBase target;
	final float focusX;
	final float focusY;

	ZoomAnimatorListener(ImageViewTouchBase target, float focusX, float focusY) {
		this.target = target;
		this.focusX = focusX;
		this.focusY = focusY;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float value = (Float) animation.getAnimatedValue();
		target.zoomTo(value, focusX, focusY);
	}
}
