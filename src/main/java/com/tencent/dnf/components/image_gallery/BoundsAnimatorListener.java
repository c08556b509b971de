package com.tencent.dnf.components.image_gallery;

import android.graphics.RectF;

import com.nineoldandroids.animation.Animator;

class BoundsAnimatorListener implements Animator.AnimatorListener
{
	final ImageViewTouchBase target;

	BoundsAnimatorListener(ImageViewTouchBase target) {
		this.target = target;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	/**
	 * Re-reads the bounds of suppMatrix and shifts by left and top when either is nonzero.
	 */
	@Override
	public void onAnimationEnd(Animator animation) {
		RectF rectF = target.getBounds(target.suppMatrix, true, true);
		if (rectF.left != 0 || rectF.top != 0)
			target.postTranslate(rectF.left, rectF.top);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
