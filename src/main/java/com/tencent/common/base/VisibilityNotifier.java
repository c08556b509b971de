package com.tencent.common.base;

import com.tencent.common.log.TLog;

/**
 * This runnable will check app's visibility and notify the change of it to it's observers. <br>
 */
class VisibilityNotifier implements Runnable {

	final AppVisibleObservable observable;
	/**
	 * Starts false, so nothing is sent until the app first becomes visible. After that, each
	 * transition is reported once.
	 */
	private boolean lastVisible;

	VisibilityNotifier(AppVisibleObservable observable) {
		this.observable = observable;
	}

	@Override
	public void run() {

		boolean visible = observable.isVisible();
		if (visible != lastVisible) {
			lastVisible = visible;
			observable.setChanged();
			TLog.info("AppInfo", "onAppVisibleChange visible ? " + visible);
			observable.notifyIfChanged(visible);
		}

	}
}
