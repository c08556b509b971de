/*
 * Receives a loaded user profile and passes it to SettingActivity for display, treating data from
 * the network and from any other source the same way.
 */
package com.tencent.dnf.setting;

import com.tencent.dnf.base.DataHandler;
import com.tencent.dnf.personalcenter.TGPUserProfile;

class SettingProfileCallback extends DataHandler<TGPUserProfile>
{
    final SettingActivity settingActivity;

    SettingProfileCallback(SettingActivity settingActivity)
    {
        this.settingActivity = settingActivity;
    }

    @Override
    public void handleData(TGPUserProfile tGPUserProfile, boolean isFromNet)
    {
        SettingActivity.showUserProfileOf(this.settingActivity, tGPUserProfile);
    }
}
