/*
 * Base ItemListener that keeps the Activity and ShareContext passed to its constructor for
 * subclasses to read.
 */
package com.tencent.dnf.components.share.v1;

import android.app.Activity;

public class BaseItemListener implements ShareMenuHelper.ItemListener {
    protected ShareContext context;
    protected Activity activity;

    public BaseItemListener(Activity activity, ShareContext context) {
        this.activity = activity;
        this.context = context;
    }
}
