/*
 * Copies the code input's focus state onto its container's selected state, so the container is
 * selected exactly while the input has focus.
 */
package com.tencent.dnf.login;

import android.view.View;

class ImageCodeFocusListener implements View.OnFocusChangeListener
{
    final ImageCodeVerifyActivity activity;

    ImageCodeFocusListener(ImageCodeVerifyActivity activity)
    {
        this.activity = activity;
    }

    public void onFocusChange(View v, boolean hasFocus)
    {
        this.activity.codeInputContainer.setSelected(hasFocus);
    }
}
