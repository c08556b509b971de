/*
 * Moves the web view back one page in its history, or finishes the activity when there is no web
 * view or no earlier page.
 */
package com.tencent.dnf.web;

import android.view.View;

class WebViewBackClickListener
    implements View.OnClickListener
{
  final WebViewActivity activity;

  WebViewBackClickListener(WebViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    if ((activity.webView == null) || (!activity.webView.canGoBack()))
    {
      activity.finish();
    }
    else
    {
      activity.webView.goBack();
    }
  }
}
