/*
 * Touch handler that hides the soft keyboard, using the window token of the activity's second
 * content view.
 */
package com.tencent.dnf.login;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.qt.qtl.ui.util.UIUtil;

class ImageCodeHideKeyboardListener implements View.OnTouchListener
{
    final ImageCodeVerifyActivity activity;

    ImageCodeHideKeyboardListener(ImageCodeVerifyActivity activity)
    {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        UIUtil.hideSoftInput(this.activity.activity, this.activity.contentView2.getWindowToken());
        // Returning true consumes the touch, so the touched view does not handle it any further.
        return true;
    }
}
