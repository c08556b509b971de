/*
 * Fills itself, when constructed, with up to five share items in a fixed order:
 * INVITE_TYPE__WECHAT, INVITE_TYPE__WECHAT_FRIEND_GROUP, INVITE_TYPE__QQ, INVITE_TYPE__QZONE, then
 * INVITE_TYPE__COPY_LINE. Each item gets the helper's shared listener when one is set, and
 * otherwise a new listener of the matching subclass built from the helper's activity and context.
 * Every candidate goes through the helper's addItemIfSupported, so the helper must already hold
 * the activity that its install check uses.
 */
package com.tencent.dnf.components.share.v1;

import java.util.ArrayList;

class BottomShareItemList extends ArrayList<ShareMenuHelper.ShareItem>
{
    final ShareMenuHelper helper;

    BottomShareItemList(ShareMenuHelper shareMenuHelper)
    {
        helper = shareMenuHelper;

        ShareMenuHelper.ItemListener listener = helper.listener;
        ShareMenuHelper.ItemListener itemListener = listener != null ? listener:
          new WeChatItemListener(helper.activity, helper.context);
        // Skipped if the type is filtered out or its package is not installed, and the list then
        // just has fewer entries.
        helper.addItemIfSupported(this, new ShareMenuHelper.ShareItem( ShareMenuHelper.ShareType.INVITE_TYPE__WECHAT, itemListener));

        ShareMenuHelper.ItemListener listener1 = helper.listener;
        ShareMenuHelper.ItemListener itemListener1 = listener1 != null ? listener1:
          new WeChatFriendGroupItemListener(helper.activity, helper.context);
        helper.addItemIfSupported(this, new ShareMenuHelper.ShareItem( ShareMenuHelper.ShareType.INVITE_TYPE__WECHAT_FRIEND_GROUP, itemListener1));

        ShareMenuHelper.ItemListener listener2 = helper.listener;
        ShareMenuHelper.ItemListener itemListener2 = listener2 != null ? listener2:
          new QQItemListener(helper.activity, helper.context);
        helper.addItemIfSupported(this, new ShareMenuHelper.ShareItem( ShareMenuHelper.ShareType.INVITE_TYPE__QQ, itemListener2));

        ShareMenuHelper.ItemListener listener3 = helper.listener;
        ShareMenuHelper.ItemListener itemListener3 = listener3 != null ? listener3:
          new QZoneItemListener(helper.activity, helper.context);
        helper.addItemIfSupported(this, new ShareMenuHelper.ShareItem( ShareMenuHelper.ShareType.INVITE_TYPE__QZONE, itemListener3));

        ShareMenuHelper.ItemListener listener4 = helper.listener;
        ShareMenuHelper.ItemListener itemListener4 = listener4 != null ? listener4:
          new BaseItemListener(helper.activity, helper.context);
        // Copy-link has no package name and no dedicated subclass, so its default is a plain
        // BaseItemListener.
        helper.addItemIfSupported(this, new ShareMenuHelper.ShareItem( ShareMenuHelper.ShareType.INVITE_TYPE__COPY_LINE, itemListener4));
    }
}
