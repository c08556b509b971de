/*
 * Stand-in for the network engine's NetworkHelper (com.tencent.qt.base.net), outside code: reads the
 * device's connectivity and tells the registered inductors when it changes
 * (ConnectivityManager.CONNECTIVITY_ACTION), and of the current state once at the start (on the main
 * looper, as the sticky broadcast tells a new receiver). NetworkEngine.init hands it the context.
 */
package com.tencent.qt.base.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkHelper {
	public enum NetworkStatus {
		NetworkNotReachable, NetworkReachableViaWiFi, NetworkReachableViaWWAN
	}

	public interface NetworkInductor {
		void onNetworkChanged(NetworkStatus status);
	}

	private static final NetworkHelper instance = new NetworkHelper();

	private final List<NetworkInductor> inductors = new CopyOnWriteArrayList<NetworkInductor>();
	private Context context;
	private NetworkStatus lastStatus;

	public static NetworkHelper sharedHelper() {
		return instance;
	}

	synchronized void init(Context appContext) {
		if (context != null || appContext == null) {
			return;
		}
		context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				update();
			}
		}, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		// the connectivity broadcast is sticky: once registered, the current state is told once
		new Handler(Looper.getMainLooper()).post(this::update);
	}

	private void update() {
		NetworkStatus status = getNetworkStatus();
		if (status == lastStatus) {
			return;
		}
		lastStatus = status;
		for (NetworkInductor inductor : inductors) {
			inductor.onNetworkChanged(status);
		}
	}

	public NetworkStatus getNetworkStatus() {
		Context c = context;
		if (c == null) {
			return NetworkStatus.NetworkNotReachable;
		}
		ConnectivityManager manager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return NetworkStatus.NetworkNotReachable;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkStatus.NetworkReachableViaWiFi
				: NetworkStatus.NetworkReachableViaWWAN;
	}

	public void addNetworkInductor(NetworkInductor inductor) {
		if (inductor != null && !inductors.contains(inductor)) {
			inductors.add(inductor);
		}
	}

	public void removeNetworkInductor(NetworkInductor inductor) {
		inductors.remove(inductor);
	}
}
