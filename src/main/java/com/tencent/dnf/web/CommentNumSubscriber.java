/*
 * Shows the comment count on the detail activity's comment tab label when an event matches both
 * the activity's startTime and its comment id.
 */
package com.tencent.dnf.web;

import com.tencent.common.notification.Subscriber;

class CommentNumSubscriber
    implements Subscriber<InfoDetailActivity.OnCommentNumEvent>
{
  final InfoDetailActivity activity;

  CommentNumSubscriber(InfoDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onEvent(InfoDetailActivity.OnCommentNumEvent data)
  {
    // startTime is compared with the event's seq; while startTime is 0, no event updates the
    // label.
    if (activity.startTime != 0L)
    {
      if (activity.startTime != data.seq)
      {
        return;
      }
      if (activity.commentId != data.commentCount)
      {
        return;
      }
      // A count of 0 shows the bare label, and a count of 5 appends (5) to it.
      activity.commentLabel.setText((data.replyCount == 0L) ? "评论" : 
              "评论(" + data.replyCount + ")");
    }
  }
}
