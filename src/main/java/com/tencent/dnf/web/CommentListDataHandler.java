/*
 * Receives profile list data and, without reading it, posts a CommentAdapterRefreshRunnable
 * through the fragment's postIfAlive so the comment adapter redraws.
 */
package com.tencent.dnf.web;

import com.tencent.dnf.base.ListDataCacheInterface;
import com.tencent.dnf.base.ListDataHandler;
import com.tencent.dnf.personalcenter.TGPUserProfile;

import java.util.List;

class CommentListDataHandler
    extends ListDataHandler<String, TGPUserProfile>
{
  CommentListDataHandler(CommentFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void handleListData(List<TGPUserProfile> profiles, boolean finished, ListDataCacheInterface<String, TGPUserProfile> cache)
  {
    // The profiles, the finished flag and the cache all go unused; each delivery causes one
    // redraw.
    fragment.postIfAlive(new CommentAdapterRefreshRunnable(this));
  }

  final CommentFragment fragment;
}
