/*
 * Runnable that calls `onInitialize` on the application held by the given subscriber.
 */
package com.tencent.dnf.app;

class InitializeRunnable implements Runnable{
	final LayoutSubscriber subscriber;
	InitializeRunnable(LayoutSubscriber subscriber) {
		this.subscriber = subscriber;
	}

	@Override
	public void run() {
		subscriber.app.onInitialize();
	}
}
