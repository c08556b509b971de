/*
 * Reveals DNFVideoFragment's loading header while the sticky layout settles after a touch ends. It
 * acts when the last touch was released or cancelled, the scroll height is below the header's
 * height and no load is running.
 */
package com.tencent.dnf.games.dnf.info;

import com.tencent.dnf.games.common.video.widget.StickyLayout;

class VideoScrollListener implements StickyLayout.OnScrollListener {
        final DNFVideoFragment fragment;

        VideoScrollListener(DNFVideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScrolled(StickyLayout view, float percentage, int scrollHeight) {
            DNFVideoFragment.LOG.debug("onScroll percent=" + percentage + ";length=" + scrollHeight);
            // scrollTarget is 1 only after VideoTouchListener saw ACTION_UP or ACTION_CANCEL, so a
            // scroll still under the finger (target 2) does not reveal the header.
            if (this.fragment.scrollTarget == 1 && scrollHeight < this.fragment.loadingLayout.getHeight() && !this.fragment.loading) {
                this.fragment.revealLoadingHeader();
            }
        }
    }
