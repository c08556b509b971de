/*
 * Forwards each proxy-login success event to the application's `onProxyLogined`, which applies
 * traffic settings and starts message fetching.
 */
package com.tencent.dnf.app;

import com.tencent.common.notification.Subscriber;
import com.tencent.dnf.loginservice.LoginEvent;

class ProxySuccessSubscriber implements Subscriber<LoginEvent.ProxySuccessEvent> {
	final TApplication app;
	
	ProxySuccessSubscriber(TApplication application) {
		this.app = application;
	}
	@Override
	public void onEvent(LoginEvent.ProxySuccessEvent t) {
		app.onProxyLogined();
	}
}
