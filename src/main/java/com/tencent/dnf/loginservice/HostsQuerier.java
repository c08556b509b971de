/*
 * Builds a ServiceProxyListReq for one account and sends it on channel type 2. The reply goes to
 * HostsQueryHandler, built with this instance, and results leave through notifyHosts or
 * notifyError. Both notify methods skip silently when no listener is set.
 */
package com.tencent.dnf.loginservice;

import com.tencent.common.beacon.BeaconHelper;
import com.tencent.common.log.TLog;
import com.tencent.protocol.authsvr.AccountType;
import com.tencent.protocol.authsvr.ServiceProxyListReq;
import com.tencent.protocol.authsvr.authsvr_cmd_types;
import com.tencent.protocol.authsvr.authsvr_subcmd_types;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.NetworkEngine;

import java.util.ArrayList;

import okio.ByteString;

public class HostsQuerier {

	static String LOG_TAG = "Login.HostsQuerier";

	private HostsQuerier.OnQueryResultListener resultListener;
	private MessageHandler responseHandler = new HostsQueryHandler(this);

	public void setResultListener(OnQueryResultListener listener) {
		this.resultListener = listener;
	}

	/**
	 * The account text goes into account_name as UTF-8, next to a fixed client type, the Beacon
	 * machine code and the AccountType_QQ value.
	 */
	public void queryHosts(String account) {

		TLog.i(LOG_TAG, "start query host address");

		ServiceProxyListReq.Builder builder = new ServiceProxyListReq.Builder();

		builder.client_type(701);
		builder.mcode(ByteString.encodeUtf8(BeaconHelper.getQimei()));
		builder.account_name(ByteString.encodeUtf8(account));
		builder.account_type(AccountType.AccountType_QQ.getValue());

		byte[] data = builder.build().toByteArray();

		int requestID = NetworkEngine.shareEngine().sendRequest(2, authsvr_cmd_types.CMD_AUTHSVR.getValue(),
				authsvr_subcmd_types.SUBCMD_SERVICEPROXY_LIST.getValue(),
				data, responseHandler);
		// A request id of -1 is treated as a failed send. The listener then gets error -3 at once,
		// on the calling thread, instead of waiting for a reply.
		if (requestID == -1){
			notifyError(-3);
		}
	}

	void notifyError(int errorCode){
		if (resultListener != null){
			resultListener.onError(errorCode);
		}
	}

	void notifyHosts( ArrayList<NetworkAddress> addresses){
		if (resultListener != null){
			resultListener.onHostsResult(addresses);
		}
	}

	public interface OnQueryResultListener {
		public void onError(int errorCode);

		public void onHostsResult( ArrayList<NetworkAddress> addresses);
	}
}
