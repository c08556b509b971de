/*
 * Waits for the code screen's content view to be laid out, then records its height in the
 * activity's retryCount field.
 */
package com.tencent.dnf.login;

import android.view.ViewTreeObserver;

class ImageCodeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final ImageCodeVerifyActivity activity;

    ImageCodeLayoutListener(ImageCodeVerifyActivity activity)
    {
        this.activity = activity;
    }

    public void onGlobalLayout()
    {
        this.activity.retryCount = this.activity.contentView2.getHeight();
        // A height of zero means layout is not finished, so the listener stays registered until a
        // later pass reports a real height.
        if (this.activity.retryCount != 0)
            this.activity.contentView2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
