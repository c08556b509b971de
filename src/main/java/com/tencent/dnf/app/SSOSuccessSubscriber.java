/*
 * Passes the account from each SSO success event to the application's `onSSOLogined`, whose body
 * is empty.
 */
package com.tencent.dnf.app;

import com.tencent.common.notification.Subscriber;
import com.tencent.dnf.loginservice.LoginEvent;

class SSOSuccessSubscriber implements Subscriber<LoginEvent.SSOSuccessEvent> {
	final TApplication app;
	
	SSOSuccessSubscriber(TApplication application) {
		this.app = application;
	}
	
	@Override
	public void onEvent(LoginEvent.SSOSuccessEvent e) {
		app.onSSOLogined(e.account);
	}
}
