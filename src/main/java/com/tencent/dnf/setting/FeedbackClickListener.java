/*
 * Opens the feedback screen when its preference is clicked, then reports a "feedback" click
 * through SettingActivity and returns false to the preference.
 */
package com.tencent.dnf.setting;

import com.tencent.dnf.components.preference.Preference;

class FeedbackClickListener implements Preference.OnPreferenceClickListener
{
    final SettingActivity settingActivity;

    FeedbackClickListener(SettingActivity settingActivity)
    {
        this.settingActivity = settingActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        FeedbackActivity.launch(this.settingActivity);
        SettingActivity.reportClickOf(this.settingActivity, "feedback");
        return false;
    }
}
