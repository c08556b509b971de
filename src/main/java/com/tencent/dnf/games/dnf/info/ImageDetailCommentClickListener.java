/*
 * Opens the comment input screen for the image news shown in DNFImageNewsDetailActivity. It passes
 * the DNF app id, the info id, the title and an intent string built from the title, image id and
 * comment id text.
 */
package com.tencent.dnf.games.dnf.info;

import android.view.View;

import com.tencent.dnf.web.CommentInputActivity;
import com.tencent.protocol.commentsvr.commentsvr_app_id;

class ImageDetailCommentClickListener implements View.OnClickListener {
    final DNFImageNewsDetailActivity activity;

    ImageDetailCommentClickListener(DNFImageNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The two empty strings fill two argument slots of launchActivity that this caller leaves
        // blank.
        CommentInputActivity.launchActivity(this.activity, commentsvr_app_id.APP_ID_MOBILE_TGP_DNF.getValue(), this.activity.infoId, "", "", this.activity.title, DNFImageNewsDetailActivity.makeIntentString(this.activity.title, this.activity.imgId, this.activity.commentIdText, 1));
    }
}
