/*
 * Stops the list's refresh indicator; CommentListRefreshListener posts it five seconds after each
 * refresh starts.
 */
package com.tencent.dnf.web;

class RefreshCompleteRunnable
    implements Runnable
{
  final CommentListRefreshListener listener;

  RefreshCompleteRunnable(CommentListRefreshListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void run()
  {
    listener.fragment.listView.stopRefresh();
  }
}
