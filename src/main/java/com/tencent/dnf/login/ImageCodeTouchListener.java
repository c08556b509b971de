/*
 * Changes the refresh label's text color while it is pressed and restores it on release, without
 * consuming the touch.
 */
package com.tencent.dnf.login;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.dnf.R;

class ImageCodeTouchListener implements View.OnTouchListener
{
    final ImageCodeVerifyActivity activity;

    ImageCodeTouchListener(ImageCodeVerifyActivity activity)
    {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        v.getId();
        // In MotionEvent, 0 is ACTION_DOWN and 1 is ACTION_UP; every other action leaves the color
        // as it is.
        switch (event.getAction()) {
            case 0:
                this.activity.refreshView.setTextColor(this.activity.getResources().getColor(R.color.textFocus));
                break;
            case 1:
                this.activity.refreshView.setTextColor(this.activity.getResources().getColor(R.color.main_color));
                break;
            default:
                break;
        }
        // Returning false lets the view go on handling the touch, for example as a click.
        return false;
    }
}
