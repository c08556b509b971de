/*
 * Takes a count delivered after a pull-down refresh and publishes it as a comment-number event on
 * the shared NotificationCenter, tagged with the fragment's comment id and seq.
 */
package com.tencent.dnf.web;

import com.tencent.common.notification.NotificationCenter;
import com.tencent.dnf.base.DataHandler;

class CommentCountHandler
    extends DataHandler<Long>
{

  CommentCountHandler(CommentRefreshHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public void handleData(Long data, boolean finished)
  {
    InfoDetailActivity.OnCommentNumEvent event = new InfoDetailActivity.OnCommentNumEvent();
    // The comment id goes into the field named commentCount; CommentNumSubscriber compares that
    // field with its own commentId.
    event.commentCount = handler.listener.fragment.commentId;
    event.seq = handler.listener.fragment.seq;
    event.replyCount = data;
    NotificationCenter.getInstance().publish(event);
  }

  final CommentRefreshHandler handler;

}
