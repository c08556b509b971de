/*
 * Drives a ViewPager to advance one page every five seconds and mirrors its position in a
 * PageControlView. AutoScrollTask is both the adapter's data observer and the posted runnable. run
 * moves the pager, the page listener then calls scheduleNext, and that repost keeps the cycle
 * going. Data changes and start or stop calls all reschedule through setRunning.
 */
package com.tencent.dnf.components.gallery;

import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.tencent.common.log.TLog;
import com.tencent.common.thread.MainLooper;

public class AutoScrollPager {
    private PageControlView pageControl;
    private ViewPager viewPager;
    AutoScrollTask observer;
    /**
     * When true, start, stop and the page listener all do nothing.
     */
    boolean autoScrollDisabled;
    private PagerAdapter boundAdapter;
    private ViewPager.OnPageChangeListener pageListener;

    public AutoScrollPager(ViewPager viewPager, PageControlView pageControl) {
        this.viewPager = viewPager;
        this.pageControl = pageControl;

        observer = new AutoScrollTask();
    }

    public void bindAdapter(PagerAdapter adapter) {
        // Unregister first so an old adapter's changes no longer reschedule or redraw the dots.
        if (boundAdapter != null) {
            boundAdapter.unregisterDataSetObserver(observer);
        }
        boundAdapter = adapter;
        viewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            // Added only once, so rebinding does not stack duplicate listeners on the pager.
            if (pageListener == null) {
                pageListener = new AutoScrollPageListener(this);
                viewPager.addOnPageChangeListener(pageListener);
            }
            updatePageControl();
        }
        // Called even for a null adapter; run then finds no adapter and does not move.
        startAutoScroll();
    }

    final void updatePageControl() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            int count = 0;
            try {
                // adapters with an endless page count expose the real item count by this method
                count = (Integer) adapter.getClass().getMethod("getRealCount").invoke(adapter);
            } catch (Exception e) {
                // Adapters without getRealCount end up here and use getCount as the dot count.
                TLog.error("AutoScroller", "", e);
                count = adapter.getCount();
            }
            // Example: four real items with current item 9 select dot 1; zero items select 0.
            int pageState = count == 0 ? 0 : viewPager.getCurrentItem() % count;
            pageControl.setPageState(count, pageState);
        }
    }

    public void stopAutoScroll() {
        if (!autoScrollDisabled)
            observer.setRunning(false);
    }

    public void startAutoScroll() {
        if (!autoScrollDisabled) {
            observer.setRunning(true);
        }
    }

    /*package*/ class AutoScrollTask extends DataSetObserver implements Runnable {
        boolean running;

        private AutoScrollTask() {
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }

        @Override
        public void onChanged() {
            setRunning(running);
            updatePageControl();
        }

        public void setRunning(boolean running) {
            this.running = running;
            scheduleNext();
        }

        final void scheduleNext() {
            MainLooper mainLooper = MainLooper.getInstance();
            // Removing first leaves at most one pending post, so repeated calls restart the delay
            // rather than stacking runs.
            mainLooper.removeCallbacks(this);
            if (running) {
                mainLooper.postDelayed(this, 5 * 1000);
            }
        }

        @Override
        public void run() {
            try {
                if (running) {
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter != null) {
                        int count = adapter.getCount();
                        int currentItem = viewPager.getCurrentItem();
                        // Stops at the last index. run never reposts itself, so the cycle
                        // continues only because the page change triggers scheduleNext.
                        if (count > 0 && currentItem < count - 1) {
                            viewPager.setCurrentItem(currentItem + 1, true);
                        }
                    }
                }
            } catch (Exception e) {
                TLog.printStackTrace(e);
            }
        }
    }
}
