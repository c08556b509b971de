package com.tencent.dnf.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.tencent.dnf.components.preference.Preference;
import com.tencent.dnf.util.TToast;

/**
 * Opens this app's page in a market app so the user can rate it.
 */
class AppraiseClickListener implements Preference.OnPreferenceClickListener
{
    final SettingActivity settingActivity;

    AppraiseClickListener(SettingActivity settingActivity)
    {
        this.settingActivity = settingActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        SettingActivity.reportClickOf(this.settingActivity, "appraise");
        String packageName = settingActivity.getPackageName();
        try
        {
            // The market URI uses this app's own package name.
            Uri marketUri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(marketUri);
            settingActivity.startActivity(intent);
        } catch (ActivityNotFoundException e)
        {
            // Without an app that handles market links, the user gets a toast instead of a crash.
            TToast.show(settingActivity.activity, "未找到市场", false);
        }
        return false;
    }
}
