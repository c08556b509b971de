/*
 * Adds nothing to BaseItemListener and is the default listener for INVITE_TYPE__WECHAT.
 */
package com.tencent.dnf.components.share.v1;

import android.app.Activity;

public class WeChatItemListener extends BaseItemListener {

    public WeChatItemListener(Activity activity, ShareContext context) {
        super(activity, context);
    }

}
