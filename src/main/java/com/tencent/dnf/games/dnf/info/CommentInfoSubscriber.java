/*
 * Reacts to comment-info events for the image news detail screen. An event applies only when its
 * seq equals the activity's nonzero openTime. If it then names a different comment id, the
 * activity's id and title are replaced, and the comment input is enabled with a fixed prompt text.
 */
package com.tencent.dnf.games.dnf.info;

import com.tencent.common.notification.Subscriber;
import com.tencent.dnf.web.InfoDetailActivity;

class CommentInfoSubscriber implements Subscriber<InfoDetailActivity.OnInfoCommentInfoEvent> {

    final DNFImageNewsDetailActivity activity;

    CommentInfoSubscriber(DNFImageNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(InfoDetailActivity.OnInfoCommentInfoEvent onInfoCommentInfoEvent) {
        if(activity.openTime != 0 && activity.openTime == onInfoCommentInfoEvent.seq){
            // Repeated events for the same comment id leave the input and title untouched.
            if(activity.infoId != onInfoCommentInfoEvent.commentId){
                activity.infoId = onInfoCommentInfoEvent.commentId;
                activity.title = onInfoCommentInfoEvent.text;
                activity.commentInput.setEnabled(true);
                activity.commentInput.setText("我也来说两句");
            }
        }
    }
}
