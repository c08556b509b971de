/*
 * Applies the result of a pull-up load of newer comments. It refills the adapter's new and hot
 * comments from the manager, ends the pull indicator and resets the pull mode. A network error
 * ends the indicator and shows a load error.
 */
package com.tencent.dnf.web;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.dnf.base.OperationHandler;
import com.tencent.qt.qtl.ui.util.UIUtil;

import java.util.List;

class CommentLoadMoreHandler
    extends OperationHandler<Boolean>
{
  CommentLoadMoreHandler(CommentPullRefreshListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void onResult(int code, Boolean data)
  {
    // The code and data are not checked here: the adapter is refilled from the manager on every
    // result, even a failed one.
    List<CommentInfo> comments = listener.fragment.commentManager.getNewComments("" + listener.fragment.commentId);
    listener.fragment.adapter.setNewComments(comments);
    comments = listener.fragment.commentManager.getComments("" + listener.fragment.commentId);
    listener.fragment.adapter.setHotComments(comments);
    listener.fragment.commentListView.onRefreshComplete();
    // BOTH is kept only while isLoaded holds; an empty adapter then forces DISABLED, whatever was
    // set here.
    if (listener.fragment.commentManager.isLoaded("" + listener.fragment.commentId))
    {
      listener.fragment.commentListView.setMode(PullToRefreshBase.Mode.BOTH);
    }
    else
    {
      listener.fragment.commentListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
    if (listener.fragment.adapter.getCount() == 0)
    {
      listener.fragment.commentListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }
  }

  @Override
  public void showNetworkError()
  {
    listener.fragment.commentListView.onRefreshComplete();
    UIUtil.showLoadError(listener.fragment.getActivity());
  }

  final CommentPullRefreshListener listener;
}
