/*
 * Opens the user profile editor from the head preference, starting it from SettingActivity's
 * activity field, and reports a "head" click; unlike the about-us and feedback listeners it
 * returns true.
 */
package com.tencent.dnf.setting;

import com.tencent.dnf.components.preference.Preference;
import com.tencent.dnf.personalcenter.userprofileeditor.TGPUserProfileActivity;

class HeadClickListener implements Preference.OnPreferenceClickListener
{
    final SettingActivity settingActivity;

    HeadClickListener(SettingActivity settingActivity)
    {
        this.settingActivity = settingActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        TGPUserProfileActivity.launch(settingActivity.activity);
        SettingActivity.reportClickOf(settingActivity, "head");
        return true;
    }
}
