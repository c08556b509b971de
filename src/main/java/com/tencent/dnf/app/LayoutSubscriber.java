/*
 * Subscribes to the launch screen's layout event and, instead of initializing inline, posts an
 * `InitializeRunnable` to the shared UI handler. The application's initialization therefore runs
 * as a later UI-thread message.
 */
package com.tencent.dnf.app;

import com.tencent.common.base.BaseApp;
import com.tencent.common.notification.Subscriber;
import com.tencent.dnf.login.LaunchActivity;

class LayoutSubscriber implements Subscriber<LaunchActivity.OnLayoutEvent> {

	final  TApplication app;
	
	LayoutSubscriber(TApplication application) {
		this.app = application;
	}

	@Override
	public void onEvent(LaunchActivity.OnLayoutEvent e) {
		//这里是用ui队列发起
		//这里调用OnInitialize，需要等LaunchActivity完成布局后，再执行
		BaseApp.sUiHandler.post(new InitializeRunnable(this));
	}
	
}
