package com.tencent.dnf.components.image_gallery;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * The animators give absolute offsets but postTranslate is relative, so only the change since the
 * last frame is applied. X going 0, 10, 25 translates by 10, then 15.
 */
class TranslateAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
	final ImageViewTouchBase target;
	final ValueAnimator animatorX;
	final ValueAnimator animatorY;

	float lastX;
	float lastY;

	TranslateAnimatorListener(ImageViewTouchBase target, ValueAnimator animatorX, ValueAnimator animatorY) {
		this.target = target;
		this.animatorX = animatorX;
		this.animatorY = animatorY;
		// Deltas are measured from 0, so both animators are expected to start at 0.
		lastX = 0;
		lastY = 0;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		if (animatorX != null && animatorY != null) {
			float x = (Float) animatorX.getAnimatedValue();
			float y = (Float) animatorY.getAnimatedValue();

			target.postTranslate((double) (x - lastX), (double) (y - lastY));
			lastX = x;
			lastY = y;
		}
	}
}
