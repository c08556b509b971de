/*
 * Keeps the tab indicator in step with the pager when the user swipes: a newly selected page
 * selects the matching tab and records the position.
 */
package com.tencent.dnf.games.common.video;

import android.support.v4.view.ViewPager;

//ViewPager监听器
class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final VideoTabFragment fragment;

    TabPageChangeListener(VideoTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Equal positions are skipped, which covers pages selected by a tab click that already
        // updated currentPosition.
        if (fragment.currentPosition != position) {
            fragment.selectTab(position);
            fragment.currentPosition = position;
        }
    }
}
