/*
 * Tracks whether any activity is between onStart and onStop, and tells observers about changes
 * after a 500 ms debounce. Every shown/hidden call reposts one VisibilityNotifier, so a quick hop
 * between activities never reports a brief hidden state.
 */
package com.tencent.common.base;

import com.tencent.common.model.observer.EasyObservable;
import com.tencent.common.thread.MainLooper;

/**
 * An observable which notify the observers when app's visibility changed.
 *
 */
public class AppVisibleObservable extends EasyObservable<Boolean> {

	private static final AppVisibleObservable instance = new AppVisibleObservable();

	public static AppVisibleObservable getInstance() {
		return instance;
	}

	/**
	 * For example, going from A to B: B starts (2), then A stops (1), so the app stays visible.
	 */
	private int visibleCount;
	private Runnable visibilityChecker = new VisibilityNotifier(this);

	private AppVisibleObservable() {

	}

	public boolean isVisible() {
		return visibleCount > 0;
	}

	public void onAppShown() {
		visibleCount++;
		scheduleVisibilityCheck();
	}

	public void onAppHidden() {
		visibleCount--;
		scheduleVisibilityCheck();
	}

	private void scheduleVisibilityCheck() {
		MainLooper mainLooper = MainLooper.getInstance();
		mainLooper.removeCallbacks(visibilityChecker);
		// Removing the pending check first keeps at most one queued, delayed 500 ms from the
		// latest change.
		mainLooper.postDelayed(visibilityChecker, 500);
	}
}
