package com.tencent.dnf.components.image_gallery;

import android.view.animation.Animation;

/**
 * Animation listener with empty callbacks, so a subclass overrides only those it needs.
 */
public class BaseAnimationListener implements Animation.AnimationListener {

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
