/*
 * On any topic event it refetches the fragment's comments, passing the event data as the fetch
 * parameter, but only once a comment id is set.
 */
package com.tencent.dnf.web;

import com.tencent.common.notification.TopicSubscriber;

class CommentTopicSubscriber
    implements TopicSubscriber
{
  final CommentFragment fragment;

  CommentTopicSubscriber(CommentFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onEvent(String topic, Object data)
  {
    if (fragment.commentId != 0)
    {
      fragment.fetchComments(data);
    }
  }
}
