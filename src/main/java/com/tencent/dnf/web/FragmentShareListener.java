/*
 * Acts on the channel picked in a WebViewFragment's share menu. WeChat and QQ channels hand the
 * fragment's web view to its shareDispatch. Copy link puts the fragment's url on the clipboard and
 * shows a confirming toast. The TGP and game-friend channels only show a fixed toast.
 */
package com.tencent.dnf.web;

import com.tencent.dnf.components.share.v2.ShareMenu;
import com.tencent.dnf.util.TToast;
import com.tencent.qt.alg.util.Clipboard_Ex;

class FragmentShareListener
    implements ShareMenu.Listener
{
  final FragmentShareClickListener listener;

  FragmentShareListener(FragmentShareClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void onChannelSelected(ShareMenu.ShareChannelType channel)
  {
    // A channel that matches none of these branches does nothing.
    if (channel == ShareMenu.ShareChannelType.SCT__WX_TIMELINE)
    {
      listener.client.fragment.shareDispatch.shareWxTimeline(listener.client.fragment.webView);
    }
    else if (channel == ShareMenu.ShareChannelType.SCT__WX)
    {
      listener.client.fragment.shareDispatch.shareWxAppMessage(listener.client.fragment.webView);
    }
    else if (channel == ShareMenu.ShareChannelType.SCT__QQ)
    {
      listener.client.fragment.shareDispatch.shareQqAppMessage(listener.client.fragment.webView);
    }
    else if (channel == ShareMenu.ShareChannelType.SCT__QZONE)
    {
      listener.client.fragment.shareDispatch.shareQqZone(listener.client.fragment.webView);
    }
    else if (channel == ShareMenu.ShareChannelType.SCT__TGP)
    {
      // FragmentShareClickListener never puts TGP or game-friend into the set it passes to the
      // menu.
      TToast.show(listener.client.fragment.getActivity(), "敬请期待", false);
    }
    else if (channel == ShareMenu.ShareChannelType.SCT__COPY_LINK)
    {
      // The text copied is the fragment's url field, the same one the retry listener reloads.
      Clipboard_Ex.copyText(listener.client.fragment.getActivity(), listener.client.fragment.url);
      TToast.show(listener.client.fragment.getActivity(), "复制成功", false);
    }
    else if (channel == ShareMenu.ShareChannelType.SCT__GAME_FRIEND)
    {
      TToast.show(listener.client.fragment.getActivity(), "敬请期待", false);
    }
  }

}
