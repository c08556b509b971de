/*
 * Bridges ImageTouchViewPager page selection to ShowPhotoActivity.onPageChanged, passing the newly
 * selected page index through unchanged.
 */
package com.tencent.dnf.games.dnf.honortime;

import com.tencent.dnf.components.image_gallery.ImageTouchViewPager;

class ShowPhotoPageSelectedListener implements ImageTouchViewPager.OnPageSelectedListener {
    final ShowPhotoActivity activity;

    ShowPhotoPageSelectedListener(ShowPhotoActivity showphotoactivity) {
        activity = showphotoactivity;
    }

    @Override
    public void onPageSelected(int i) {
        activity.onPageChanged(i);
    }
}
