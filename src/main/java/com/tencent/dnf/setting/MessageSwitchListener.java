/*
 * Reacts to the push-message switch by storing the new choice in AppConfig, saving the prefs with
 * the current session id, registering or unregistering push through XGPushHelper, and reporting a
 * "message_switch" click.
 */
package com.tencent.dnf.setting;

import android.content.Context;
import android.widget.CompoundButton;

import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.app.xinge.XGPushHelper;
import com.tencent.dnf.base.AppConfig;

class MessageSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    final SettingActivity settingActivity;

    MessageSwitchListener(SettingActivity settingActivity)
    {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        // The flag is the inverse of the switch: a checked switch turns push receiving off, an
        // unchecked one turns it on.
        AppConfig.receiveXgPush = !isChecked;
        Context context = TApplication.getInstance();
        // The session id is joined to an empty string so that it is passed as a String.
        AppConfig.savePrefs(context, "" + TApplication.getSession(context).getSessionId());
        if (AppConfig.receiveXgPush)
        {
            Context context1 = TApplication.getInstance();
            // Registration uses the same session id string, read again from the application
            // instance.
            XGPushHelper.registerPush("" + TApplication.getSession(context1).getSessionId());
        }
        else
        {
            XGPushHelper.unregisterPush();
        }
        SettingActivity.reportClickOf(settingActivity, "message_switch");
    }
}
