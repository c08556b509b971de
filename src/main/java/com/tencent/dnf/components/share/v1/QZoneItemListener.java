/*
 * Adds nothing to BaseItemListener and is the default listener for INVITE_TYPE__QZONE.
 */
package com.tencent.dnf.components.share.v1;

import android.app.Activity;

public class QZoneItemListener extends BaseItemListener {

    public QZoneItemListener(Activity activity, ShareContext context) {
        super(activity, context);
    }

}
