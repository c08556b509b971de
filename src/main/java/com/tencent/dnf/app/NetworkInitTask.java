/*
 * Sets up the network engine in order: logging and trace storage in the log directory, engine
 * init, flow control, the shared broadcast center, encryption keys for slots 2 and 3, and finally
 * the server host list. Key and host calls go through `shareEngine()`, so they follow
 * `NetworkEngine.init`.
 */
package com.tencent.dnf.app;

import android.content.Context;

import com.tencent.common.beacon.NetworkStats;
import com.tencent.dnf.loginservice.NetworkAddress;
import com.tencent.dnf.network.NetworkHelper;
import com.tencent.dnf.task.WrappedContextTask;
import com.tencent.dnf.util.DirManager;
import com.tencent.qt.base.net.NetworkEngine;
import com.tencent.qt.base.net.PLog;

import java.util.List;

/**
 * 网络初始化任务
 * 
 * 
 */
class NetworkInitTask extends WrappedContextTask {

	public NetworkInitTask(Context context) {
		super(context);
	}

	@Override
	protected void execute() {
		//初始化网络库
		//设置日志等级
		NetworkEngine.enableLogging(true, 2);
		PLog.TraceMode traceMode = PLog.TraceMode.all;
		PLog.StoreMode storeMode = PLog.StoreMode.fixed;
		//设置是否打印日志traceMode
		NetworkEngine.traceLogging(traceMode, storeMode,
				DirManager.getLogDir());
		NetworkEngine.init(context, null, 701,
				1);
		/**
		 * 流量控制
		 */
		NetworkEngine.shareEngine().setFlowController(new NetworkStats());
		
		// Called only to obtain the shared broadcast center; the returned instance is not kept.
		BroadcastCenter.getInstance();
		
		//base key,加密相关
		NetworkEngine.shareEngine().setEncryptKey(2, NetworkHelper.keyBytes);
		NetworkEngine.shareEngine().setEncryptKey(3, NetworkHelper.keyBytes);

		//设置IP和端口
		List<NetworkAddress> addressList = NetworkHelper.buildAddressList();
		// `split` writes into these two arrays, so both are sized to the address list first.
		String[] ips = new String[addressList.size()];
		int[] ports = new int[addressList.size()];
		NetworkAddress.split(addressList, ips, ports);
		//和后台服务器IP和端口绑定
		NetworkEngine.shareEngine().setHosts(
				2, ips,
				ports);
	}
}
