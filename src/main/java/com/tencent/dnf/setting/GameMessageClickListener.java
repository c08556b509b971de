package com.tencent.dnf.setting;

import com.tencent.dnf.components.preference.Preference;

/**
 * Opens the game message switches screen, then records the click.
 */
class GameMessageClickListener implements Preference.OnPreferenceClickListener
{
    final SettingActivity settingActivity;

    GameMessageClickListener(SettingActivity settingActivity)
    {
        this.settingActivity = settingActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        GameMessageActivity.launch(settingActivity.activity);
        SettingActivity.reportClickOf(settingActivity, "game_message");
        return true;
    }
}
