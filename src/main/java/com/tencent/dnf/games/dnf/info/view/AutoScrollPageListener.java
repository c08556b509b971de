/*
 * Forwards ViewPager page events to an AutoScrollPager and does nothing while that pager is
 * locked.
 */
package com.tencent.dnf.games.dnf.info.view;

import android.support.v4.view.ViewPager;

class AutoScrollPageListener extends ViewPager.SimpleOnPageChangeListener {

	final AutoScrollPager pager;

	AutoScrollPageListener(AutoScrollPager pager) {
		this.pager = pager;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

		if (!pager.locked) {

			if (state == ViewPager.SCROLL_STATE_DRAGGING) {
				// Re-applying the current flag cancels the pending advance and, if scrolling,
				// restarts the 5-second wait from the drag.
				pager.scrollTask.setAutoScroll(pager.scrollTask.scrolling);
			}
		}

	}

	@Override
	public void onPageSelected(int position) {

		if (!pager.locked) {
			pager.updateIndicator();
			// Restarting the timer on each selection, manual or automatic, puts the next advance 5
			// seconds after the last page change.
			pager.scrollTask.reschedule();
		}

	}

}
