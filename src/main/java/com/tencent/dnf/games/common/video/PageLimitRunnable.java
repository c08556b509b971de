/*
 * Sets the view pager's offscreen page limit to the tab count, so every tab's page is kept alive;
 * VideoTabFragment posts it 600 ms after setting up tabs.
 */
package com.tencent.dnf.games.common.video;

import java.util.List;

class PageLimitRunnable implements Runnable {
    final VideoTabFragment fragment;
    final List tabs;

    PageLimitRunnable(VideoTabFragment fragment, List tabs) {
        this.fragment = fragment;
        this.tabs = tabs;
    }

    @Override
    public void run() {
        fragment.viewPager.setOffscreenPageLimit(tabs.size());
    }
}
