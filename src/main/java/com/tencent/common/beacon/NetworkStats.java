package com.tencent.common.beacon;

import com.tencent.qt.base.net.NetworkEngine;

/**
 * The network engine's flow controller: reports every connect and every request's outcome to
 * beacon. Channel 4 is the proxy connection; the login channels (2, 3) count as direct.
 */
public class NetworkStats implements NetworkEngine.FlowController {

	private static int connectionType(int channel) {
		return channel == 4 ? 0 : 1;
	}

	@Override
	public void onConnect(int channel, String host, int port, boolean success, long elapseMs, boolean retry) {
		if (success) {
			BeaconHelper.reportConnectSuccess(host, port, elapseMs, retry);
		} else {
			BeaconHelper.reportConnectFailure(host, port, "connect failed", retry);
		}
	}

	@Override
	public void onResponse(int channel, int cmd, int subcmd, long elapseMs, long bytes) {
		BeaconHelper.reportProtocolSuccess(connectionType(channel), cmd, subcmd, elapseMs, bytes);
	}

	@Override
	public void onTimeout(int channel, int cmd, int subcmd, String host, int port) {
		BeaconHelper.reportProtocolFailure(connectionType(channel), cmd, subcmd, host, port, "timeout");
	}
}
