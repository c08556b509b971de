/*
 * Closes the kick-off screen when its OK button is clicked; closing it triggers the logout in that
 * screen's onDestroy.
 */
package com.tencent.dnf.login;

import android.view.View;

class KickOffOkClickListener implements View.OnClickListener
{
    final TGPKickOffDialog dialog;

    KickOffOkClickListener(TGPKickOffDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        this.dialog.finish();
    }
}
