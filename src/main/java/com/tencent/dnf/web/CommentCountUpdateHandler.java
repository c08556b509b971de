/*
 * Takes a count delivered after a comment fetch and publishes it as a comment-number event, tagged
 * with the fragment's comment id and seq.
 */
package com.tencent.dnf.web;

import com.tencent.common.notification.NotificationCenter;
import com.tencent.dnf.base.DataHandler;

class CommentCountUpdateHandler
    extends DataHandler<Long>
{
  CommentCountUpdateHandler(CommentFetchHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public void handleData(Long data, boolean finished)
  {
    InfoDetailActivity.OnCommentNumEvent event = new InfoDetailActivity.OnCommentNumEvent();
    // The comment id is stored in commentCount, the field that CommentNumSubscriber matches
    // against its activity's commentId.
    event.commentCount = handler.fragment.commentId;
    event.seq = handler.fragment.seq;
    event.replyCount = data;
    NotificationCenter.getInstance().publish(event);
  }

  final CommentFetchHandler handler;
}
