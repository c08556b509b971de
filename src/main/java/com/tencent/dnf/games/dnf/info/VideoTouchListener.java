/*
 * Implements pull-to-load for DNFVideoFragment's sticky layout. Each touch records whether the
 * finger is still moving (scrollTarget 2) or has lifted (1); VideoScrollListener reads that value.
 * On release above the loading header's height, a pull past the top starts a load. The header is
 * then hidden while loading or revealed otherwise.
 */
package com.tencent.dnf.games.dnf.info;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.tencent.dnf.games.common.video.widget.StickyLayout;

class VideoTouchListener implements StickyLayout.OnStickyLayoutScrollTopListener {
        final DNFVideoFragment fragment;
        /**
         * Last offset reported by the sticky layout; it is only stored here.
         */
        int scrollTop;

        VideoTouchListener(DNFVideoFragment fragment) {
            this.fragment = fragment;
            this.scrollTop = 0;
        }

        @Override
        public boolean onScrollTopOffset(int scrollTop) {
            this.scrollTop = scrollTop;
            // Returning false leaves the offset event to the layout's own handling.
            return false;
        }

        @Override
        public boolean onScrollTopTouch(MotionEvent ev) {
            // 1 = ACTION_UP, 3 = ACTION_CANCEL, 2 = ACTION_MOVE
            if (ev.getAction() == 1 || ev.getAction() == 3) {
                this.fragment.scrollTarget = 1;
            } else if (ev.getAction() == 2) {
                this.fragment.scrollTarget = 2;
            }
            // The hit rect is computed only for the debug log below.
            Rect globalRect = new Rect();
            this.fragment.loadingLayout.getHitRect(globalRect);
            DNFVideoFragment.LOG.debug("onTouchEvent getScrollY=" + this.fragment.stickyLayout.getScrollY() + ";mTopLoadingView height=" + this.fragment.loadingLayout.getHeight() + ";ev.getAction()=" + ev.getAction() + "mIsLoading=" + this.fragment.loading + ";globalRect=" + globalRect.toString());
            // This block runs only on release or cancel, and only while the layout is scrolled
            // less than one header height.
            if (this.fragment.stickyLayout.getScrollY() < this.fragment.loadingLayout.getHeight() && (ev.getAction() == 1 || ev.getAction() == 3)) {
                // A negative scrollY means the user pulled past the top, e.g. scrollY -40 with a
                // 120 px header starts loadData; scrollY 30 only re-shows the header.
                if (!this.fragment.loading && this.fragment.stickyLayout.getScrollY() < 0) {
                    this.fragment.loadData();
                }
                // The loading flag is read after loadData, so the header hides or reveals based on
                // the state that call leaves.
                if (this.fragment.loading) {
                    this.fragment.hideLoadingHeader();
                } else {
                    this.fragment.revealLoadingHeader();
                }
            }
            return false;
        }
    }
