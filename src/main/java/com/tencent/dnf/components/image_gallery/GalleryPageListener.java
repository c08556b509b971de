package com.tencent.dnf.components.image_gallery;

import android.support.v4.view.ViewPager;
import android.util.Log;

class GalleryPageListener extends ViewPager.SimpleOnPageChangeListener
{
	final ImageTouchViewPager pager;

	GalleryPageListener(ImageTouchViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onPageSelected(int position) {
		if (pager.pageSelectedListener != null)
			pager.pageSelectedListener.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

		// Page changed: reset the zoom of the current page's image
		if (state == ViewPager.SCROLL_STATE_SETTLING && pager.lastSelectedPage != pager.getCurrentItem())
		{
			try
			{
				// Finds the image by the "img#" plus position tag set in showPageImage.
				ImageViewTouch old = (ImageViewTouch) pager.findViewWithTag("img#" + pager.getCurrentItem());
				if (old != null) {
						old.zoomTo(1.0F, 300L);
				}

				pager.lastSelectedPage = pager.getCurrentItem();
			} catch (ClassCastException e) {
				Log.e("ImageTouchViewPager", "This view pager should have only ImageViewTouch as a children.", e);
			}
		}
	}

}
