/*
 * Adds nothing to BaseItemListener and is the default listener for
 * INVITE_TYPE__WECHAT_FRIEND_GROUP.
 */
package com.tencent.dnf.components.share.v1;

import android.app.Activity;

public class WeChatFriendGroupItemListener extends BaseItemListener {

    public WeChatFriendGroupItemListener(Activity activity, ShareContext context) {
        super(activity, context);
    }

}
