/*
 * Three download settings whose integer values 0, 1 and 2 are the numbers
 * TrafficSettingUtil.applySetting compares against.
 */
package com.tencent.dnf.setting.traffic;

import com.squareup.wire.ProtoEnum;

public enum TrafficSettingState implements ProtoEnum {
	ALL_NET_DOWNLOAD(0),
	ONLY_WIFI_DOWNLOAD(1),
	NO_DOWNLOAD(2);

	private final int value;

	TrafficSettingState(int value)
	{
		this.value = value;
	}

	@Override
	public int getValue()
	{
		return value;
	}
}
