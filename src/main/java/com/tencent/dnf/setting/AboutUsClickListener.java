/*
 * Opens the about-us screen when its preference is clicked, then reports an "about_us" click
 * through SettingActivity and returns false to the preference.
 */
package com.tencent.dnf.setting;

import com.tencent.dnf.components.preference.Preference;

class AboutUsClickListener implements Preference.OnPreferenceClickListener
{
    final SettingActivity settingActivity;

    AboutUsClickListener(SettingActivity settingActivity)
    {
        this.settingActivity = settingActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        AboutUsActivity.launch(this.settingActivity);
        SettingActivity.reportClickOf(this.settingActivity, "about_us");
        return false;
    }
}
