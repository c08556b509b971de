/*
 * Receives the result of a QQAuthorizer ticket request and stores it in ConnectorService's
 * authorized and ticket fields. It then wakes authorizeQQ, which blocks on authLock until one of
 * these callbacks fires or ten seconds pass.
 */
package com.tencent.dnf.loginservice;

import com.tencent.common.log.TLog;
import com.tencent.dnf.loginservice.ticket.TGPTicket;

class ConnectorAuthListener implements
		QQAuthorizer.OnAuthorizeListener {
	final ConnectorService service;

	ConnectorAuthListener(ConnectorService service) {
		this.service = service;
	}

	@Override
	public void onAuthorizeSuccess(TGPTicket ticket) {
		TLog.e("Login.LoginService", "QQAuthorizer onAuthorizeSuccess");
		service.authorized = true;
		service.ticket = ticket;
		service.authLock.wakeAll();
	}

	@Override
	public void onAuthorizeError(QQAuthorizer.AuthStatus status) {
		TLog.e("Login.LoginService", "QQAuthorizer onAuthorizeError error=" + status);
		service.authorized = false;
		// The ticket is cleared so a failure never leaves the ticket from an earlier success in
		// place.
		service.ticket = null;
		service.authLock.wakeAll();
	}
}
