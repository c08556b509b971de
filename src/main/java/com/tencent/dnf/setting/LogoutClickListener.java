/*
 * Reports a logout click and shows a confirmation dialog, then returns false; the logout itself
 * happens only when the user confirms, through LogoutConfirmListener.
 */
package com.tencent.dnf.setting;

import com.tencent.dnf.components.dialog.DialogHelper;
import com.tencent.dnf.components.preference.Preference;

class LogoutClickListener implements Preference.OnPreferenceClickListener
{
    final SettingActivity settingActivity;

    LogoutClickListener(SettingActivity settingActivity)
    {
        this.settingActivity = settingActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        SettingActivity.reportClickOf(this.settingActivity, "logout");
        DialogHelper.showConfirmDialog(this.settingActivity.activity, "你确定要退出登录吗?", new LogoutConfirmListener(this));
        return false;
    }
}
