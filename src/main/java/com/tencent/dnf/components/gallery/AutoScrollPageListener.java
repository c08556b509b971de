/*
 * Keeps an AutoScrollPager in step with its pager. Each selected page refreshes the dots and
 * restarts the five-second countdown, and a drag also restarts it. Both do nothing while
 * auto-scroll is disabled.
 */
package com.tencent.dnf.components.gallery;

import android.support.v4.view.ViewPager;

/*package*/ class AutoScrollPageListener extends ViewPager.SimpleOnPageChangeListener {
    final AutoScrollPager autoScrollPager;

    AutoScrollPageListener(AutoScrollPager autoScrollPager) {
        this.autoScrollPager = autoScrollPager;
    }

    @Override
    public void onPageSelected(int position) {
        if (!autoScrollPager.autoScrollDisabled) {
            autoScrollPager.updatePageControl();
            autoScrollPager.observer.scheduleNext();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // restart the auto-scroll delay when the user starts dragging
        if (!autoScrollPager.autoScrollDisabled && state == ViewPager.SCROLL_STATE_DRAGGING) {
            // Passing the current flag back reschedules without changing whether scrolling runs.
            autoScrollPager.observer.setRunning(autoScrollPager.observer.running);
        }
    }
}
