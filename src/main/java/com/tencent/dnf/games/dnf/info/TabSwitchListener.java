/*
 * Moves DNFInfoFragment's view pager to the tab index the tab view reports.
 */
package com.tencent.dnf.games.dnf.info;

class TabSwitchListener implements DNFNewsTabView.OnTabClickListener {
    final DNFInfoFragment fragment;

    TabSwitchListener(DNFInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabClick(int tabIndex) {
        // The pager is moved only when it exists and is not already on that page, so repeated taps
        // on the current tab change nothing.
        if (fragment.viewPager != null && fragment.viewPager.getCurrentItem() != tabIndex) {
            fragment.viewPager.setCurrentItem(tabIndex);
        }
    }
}
