/*
 * Reloads the fragment's url from the empty view's retry action and hides that view, but only
 * while a network is available; otherwise nothing changes.
 */
package com.tencent.dnf.web;

import android.view.View;

import com.tencent.common.util.NetWorkHelper;
import com.tencent.dnf.games.dnf.EmptyView;

class WebViewRetryListener
    implements EmptyView.EmptyListener
{
  final WebViewFragment fragment;

  WebViewRetryListener(WebViewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh()
  {
    if (NetWorkHelper.isNetworkAvailable(fragment.getActivity()))
    {
      fragment.webView.stopLoading();
      fragment.webView.loadUrl(fragment.url);
      fragment.emptyView.setVisibility(View.GONE);
    }
  }

}
