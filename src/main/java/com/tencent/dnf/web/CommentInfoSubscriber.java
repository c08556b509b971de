/*
 * Sets the comment fragment's id and title from an info event, but only when the fragment's seq is
 * nonzero and equal to the event's seq.
 */
package com.tencent.dnf.web;

import com.tencent.common.notification.Subscriber;

class CommentInfoSubscriber
    implements Subscriber<InfoDetailActivity.OnInfoCommentInfoEvent>
{
  final CommentFragment fragment;

  CommentInfoSubscriber(CommentFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onEvent(InfoDetailActivity.OnInfoCommentInfoEvent data)
  {
    // With seq 0, every event is ignored, even one that also carries seq 0.
    if (fragment.seq != 0)
    {
      if (fragment.seq == data.seq)
      {
        fragment.setCommentId(data.commentId);
        fragment.setTitle(data.text);
      }
    }
  }

}
