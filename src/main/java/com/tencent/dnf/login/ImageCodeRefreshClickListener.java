/*
 * Click handler that asks the SSO service for a new picture code for the activity's account; the
 * activity itself is passed as the callback for the result.
 */
package com.tencent.dnf.login;

import android.view.View;

import com.tencent.common.ui.SafeClickListener;
import com.tencent.dnf.loginservice.ConnectorService;

class ImageCodeRefreshClickListener extends SafeClickListener
{
    final ImageCodeVerifyActivity activity;

    ImageCodeRefreshClickListener(ImageCodeVerifyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected void onClicked(View v)
    {
        ConnectorService.getInstance().getSsoService().refreshPictureCode(this.activity.account, this.activity);
    }
}
