/*
 * Opens the traffic settings screen when its preference is clicked, then reports a
 * "traffic_setting" click through SettingActivity and returns true.
 */
package com.tencent.dnf.setting;

import com.tencent.dnf.components.preference.Preference;

class TrafficClickListener implements Preference.OnPreferenceClickListener
{
    final SettingActivity settingActivity;

    TrafficClickListener(SettingActivity settingActivity)
    {
        this.settingActivity = settingActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        TrafficSettingActivity.launch(settingActivity.activity);
        SettingActivity.reportClickOf(settingActivity, "traffic_setting");
        return true;
    }
}
