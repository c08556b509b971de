/*
 * Acts on the channel picked in a WebViewActivity's share menu. WeChat and QQ channels pass the
 * activity's web view to the client's shareDispatch. Copy link copies the activity's url and shows
 * a toast. The TGP and game-friend channels only show a fixed toast.
 */
package com.tencent.dnf.web;

import com.tencent.dnf.components.share.v2.ShareMenu;
import com.tencent.dnf.util.TToast;
import com.tencent.qt.alg.util.Clipboard_Ex;

class WebViewShareListener
    implements ShareMenu.Listener
{
  final WebViewShareClickListener listener;

  WebViewShareListener(WebViewShareClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void onChannelSelected(ShareMenu.ShareChannelType channel)
  {
    // A channel that matches none of these branches is ignored.
    if (channel == ShareMenu.ShareChannelType.SCT__WX_TIMELINE)
    {
      listener.client.shareDispatch.shareWxTimeline(listener.client.activity.webView);
    }
    else if (channel == ShareMenu.ShareChannelType.SCT__WX)
    {
      listener.client.shareDispatch.shareWxAppMessage(listener.client.activity.webView);
    }
    else if (channel == ShareMenu.ShareChannelType.SCT__QQ)
    {
      listener.client.shareDispatch.shareQqAppMessage(listener.client.activity.webView);
    }
    else if (channel == ShareMenu.ShareChannelType.SCT__QZONE)
    {
      listener.client.shareDispatch.shareQqZone(listener.client.activity.webView);
    }
    else if (channel == ShareMenu.ShareChannelType.SCT__TGP)
    {
      // WebViewShareClickListener never adds TGP or game-friend to the set it passes to the menu.
      TToast.show(listener.client.activity.activity, "敬请期待", false);
    }
    else if (channel == ShareMenu.ShareChannelType.SCT__COPY_LINK)
    {
      // The text copied is the activity's url field, not read from the web view.
      Clipboard_Ex.copyText(listener.client.activity.activity, listener.client.activity.url);
      TToast.show(listener.client.activity.activity, "复制成功", false);
    }
    else if (channel == ShareMenu.ShareChannelType.SCT__GAME_FRIEND)
    {
      TToast.show(listener.client.activity.activity, "敬请期待", false);
    }
  }

}
