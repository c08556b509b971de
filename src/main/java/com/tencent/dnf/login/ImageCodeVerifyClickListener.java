/*
 * Submit handler that shows a progress and sends the typed code, as bytes, to the SSO service for
 * checking, with the activity as the callback.
 */
package com.tencent.dnf.login;

import android.view.View;

import com.tencent.common.ui.SafeClickListener;
import com.tencent.dnf.loginservice.ConnectorService;

class ImageCodeVerifyClickListener extends SafeClickListener
{
    final ImageCodeVerifyActivity activity;

    ImageCodeVerifyClickListener(ImageCodeVerifyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected void onClicked(View v)
    {
        this.activity.loadingProgress.show("正在验证");
        // The progress shown above is dismissed later on the result path, for example by
        // ImageCodeErrorRunnable when the check fails.
        ConnectorService.getInstance().getSsoService().checkPictureCode(this.activity.account, this.activity.codeInput.getText().toString().getBytes(), this.activity);
    }
}
