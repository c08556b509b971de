/*
 * Applies the result of a comment fetch to CommentFragment. On success it copies the manager's new
 * and hot comments into the adapter and can jump to the newest one. It then asks for the count
 * through CommentCountUpdateHandler, ends the pull indicator and picks the pull mode. A nonzero
 * code or a false result shows a failure toast instead.
 */
package com.tencent.dnf.web;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.dnf.base.OperationHandler;
import com.tencent.dnf.util.TToast;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

class CommentFetchHandler
    extends OperationHandler<Boolean>
{
  /**
   * param is compared with the string Param_Refresh_Scroll_To_New; null or any other value leaves
   * the scroll position as it is.
   */
  CommentFetchHandler(CommentFragment fragment, Object param)
  {
    this.fragment = fragment;
    this.param = param;
  }

  @Override
  public void onResult(int code, Boolean data)
  {
    if (code == 0)
    {
      if (data)
      {
        // Lists are keyed by the comment id turned into a string, so 42 becomes "42"; new comments
        // are set before hot ones.
        List<CommentInfo> comments = fragment.commentManager.getNewComments("" + fragment.commentId);
        fragment.adapter.setNewComments(comments);
        comments = fragment.commentManager.getComments("" + fragment.commentId);
        fragment.adapter.setHotComments(comments);
        // scroll past the hot comments to the newest one
        if ((param != null) && (param.equals("Param_Refresh_Scroll_To_New")))
        {
          StickyListHeadersListView listView = (StickyListHeadersListView)fragment.commentListView.getRefreshableView();
          int hotCount = fragment.adapter.getHotCount();
          // For example, 1 list header and 3 hot comments select position 4, the newest
          // comment.
          listView.setSelection(listView.getHeaderViewsCount() + hotCount);
        }
        // The count arrives later through CommentCountUpdateHandler, which publishes it for the
        // activity's tab label.
        fragment.commentManager.queryFavourNum(fragment.getActivity(), 
                "" + fragment.commentId, 
                new CommentCountUpdateHandler(this));
        fragment.commentListView.onRefreshComplete();
        // When isLoaded holds, both pull directions are allowed; otherwise only pull-down is. The
        // empty check below runs last so that DISABLED overrides either mode.
        if (fragment.commentManager.isLoaded("" + fragment.commentId))
        {
          fragment.commentListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        else
        {
          fragment.commentListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }

        if (fragment.adapter.getCount() == 0)
        {
          fragment.commentListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
      }
      else
      {
        TToast.show(fragment.getActivity(), "拉取失败", false);
      }
    }
    else
    {
      TToast.show(fragment.getActivity(), "拉取失败", false);
    }
  }

  final CommentFragment fragment;

  final Object param;
}
