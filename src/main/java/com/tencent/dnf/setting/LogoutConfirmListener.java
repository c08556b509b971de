/*
 * Answers the logout confirmation: OK logs out through the shared ConnectorService instance and
 * then opens the launch screen in logout mode.
 */
package com.tencent.dnf.setting;

import com.tencent.dnf.login.LaunchActivity;
import com.tencent.dnf.loginservice.ConnectorService;
import com.tencent.dnf.util.ConfirmDialog;

class LogoutConfirmListener implements ConfirmDialog.Listener
{
    final LogoutClickListener clickListener;

    LogoutConfirmListener(LogoutClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    /**
     * Cancelling leaves the user signed in and the settings screen as it was.
     */
    @Override
    public void onCancel()
    {

    }

    @Override
    public void onOk()
    {
        ConnectorService.getInstance().logout();
        LaunchActivity.launchWithLogout(this.clickListener.settingActivity.activity);
    }
}
