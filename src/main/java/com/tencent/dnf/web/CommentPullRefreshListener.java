/*
 * Starts comment loads when the fragment's list is pulled. Pull-down reloads the whole list
 * through CommentRefreshHandler, and pull-up loads newer comments through CommentLoadMoreHandler.
 */
package com.tencent.dnf.web;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

class CommentPullRefreshListener
    implements PullToRefreshBase.OnRefreshListener2<StickyListHeadersListView>
{
  final CommentFragment fragment;

  CommentPullRefreshListener(CommentFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<StickyListHeadersListView> pullToRefreshBase)
  {
    fragment.commentManager.loadCommentList(fragment.getActivity(), fragment.appId, "" + fragment.commentId, 
            new CommentRefreshHandler(this));
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<StickyListHeadersListView> pullToRefreshBase)
  {
    // A fragment with no activity has no context to hand to the manager, so pull-up does nothing.
    if (fragment.getActivity() == null)
    {
      return;
    }

    // This uses the same isLoaded check that the handlers use to decide whether pull-up mode is
    // enabled.
    if (!fragment.commentManager.isLoaded("" + fragment.commentId))
    {
      return;
    }

    fragment.commentManager.loadNewerComments(fragment.getActivity(), fragment.appId, 
            "" + fragment.commentId, 
            new CommentLoadMoreHandler(this));
  }

}
