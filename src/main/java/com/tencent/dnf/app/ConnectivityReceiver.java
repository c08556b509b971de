package com.tencent.dnf.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.common.log.TLog;
import com.tencent.dnf.base.AppConfig;
import com.tencent.dnf.setting.traffic.TrafficSettingUtil;

/**
 * The CONNECTIVITY_ACTION receiver of SystemBroadcastCenter: the traffic setting depends on
 * whether the device is on Wi-Fi, so it is applied again whenever the connection changes.
 */
class ConnectivityReceiver extends BroadcastReceiver {
	final SystemBroadcastCenter center;

	ConnectivityReceiver(SystemBroadcastCenter center) {
		this.center = center;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		TLog.i("SystemBroadcastCenter", "connectivity changed");
		TrafficSettingUtil.applySetting(AppConfig.trafficConfig);
	}
}
