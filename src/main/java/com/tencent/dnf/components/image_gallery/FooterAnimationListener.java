package com.tencent.dnf.components.image_gallery;

import android.view.View;
import android.view.animation.Animation;

class FooterAnimationListener extends BaseAnimationListener
{
	final ImgGalleryActivity.FooterToggleListener tapListener;

	FooterAnimationListener(ImgGalleryActivity.FooterToggleListener listener) {
		tapListener = listener;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// INVISIBLE keeps the footer's layout space; showChrome makes it visible again.
		tapListener.footerView.setVisibility(View.INVISIBLE);
	}

}
