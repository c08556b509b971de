/*
 * Tells the comment fragment's adapter that its data changed so the list redraws;
 * CommentListDataHandler posts it.
 */
package com.tencent.dnf.web;

class CommentAdapterRefreshRunnable
    implements Runnable
{
  CommentAdapterRefreshRunnable(CommentListDataHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public void run()
  {
    handler.fragment.adapter.notifyDataSetChanged();
  }

  final CommentListDataHandler handler;
}
