/*
 * Moves a ViewPager forward one page every 5 seconds on the main looper and keeps a
 * PageControlView in step with the current page. setAdapter registers an AutoScrollTask as the
 * adapter's data observer and adds an AutoScrollPageListener for page events, then starts
 * scrolling. The task is both the timer callback and the observer: a data change, a drag or a page
 * selection cancels the pending callback and posts a new one if scrolling is on. When the
 * package-visible locked flag is true, start, stop and the listener's handlers do nothing.
 */
package com.tencent.dnf.games.dnf.info.view;

import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.tencent.common.log.TLog;
import com.tencent.common.thread.MainLooper;

import java.lang.reflect.Method;

/**
 * auto scrolling view pager
 */
public class AutoScrollPager {

    AutoScrollTask scrollTask;
    boolean locked;

    private ViewPager viewPager;
    private PageControlView pageControl;

    public AutoScrollPager(ViewPager viewPager, PageControlView pageControl) {
        this.viewPager = viewPager;
        this.pageControl = pageControl;

        scrollTask = new AutoScrollTask();
    }

    public void setAdapter(PagerAdapter adapter) {

        this.viewPager.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerDataSetObserver(scrollTask);

            viewPager.addOnPageChangeListener(new AutoScrollPageListener(this));

            // 初始化指示器
            updateIndicator();
        }
        start();
    }

    final void updateIndicator() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            int count;

            try {

                // Adapters that expose getRealCount, such as a looping adapter with a huge
                // getCount, report their number of real pages; for other adapters the reflective
                // lookup throws and getCount is used instead.
                Method methodGetRealCount = adapter.getClass().getMethod("getRealCount");
                count = (Integer) methodGetRealCount.invoke(adapter);

            } catch (Exception e) {
                TLog.error("AutoScroller", "", e);
                count = adapter.getCount();

            }

            // Example: with 3 real pages and current item 7, dot 1 is lit; a count of 0 skips the
            // modulo and avoids division by zero.
            int currentPage = count == 0 ? 0 : viewPager.getCurrentItem() % count;

            pageControl.setPageState(count, currentPage);
        }
    }

    public void stop() {
        if (!locked) {

            scrollTask.setAutoScroll(false);
        }
    }

    public void start() {
        if (!locked) {

            scrollTask.setAutoScroll(true);
        }
    }

    class AutoScrollTask extends DataSetObserver
            implements
            Runnable {
        boolean scrolling;

        private AutoScrollTask() {
        }

        @Override
        public void onChanged() {
            // Re-applying the flag restarts the 5-second wait after the data changes, then the
            // dots are redrawn for the new count.
            setAutoScroll(scrolling);
            updateIndicator();

        }

        @Override
        public void onInvalidated() {
            onChanged();
        }

        @Override
        public void run() {
            try {
                if (scrolling) {
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter != null) {
                        final int count = adapter.getCount();
                        int next = viewPager.getCurrentItem();
                        // Stops at the last adapter position, so an adapter that does not loop
                        // stays on its final page and does not wrap around.
                        if (count > 0 && next < count - 1) {
                            viewPager.setCurrentItem(next + 1, true);
                        }
                    }
                }

            } catch (Exception e) {
                TLog.printStackTrace(e);
            }
        }

        public void setAutoScroll(boolean scrolling) {
            this.scrolling = scrolling;
            reschedule();
        }

        final void reschedule() {

            MainLooper mainLooper = MainLooper.getInstance();

            // Each call cancels this task's pending post before it posts again, so repeated calls
            // do not stack timers.
            mainLooper.removeCallbacks(this);

            if (scrolling) {
                mainLooper.postDelayed(this, 5 * 1000);
            }
        }

    }
}
