/*
 * Checks page-load progress when run: below 5 it shows the fragment's empty view and logs a
 * timeout.
 */
package com.tencent.dnf.web;

import android.view.View;

import com.tencent.common.log.TLog;

class LoadTimeoutRunnable
    implements Runnable
{
  final WebViewFragment fragment;

  LoadTimeoutRunnable(WebViewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    // page has barely started loading: show the empty view
    if (fragment.chromeClient.getProgress() < 5)
    {
      fragment.emptyView.setVisibility(View.VISIBLE);
      TLog.e("onReceivedError", "timeout");
    }
  }
}
