/*
 * Bound to one row of TrafficSettingActivity by its position; a click selects that network type in
 * the activity, then logs the traffic config and push-notice flag from AppConfig.
 */
package com.tencent.dnf.setting;

import com.tencent.common.log.TLog;
import com.tencent.dnf.base.AppConfig;
import com.tencent.dnf.components.preference.Preference;

class TrafficSwitchClickListener implements Preference.OnPreferenceClickListener
{

    final TrafficSettingActivity activity;
    final int position;

    TrafficSwitchClickListener(TrafficSettingActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        activity.selectNetworkType(position);
        StringBuilder sb = new StringBuilder();
        // The log reads setting_traffic=<trafficConfig>,switch_traffic=<showPushNotice>, with both
        // values read after the selection, so any change made by selectNetworkType shows here.
        sb.append("setting_traffic=").append(AppConfig.trafficConfig).append(',');
        sb.append("switch_traffic=");
        sb.append(AppConfig.showPushNotice);
        TLog.log(" TrafficSetting", sb.toString());
        return true;
    }

}
