/*
 * Passes a TGPListView's refresh and load-more callbacks on to a BasePageFragment. Each callback
 * first stops the opposite action, and each refresh schedules a RefreshCompleteRunnable.
 */
package com.tencent.dnf.web;

import com.tencent.common.thread.MainLooper;
import com.tencent.dnf.components.listview.TGPListView;

class CommentListRefreshListener
    implements TGPListView.IXListViewListener
{
  final BasePageFragment fragment;

  CommentListRefreshListener(BasePageFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh()
  {
    fragment.listView.stopLoadMore();
    fragment.onRefresh();

    // make sure the refresh indicator goes away after five seconds
    MainLooper.getInstance().postDelayed(new RefreshCompleteRunnable(this), 5000L);
  }

  @Override
  public void onLoadMore()
  {
    // Any refresh in progress is stopped before more items are loaded, just as onRefresh stops a
    // load-more.
    fragment.listView.stopRefresh();
    fragment.onLoadMore();
  }
}
