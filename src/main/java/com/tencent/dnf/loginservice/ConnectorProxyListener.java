/*
 * Handles the reply to the proxy login sent once the type 4 channel connects. Result 0 installs
 * the session TGP key for channel 4, marks proxy_success and starts hello traffic. Results 1, 2
 * and 4 clear the ticket, reset the engine through applyHosts, pass the session id, key and
 * signature to onLogin, return to init and retry. Result 3 posts a kick-out event.
 */
package com.tencent.dnf.loginservice;

import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.common.notification.NotificationCenter;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.qt.base.net.NetworkEngine;

class ConnectorProxyListener
		implements ProxyAuthorizer.ServiceProxyLoginListener {
	final ConnectorService service;

	ConnectorProxyListener(ConnectorService service) {
		this.service = service;
	}

	@Override
	public void onLoginResult(int result, String errMsg) {
		TLog.e("Login.LoginService", "ProxyAuthorizer onLoginResult result=" + result
				+ ",errMsg = " + errMsg);
		if (result == 0) {

			NetworkEngine.shareEngine().setEncryptKey(4,
					TApplication.getSession(service.context).getTgpKey());
			service.state = ConnectorService.ConnectorState.proxy_success;
			NetworkEngine.shareEngine().startHello();
			// Set before the wakeAll below, so connectProxy returns true on waking.
			service.proxyLoggedIn = true;
		} else {

			if (result == 1) {
				service.proxyLoggedIn = false;
				TApplication.getSession(service.context).clearTgpTicket();
				service.applyHosts();
				Session session = TApplication.getSession(service.context);
				NetworkEngine.shareEngine().onLogin(session.getSessionId(),
						session.getQqKey(), session.getQqSig());
				service.state = ConnectorService.ConnectorState.init;
				// retryProxy only queues a new ensureProxy task when the session is logged in;
				// with state already init, that task starts at IpListLoginTask.
				service.retryProxy();
			} else if (result == 2) {
				service.proxyLoggedIn = false;
				TApplication.getSession(service.context).clearTgpTicket();
				service.applyHosts();
				Session session = TApplication.getSession(service.context);
				NetworkEngine.shareEngine().onLogin(session.getSessionId(),
						session.getQqKey(), session.getQqSig());
				service.state = ConnectorService.ConnectorState.init;
				service.retryProxy();
			} else if (result == 3) {
				service.proxyLoggedIn = false;
				try {
					// A null or empty message falls back to a fixed default reason. Any exception
					// while posting is swallowed, and the state is left unchanged.
					String reason = TextUtils.isEmpty(errMsg) ? "你被踢掉了" : errMsg;
					LoginEvent.KickOutEvent kickoutEvent = new LoginEvent.KickOutEvent(
							reason);
					NotificationCenter.getInstance().post(kickoutEvent);
				} catch (Exception e) {
				}
			}else if (result == 4) {
				service.proxyLoggedIn = false;
				TApplication.getSession(service.context).clearTgpTicket();
				service.applyHosts();
				Session session = TApplication.getSession(service.context);
				NetworkEngine.shareEngine().onLogin(session.getSessionId(),
						session.getQqKey(), session.getQqSig());
				service.state = ConnectorService.ConnectorState.init;
				service.retryProxy();
			}
		}

		// Runs for every result code, unknown ones included, so connectProxy does not wait out its
		// ten seconds.
		service.proxyLock.wakeAll();

	}

	@Override
	public void onLogoutResult(int result, String errMsg) {
		TLog.e("Login.LoginService", "ProxyAuthorizer onLogoutResult result=" + result
				+ ",errMsg = " + errMsg);

		service.proxyLock.wakeAll();

	}
}
