/*
 * Sends the login request to the service proxy on channel type 4, using the credentials stored by
 * init. ConnectorService calls init and then login from onChannelConnected. The reply goes to
 * ProxyLoginHandler, which is built with this instance. Results reach loginListener, which
 * ConnectorProxyListener implements.
 */
package com.tencent.dnf.loginservice;

import com.tencent.common.beacon.BeaconHelper;
import com.tencent.common.log.TLog;
import com.tencent.protocol.serviceproxy.QTLoginReq;
import com.tencent.protocol.serviceproxy.serviceproxy_cmd_types;
import com.tencent.protocol.serviceproxy.serviceproxy_subcmd;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.NetworkEngine;

import okio.ByteString;

public class ProxyAuthorizer {

	private static ProxyAuthorizer instance = null;

	private String uuid;
	private byte[] token;
	private String openId;

	private MessageHandler loginHandler = new ProxyLoginHandler(this);
	private MessageHandler ackHandler = new ProxyLogoutHandler(this);

	/**
	 * Only stores the values; they are not checked until login.
	 */
	public void init(String uuid, byte[] token,String openId) {
		TLog.d("ProxyAuthorizer", "init with:uuid=" + uuid);
		this.uuid = uuid;
		this.token = token;
		this.openId = openId;
	}

	ServiceProxyLoginListener loginListener;

	public void setLoginListener(ServiceProxyLoginListener listener) {
		loginListener = listener;
	}

	/**
	 * Returns false without sending when uuid or token is null or empty, and also when the engine
	 * returns request id -1. True only means the request was sent; the outcome arrives later
	 * through loginHandler.
	 */
	public boolean login() {

		if(this.uuid == null || this.uuid.length() == 0){
			TLog.e("ProxyAuthorizer","ProxyAuthorizer.login failed as uuid is invalid");
			return false;
		}

		if(this.token == null || this.token.length == 0){
			TLog.e("ProxyAuthorizer","ProxyAuthorizer.login failed as token is invalid");
			return false;
		}

		QTLoginReq.Builder builer = new QTLoginReq.Builder();

		builer.openid(ByteString.encodeUtf8(openId));
		builer.uuid(ByteString.encodeUtf8(uuid));
		builer.qt_token(ByteString.of(token, 0, token.length));

		String machineCode = BeaconHelper.getQimei();
		// A null machine code is sent as an empty string rather than passed to encodeUtf8.
		builer.machine_code(ByteString.encodeUtf8(machineCode != null ? machineCode : ""));

		// The token goes out twice: as the qt_token field and as the last argument to
		// sendRequestWithSignature.
		int requestID = NetworkEngine.shareEngine()
				.sendRequestWithSignature(4,
						serviceproxy_cmd_types.CMD_SERVICEPROXY.getValue(),
						serviceproxy_subcmd.SUBCMD_SERVICEPROXY_QTLOGIN_EXT.getValue(),
						builer.build().toByteArray(), null, null, loginHandler, null, 20000,this.token);

		return requestID != -1;
	}


	public static interface ServiceProxyLoginListener {
		public void onLoginResult(int result, String errMsg);

		public void onLogoutResult(int result, String errMsg);
	}
}
