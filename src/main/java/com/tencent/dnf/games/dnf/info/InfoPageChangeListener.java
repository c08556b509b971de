/*
 * Forwards the info pager's page selections to the fragment's video fragment through
 * onTabSelected. Scroll callbacks are left empty, and selections are dropped while videoFragment
 * is null.
 */
package com.tencent.dnf.games.dnf.info;

import android.support.v4.view.ViewPager;

class InfoPageChangeListener implements ViewPager.OnPageChangeListener {

    final DNFInfoFragment fragment;

    InfoPageChangeListener(DNFInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if(fragment.videoFragment != null){
            fragment.videoFragment.onTabSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
