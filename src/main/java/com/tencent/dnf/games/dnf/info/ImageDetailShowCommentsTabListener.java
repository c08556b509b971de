/*
 * Switches DNFImageNewsDetailActivity to the comment page when the comment tab is clicked. It
 * applies the same tab styling that the page-change listener uses for the last page.
 */
package com.tencent.dnf.games.dnf.info;

import android.graphics.Color;
import android.view.View;

class ImageDetailShowCommentsTabListener implements View.OnClickListener {
    final DNFImageNewsDetailActivity activity;

    ImageDetailShowCommentsTabListener(DNFImageNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The page moves first and the styling follows, so both stay consistent even if the
        // page-change callback fires too.
        this.activity.viewPager.setCurrentItem(1);
        this.activity.tabInfoDetail.setSelected(false);
        this.activity.tabInfoUnderline.setVisibility(View.INVISIBLE);
        this.activity.tabComment.setSelected(true);
        this.activity.commentUnderline.setVisibility(View.VISIBLE);
        this.activity.infoLabel.setTextColor(Color.parseColor("#88ffffff"));
        this.activity.commentLabel.setTextColor(Color.parseColor("#ffffffff"));
        // Unlike the page-change path, this click does not call showChrome; it only hides the
        // description view when one exists.
        if (this.activity.descView != null) {
            this.activity.descView.setVisibility(View.GONE);
        }
    }
}
