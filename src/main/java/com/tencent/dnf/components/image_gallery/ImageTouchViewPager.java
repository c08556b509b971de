package com.tencent.dnf.components.image_gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.uicomponent.FixCrashViewPager;

/**
 * Pager of zoomable images: a drag first pans a zoomed image and turns the page only once the
 * image is at its edge. Leaving a page resets its zoom (GalleryPageListener).
 */
public class ImageTouchViewPager extends FixCrashViewPager {
	OnPageSelectedListener pageSelectedListener;
	int lastSelectedPage;

	public ImageTouchViewPager(Context context) {
		super(context);
		init();
	}

	public ImageTouchViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		addOnPageChangeListener(new GalleryPageListener(this));
	}

	public void setOnPageSelectedListener(OnPageSelectedListener listener) {
		this.pageSelectedListener = listener;
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if (v instanceof ImageViewTouch) {
			return checkV && ((ImageViewTouch) v).canScroll(dx);
		}
		return super.canScroll(v, checkV, dx, x, y);
	}

	public interface OnPageSelectedListener {
		void onPageSelected(int position);
	}
}
