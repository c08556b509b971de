/*
 * Adds nothing to BaseItemListener and is the default listener for INVITE_TYPE__QQ.
 */
package com.tencent.dnf.components.share.v1;

import android.app.Activity;

public class QQItemListener extends BaseItemListener {

    public QQItemListener(Activity activity, ShareContext context) {
        super(activity, context);
    }

}
