/*
 * Handles a click on an indicator tab by selecting that tab and jumping the pager straight to its
 * page without animation; a click on the tab that is already current only logs a message.
 */
package com.tencent.dnf.games.common.video;

class TabClickListener implements ViewPagerIndicator.OnTabClickListener {
    final VideoTabFragment fragment;

    TabClickListener(VideoTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabClick(int position) {
        if (position != fragment.currentPosition) {
            // 改变viewPager视图
            // 改变 title 视图
            fragment.selectTab(position);
            // The position is stored before the pager moves, so when the pager reports the
            // selected page, TabPageChangeListener sees an equal position and does not select the
            // tab a second time.
            fragment.currentPosition = position;
            // 某一项被选中,滑动到对应的View
            fragment.viewPager.setCurrentItem(position, false);
        } else {
            VideoTabFragment.logger.debug("连续点击两次TAB的时候滑动View到最顶端");
        }
    }
}
