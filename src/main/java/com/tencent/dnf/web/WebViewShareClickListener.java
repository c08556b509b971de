/*
 * Builds the share channels for a WebViewActivity page and opens a ShareMenu whose choice goes to
 * WebViewShareListener. Copy link is always offered; the flags add WeChat timeline and chat, and
 * QQ and QZone.
 */
package com.tencent.dnf.web;

import android.view.View;

import com.tencent.dnf.components.share.v2.ShareMenu;

import java.util.HashSet;
import java.util.Set;

class WebViewShareClickListener
    implements View.OnClickListener
{
  final boolean showWechat;

  final boolean showOther;

  final boolean showQq;

  final WebViewActivity.WebViewClient client;

  WebViewShareClickListener(WebViewActivity.WebViewClient client, boolean showWechat, boolean showOther, boolean showQq)
  {
    this.client = client;
    this.showWechat = showWechat;
    this.showOther = showOther;
    this.showQq = showQq;
  }

  @Override
  public void onClick(View v)
  {
    // Each flag adds two channels, so with showWechat and showQq both set the set holds five
    // entries.
    Set<ShareMenu.ShareChannelType> channles = new HashSet<>();
    channles.add(ShareMenu.ShareChannelType.SCT__COPY_LINK);
    if (showWechat)
    {
      channles.add(ShareMenu.ShareChannelType.SCT__WX_TIMELINE);
      channles.add(ShareMenu.ShareChannelType.SCT__WX);
    }
    if (showOther);
    if (showQq)
    {
      channles.add(ShareMenu.ShareChannelType.SCT__QQ);
      channles.add(ShareMenu.ShareChannelType.SCT__QZONE);
    }
    // WebViewShareListener reads the client, and through it the activity's web view and url, back
    // from this object.
    new ShareMenu().show(client.activity, channles, new WebViewShareListener(this));
  }

}
