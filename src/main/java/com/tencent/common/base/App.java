/*
 * Singleton that relays activity lifecycle events to a list of ActivityLifecycleCallback
 * listeners. QTActivity and QtTabActivity call the package-private dispatch methods from their own
 * lifecycle overrides, passing the activity and bundle unchanged. Each dispatch method walks the
 * whole list in insertion order.
 */
package com.tencent.common.base;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches the lifecycle events of the activities to its {@link ActivityLifecycleCallback}s.
 * 
 */
public class App {

	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static final App instance = new App();

	public static App getInstance() {
		return instance;
	}

	public interface ActivityLifecycleCallback {
		// 跟系统的方法名保持一致
		public void onActivityCreated(Activity activity, Bundle savedInstanceState);

		public void onActivityStarted(Activity activity);

		public void onActivityResumed(Activity activity);

		public void onActivityPaused(Activity activity);

		public void onActivityStopped(Activity activity);

		public void onActivitySaveInstanceState(Activity activity, Bundle outState);

		public void onActivityDestroyed(Activity activity);
	}

	/**
	 * Each dispatch loop iterates this list directly, so a callback that throws stops the loop and
	 * later callbacks miss that event.
	 */
	private List<ActivityLifecycleCallback> callbacks = new ArrayList<ActivityLifecycleCallback>();

	private App() {

	}
	
	/**
	 * QTActivity calls this only after its own onCreate() setup, and skips it entirely when it
	 * redirects to the launcher class.
	 */
	void dispatchCreate(Activity activity, Bundle savedInstanceState) {
		for (ActivityLifecycleCallback callback : callbacks) {
			callback.onActivityCreated(activity, savedInstanceState);
		}
	}

	void dispatchStart(Activity activity) {
		for (ActivityLifecycleCallback callback : callbacks) {
			callback.onActivityStarted(activity);
		}
	}

	void dispatchResume(Activity activity) {
		for (ActivityLifecycleCallback callback : callbacks) {
			callback.onActivityResumed(activity);
		}
	}

	void dispatchPause(Activity activity) {
		for (ActivityLifecycleCallback callback : callbacks) {
			callback.onActivityPaused(activity);
		}
	}

	void dispatchStop(Activity activity) {
		for (ActivityLifecycleCallback callback : callbacks) {
			callback.onActivityStopped(activity);
		}
	}

	void dispatchSaveInstanceState(Activity activity, Bundle bundle) {
		for (ActivityLifecycleCallback callback : callbacks) {
			callback.onActivitySaveInstanceState(activity, bundle);
		}
	}

	void dispatchDestroy(Activity activity) {
		for (ActivityLifecycleCallback callback : callbacks) {
			callback.onActivityDestroyed(activity);
		}
	}

}
