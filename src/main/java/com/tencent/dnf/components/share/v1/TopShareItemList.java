/*
 * Fills itself with up to two share items, INVITE_TYPE__TGP then INVITE_TYPE__GAME_FRIEND, each
 * carrying the helper's listener or a new BaseItemListener.
 */
package com.tencent.dnf.components.share.v1;

import java.util.ArrayList;

class TopShareItemList extends ArrayList<ShareMenuHelper.ShareItem>
{
    final ShareMenuHelper helper;

    TopShareItemList(ShareMenuHelper shareMenuHelper)
    {
        helper = shareMenuHelper;

        ShareMenuHelper.ItemListener listener = helper.listener;
        ShareMenuHelper.ItemListener itemListener = listener != null ? listener:
          new BaseItemListener(helper.activity, helper.context);
        // Neither type has a package name, so only the helper's type filter can leave an item out.
        helper.addItemIfSupported(this, new ShareMenuHelper.ShareItem( ShareMenuHelper.ShareType.INVITE_TYPE__TGP, itemListener));

        listener = helper.listener;
        itemListener = listener != null ? listener:
          new BaseItemListener(helper.activity, helper.context);
        helper.addItemIfSupported(this, new ShareMenuHelper.ShareItem( ShareMenuHelper.ShareType.INVITE_TYPE__GAME_FRIEND, itemListener));
    }
}
