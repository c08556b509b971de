/*
 * Maps a traffic setting integer onto the global AppConfig.showPushNotice flag. Only the
 * Wi-Fi-only setting looks at the current network.
 */
package com.tencent.dnf.setting.traffic;

import com.tencent.common.log.TLog;
import com.tencent.dnf.base.AppConfig;
import com.tencent.qt.base.net.NetworkHelper;

public class TrafficSettingUtil
{
	private static void syncWithNetwork()
	{
		// On Wi-Fi the flag turns on and on mobile data it turns off. Any other network status
		// leaves it unchanged.
		if(NetworkHelper.sharedHelper().getNetworkStatus().equals(NetworkHelper.NetworkStatus.NetworkReachableViaWiFi))
		{
			AppConfig.showPushNotice = true;
		}
		else if(NetworkHelper.sharedHelper().getNetworkStatus().equals(NetworkHelper.NetworkStatus.NetworkReachableViaWWAN))
		{
			AppConfig.showPushNotice = false;
		}
	}

	public static void applySetting(int newSetting)
	{
		TLog.info("TrafficSetting","改变前 AppConfig.switch_traffic=" + AppConfig.showPushNotice);

		// A value outside 0 to 2 changes nothing.
		if(newSetting == TrafficSettingState.ONLY_WIFI_DOWNLOAD.getValue())
		{
			syncWithNetwork();
			TLog.info("TrafficSetting","改变后 AppConfig.switch_traffic=" + AppConfig.showPushNotice);
		}
		else if(newSetting == TrafficSettingState.ALL_NET_DOWNLOAD.getValue())
		{
			AppConfig.showPushNotice = true;
		}
		else if(newSetting == TrafficSettingState.NO_DOWNLOAD.getValue())
		{
			AppConfig.showPushNotice = false;
		}

	}

}
