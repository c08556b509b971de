/*
 * Connects a StickyLayout to the fragments of a ViewPager. bind reserves a header strip, installs
 * the readiness and fling-edge listeners, and attaches every adapter page that implements
 * IStickyContent. Both listeners call back into getCurrentContent, so the layout's questions go to
 * the page the pager currently shows.
 */
package com.tencent.dnf.games.common.video.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.tencent.common.util.DeviceUtils;

public class StickyLayoutHelper {
	static final String TAG = StickyLayoutHelper.class.getSimpleName(); //$NON-NLS-1$
	private ViewPager viewPager;
	private StickyLayout stickyLayout;

	private FragmentPagerAdapter adapter;

	private StickyLayout.OnContentReadyForScrollListener contentReadyListener = new StickyContentReadyListener(this);

	private StickyLayout.OnFlingEdgeListener flingEdgeListener = new StickyFlingEdgeListener(this);

	public StickyLayoutHelper(StickyLayout layout, ViewPager viewPager, FragmentPagerAdapter adapter) {
		this.stickyLayout = layout;
		this.viewPager = viewPager;
		this.adapter = adapter;
	}

	public void bind() {
		// Leaves 33 dp of header visible when collapsed; the value reaches maxScrollY at the
		// layout's next layout pass.
		stickyLayout.setHeadHeightReversedMaxScrollLength(DeviceUtils.dip2px(stickyLayout.getContext(), 33.0F));
		stickyLayout.setOnContentReadyForScrollListener(contentReadyListener);
		stickyLayout.setOnFlingEdgeListener(flingEdgeListener);

		attachContent(adapter);
	}

	final StickyLayout.IStickyContent getCurrentContent() {
		// The adapter's item at the visible position is returned only if it implements
		// IStickyContent. A null result makes the readiness listener answer false and the fling
		// listener do nothing.
		Fragment item = adapter.getItem(viewPager.getCurrentItem());
		
		if(item instanceof StickyLayout.IStickyContent){
			return (StickyLayout.IStickyContent) item;
		}
		
		return null;
	}

	/**
	 * 让adapter中实现了IStickyContent的页面和顶层StickyLayout建立联系
	 * 
	 * @param adapter
	 */
	private void attachContent(FragmentPagerAdapter adapter) {

		// A null or empty adapter attaches nothing; otherwise each item is fetched once by index.
		if (adapter != null && adapter.getCount() != 0) {
			for (int i = 0; i < adapter.getCount(); i++) {
				Fragment item = adapter.getItem(i);
				if (item instanceof StickyLayout.IStickyContent) {
					((StickyLayout.IStickyContent) item).attachStickyLayout(stickyLayout);
				}
			}
		}
	}

}
