/*
 * A singleton that registers a ConnectivityReceiver for connectivity-change broadcasts on a given
 * Context and later unregisters it from that Context. Unregister clears the field, so a second
 * call returns early.
 */
package com.tencent.dnf.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class SystemBroadcastCenter {
	private static SystemBroadcastCenter instance = new SystemBroadcastCenter();

	public static SystemBroadcastCenter getInstance() {
		return instance;
	}

	/**
	 * Null before register and again after unregister.
	 */
	BroadcastReceiver receiver;

	private SystemBroadcastCenter() {
	}

	public void register(Context ctx) {
		receiver = new ConnectivityReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		ctx.registerReceiver(receiver, intentFilter);
	}

	public void unregister(Context ctx) {
		if (receiver == null) {
			return;
		}
		ctx.unregisterReceiver(receiver);
		receiver = null;
	}
}
