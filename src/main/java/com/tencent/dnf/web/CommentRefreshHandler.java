/*
 * Applies a pull-down refresh result to the comment list. On success it refills new and hot
 * comments, ends the indicator, sets the pull mode and asks for the count through
 * CommentCountHandler. A nonzero code, a false result or a network error shows a failure toast and
 * ends the indicator.
 */
package com.tencent.dnf.web;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.dnf.base.OperationHandler;
import com.tencent.dnf.util.TToast;

import java.util.List;

class CommentRefreshHandler
    extends OperationHandler<Boolean>
{
  CommentRefreshHandler(CommentPullRefreshListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void onResult(int code, Boolean data)
  {
    if (code == 0)
    {
      if (data)
      {
        // Both lists are read from the manager, keyed by the comment id as a string.
        List<CommentInfo> comments = listener.fragment.commentManager.getNewComments("" + listener.fragment.commentId);
        listener.fragment.adapter.setNewComments(comments);
        comments = listener.fragment.commentManager.getComments("" + listener.fragment.commentId);
        listener.fragment.adapter.setHotComments(comments);
        listener.fragment.commentListView.onRefreshComplete();
        // pulling up is only allowed while more comments can be loaded
        if (listener.fragment.commentManager.isLoaded("" + listener.fragment.commentId))
        {
          listener.fragment.commentListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        else
        {
          listener.fragment.commentListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        // An empty adapter disables pulling in both directions, overriding the mode chosen just
        // above.
        if (listener.fragment.adapter.getCount() == 0)
        {
          listener.fragment.commentListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        // The count is requested after the list is shown; CommentCountHandler publishes it tagged
        // with the fragment's id and seq.
        listener.fragment.commentManager.queryFavourNum(listener.fragment.getActivity(), 
                "" + listener.fragment.commentId, 
                new CommentCountHandler(this));
      }
      else
      {
        // Each failure path still completes the refresh, so the indicator is dismissed.
        TToast.show(listener.fragment.getActivity(), "拉取失败", false);
        listener.fragment.commentListView.onRefreshComplete();
      }
    }
    else
    {
      TToast.show(listener.fragment.getActivity(), "拉取失败", false);
      listener.fragment.commentListView.onRefreshComplete();
    }
  }

  @Override
  public void showNetworkError()
  {
    TToast.show(listener.fragment.getActivity(), "拉取失败", false);
    listener.fragment.commentListView.onRefreshComplete();
  }

  final CommentPullRefreshListener listener;

}
