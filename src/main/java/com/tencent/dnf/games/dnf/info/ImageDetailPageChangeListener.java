/*
 * Keeps the info/comment tab styling of DNFImageNewsDetailActivity in step with its view pager.
 * Every page except the last highlights the info tab. The last page highlights the comment tab,
 * hides the description view and shows the chrome again. Scroll progress is forwarded to the
 * activity on every frame.
 */
package com.tencent.dnf.games.dnf.info;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

class ImageDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final DNFImageNewsDetailActivity activity;

    ImageDetailPageChangeListener(DNFImageNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * This fires on each scroll frame, not just once per page change, so onLastPageSelected must
     * handle being called many times.
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        this.activity.onLastPageSelected(arg0);
    }

    @Override
    public void onPageSelected(int arg0) {
        // With no adapter, or an adapter with zero pages, the tabs are left as they are.
        if (this.activity.viewPager.getAdapter() != null) {
            int count = this.activity.viewPager.getAdapter().getCount();
            if (count != 0) {
                // With count 3, pages 0 and 1 take this branch and page 2 takes the comment
                // branch; with count 1, page 0 is already the last page.
                if (arg0 < count - 1) {
                    this.activity.tabInfoDetail.setSelected(true);
                    this.activity.tabInfoUnderline.setVisibility(View.VISIBLE);
                    this.activity.tabComment.setSelected(false);
                    this.activity.commentUnderline.setVisibility(View.INVISIBLE);
                    // #ffffffff is opaque white for the active label, and #88ffffff is white with
                    // alpha 0x88 for the inactive one.
                    this.activity.infoLabel.setTextColor(Color.parseColor("#ffffffff"));
                    this.activity.commentLabel.setTextColor(Color.parseColor("#88ffffff"));
                } else {
                    this.activity.tabInfoDetail.setSelected(false);
                    this.activity.tabInfoUnderline.setVisibility(View.INVISIBLE);
                    this.activity.tabComment.setSelected(true);
                    this.activity.commentUnderline.setVisibility(View.VISIBLE);
                    this.activity.infoLabel.setTextColor(Color.parseColor("#88ffffff"));
                    this.activity.commentLabel.setTextColor(Color.parseColor("#ffffffff"));
                    // descView can be null, so the check avoids a crash when no description view
                    // exists.
                    if (this.activity.descView != null) {
                        this.activity.descView.setVisibility(View.GONE);
                    }
                    // Showing the chrome makes sure the tab bar is visible while the comments are
                    // open.
                    this.activity.showChrome();
                }
            }
        }
    }
}
