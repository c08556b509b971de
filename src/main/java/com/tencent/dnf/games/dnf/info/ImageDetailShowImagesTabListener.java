/*
 * Switches DNFImageNewsDetailActivity back to the first page when the images tab is clicked. It
 * highlights the info tab and dims the comment tab.
 */
package com.tencent.dnf.games.dnf.info;

import android.graphics.Color;
import android.view.View;

class ImageDetailShowImagesTabListener implements View.OnClickListener {
    final DNFImageNewsDetailActivity activity;

    ImageDetailShowImagesTabListener(DNFImageNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This path leaves descView as it is, so a description hidden by the comment tab stays
        // hidden.
        this.activity.viewPager.setCurrentItem(0);
        this.activity.tabInfoDetail.setSelected(true);
        this.activity.tabInfoUnderline.setVisibility(View.VISIBLE);
        this.activity.infoLabel.setTextColor(Color.parseColor("#ffffffff"));
        this.activity.tabComment.setSelected(false);
        this.activity.commentUnderline.setVisibility(View.INVISIBLE);
        this.activity.commentLabel.setTextColor(Color.parseColor("#88ffffff"));
    }
}
