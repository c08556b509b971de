/*
 * Takes the detail activity's comment id and title from an info event whose seq equals the
 * activity's startTime, then enables the comment input.
 */
package com.tencent.dnf.web;

import com.tencent.common.notification.Subscriber;

class InfoCommentInfoSubscriber
    implements Subscriber<InfoDetailActivity.OnInfoCommentInfoEvent>
{
  final InfoDetailActivity activity;

  InfoCommentInfoSubscriber(InfoDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onEvent(InfoDetailActivity.OnInfoCommentInfoEvent data)
  {
    if (activity.startTime != 0L)
    {
      if (activity.startTime != data.seq)
      {
        return;
      }
      // Only a changed id resets the input, so a repeated event for the same id leaves the title
      // and the input text as they are.
      if (activity.commentId != data.commentId)
      {
        activity.commentId = data.commentId;
        activity.commentTitle = data.text;
        activity.commentInput.setEnabled(true);
        activity.commentInput.setText("我也来说两句");
      }
    }
  }
}
