/*
 * Exchanges the session signature for a TGP ticket. requestTgpKey keeps stKey and sends an
 * AuthTokenReq on channel type 3, with the reply routed to QQAuthHandler, built with this
 * instance. Results reach the listener through notifyTicket or notifyStatus.
 */
package com.tencent.dnf.loginservice;

import com.tencent.common.beacon.BeaconHelper;
import com.tencent.common.log.TLog;
import com.tencent.dnf.loginservice.ticket.TGPTicket;
import com.tencent.protocol.authsvr.AccountType;
import com.tencent.protocol.authsvr.AuthTokenReq;
import com.tencent.protocol.authsvr.authsvr_cmd_types;
import com.tencent.protocol.authsvr.authsvr_subcmd_types;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.NetworkEngine;

import oicq.wlogin_sdk.tools.cryptor;

import okio.ByteString;

public class QQAuthorizer {

	/**
	 * Statuses passed to onAuthorizeError; each constant carries a negative code.
	 */
	public static enum AuthStatus {
		ERROR_UNKNOW(-1),
		ERROR_NETWORK(-2),
		ERROR_SERVER(-3),
		ERROR_INVAILED_TICKET(-4),
		TIMEOUT(-5);

		private int errorCode;

		private AuthStatus(int code) {
			errorCode = code;
		}
	}

	public static interface OnAuthorizeListener {
		public void onAuthorizeSuccess(TGPTicket ticket);

		public void onAuthorizeError(AuthStatus status);
	}

	private OnAuthorizeListener authListener;

	private MessageHandler tokenHandler = new QQAuthHandler(this);
	private byte[] stKey;

	public void setAuthListener(OnAuthorizeListener listener) {
		this.authListener = listener;
	}

	/**
	 * Runs cryptor.b over the whole buffer with the stKey kept by the latest requestTgpKey; before
	 * any request that key is null.
	 */
	protected byte[] decryptQtKey(byte[] qtAuth) {

		byte[] qtKey = cryptor.b(qtAuth, 0, qtAuth.length, stKey);

		TLog.i("QQAuthorizer", "in decryptQTKey");

		return qtKey;

	}

	public boolean requestTgpKey(String uin, byte[] stSig, byte[] stKey) {

		// Stored before the stSig check, so it is replaced even when the method returns false.
		this.stKey = stKey;

		if (stSig == null) {
			TLog.e("QQAuthorizer", "requestTGPKeyFromQQ failed as stSig is null");
			return false;
		}

		AuthTokenReq.Builder builder = new AuthTokenReq.Builder();
		builder.account_name(ByteString.encodeUtf8(uin));
		builder.account_type(AccountType.AccountType_QQ.getValue());
		builder.client_type(701);
		builder.areaid(1);
		builder.st_type(0x2BD);
		builder.openappid(200001L);
		builder.st_buf(ByteString.of(stSig, 0, stSig.length));
		builder.mcode(ByteString.encodeUtf8(BeaconHelper.getQimei()));

		byte[] data = builder.build().toByteArray();

		int seq = NetworkEngine.shareEngine().sendRequest(3,
				authsvr_cmd_types.CMD_AUTHSVR.getValue(),
				authsvr_subcmd_types.SUBCMD_AUTH_TOKEN.getValue(), data,
				tokenHandler);

		// -1 is treated as a failed send. No listener callback follows, so authorizeQQ waits out
		// its timeout.
		if (seq == -1) {
			TLog.e("QQAuthorizer", "Send authorizer cmd fail");
			return false;
		}
		return true;
	}



	/**
	 * Only error statuses go through here; success goes through notifyTicket.
	 */
	void notifyStatus(AuthStatus status) {
		if (authListener != null) {
			authListener.onAuthorizeError(status);
		}
	}

	void notifyTicket(TGPTicket ticket) {
		if (authListener != null) {
			authListener.onAuthorizeSuccess(ticket);
		}
	}

}
