/*
 * Copies the address list from HostsQuerier into ConnectorService and also caches it in the shared
 * Pool under "login_ip_list". It then wakes waitForHosts through hostsLock. An empty list is
 * reported as a failure, the same as onError.
 */
package com.tencent.dnf.loginservice;

import com.tencent.common.log.TLog;
import com.tencent.common.model.cache.Pool;

import java.util.ArrayList;

class ConnectorHostsListener implements
		HostsQuerier.OnQueryResultListener {

	final ConnectorService service;

	ConnectorHostsListener(ConnectorService service) {
		this.service = service;
	}

	@Override
	public void onHostsResult(ArrayList<NetworkAddress> addresses) {
		TLog.v("Login.LoginService", "HostsQuerier onQueryResult hostsize = " + addresses.size());
		// An empty list keeps the previous hostList but still reports hostsReady false.
		if (addresses.size() > 0) {
			service.hostList = addresses;
			service.hostsReady = true;
			Pool.Factory.getPool().put("login_ip_list", addresses);
		} else {
			TLog.e("Login.LoginService", "HostQuerier return host list is null");
			service.hostsReady = false;
		}
		service.hostsLock.wakeAll();
	}

	@Override
	public void onError(int errorCode) {
		TLog.e("Login.LoginService", "HostsQuerier onError , errorcode=" + errorCode);
		service.hostsReady = false;
		service.hostsLock.wakeAll();
	}

}
