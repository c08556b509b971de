package com.tencent.dnf.components.image_gallery;

/**
 * Keeps the "n/total" indicator in step with swipes.
 */
class PageSelectedForwarder implements ImageTouchViewPager.OnPageSelectedListener
{
	final ImgGalleryActivity activity;

	PageSelectedForwarder(ImgGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.updateIndicator(position);
	}

}
