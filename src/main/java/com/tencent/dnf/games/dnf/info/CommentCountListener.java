/*
 * Updates the comment tab label of DNFImageNewsDetailActivity when a comment-count event arrives.
 * It acts only on events whose seq matches the activity's non-zero openTime and whose commentCount
 * matches its infoId.
 */
package com.tencent.dnf.games.dnf.info;

import com.tencent.common.notification.Subscriber;
import com.tencent.dnf.web.InfoDetailActivity;

class CommentCountListener implements Subscriber<InfoDetailActivity.OnCommentNumEvent> {
    final DNFImageNewsDetailActivity activity;

    CommentCountListener(DNFImageNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(InfoDetailActivity.OnCommentNumEvent event) {
        // A zero openTime matches no event, so nothing updates until openTime is set; the other
        // two checks drop events meant for another screen or info item.
        if (this.activity.openTime != 0L && this.activity.openTime == event.seq && this.activity.infoId == event.commentCount) {
            // A reply count of 0 shows the bare label "评论", while 12 shows "评论(12)".
            this.activity.commentLabel.setText(event.replyCount == 0L ? "评论" : "评论(" + event.replyCount + ")");
        }
    }
}
