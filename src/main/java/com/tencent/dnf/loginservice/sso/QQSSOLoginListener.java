/*
 * Receives the asynchronous results of the wlogin SDK requests started by QQSSOService and routes
 * each one to whichever listener that service currently holds in its fields. Password and
 * passwordless ticket results update the application Session and the shared NetworkEngine before
 * reporting success through ssoListener. Picture-code, verify-code and close-code events go to the
 * image, verify and close listeners. Every callback checks its listener for null and drops the
 * event when it is absent, so the listener set by the latest QQSSOService call receives the
 * result.
 */
package com.tencent.dnf.loginservice.sso;

import com.tencent.common.log.TLog;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.loginservice.ticket.QQTicket;
import com.tencent.qt.base.net.NetworkEngine;

import java.util.List;

import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginListener;
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;

class QQSSOLoginListener extends WtloginListener {
	/**
	 * The listeners are read from the service at callback time rather than copied, so a listener
	 * replaced after a request still receives that request's result.
	 */
	final QQSSOService service;
	QQSSOLoginListener(QQSSOService service) {
		this.service = service;
	}
	
	@Override
	public void OnCheckPictureAndGetSt(String account, byte[] bufSig,
			WUserSigInfo userSig, int ret, ErrMsg errMsg) {
		TLog.info("Login.QQSSOService", "OnCheckPictureAndGetSt ret = " + ret);
		// On ret 2 a fresh picture is fetched for the same account and handed on with uin 0 and no
		// signature; any other ret passes no picture.
		if (ret == 2) {
			if (service.imageCodeListener != null) {
				byte[] data;
				data = service.loginHelper.GetPictureData(account);
				service.imageCodeListener.onVerifyCodeImage(ret, data, 0, null, errMsg.b());
			}
		} else {
			if (service.imageCodeListener != null) {
				long qq = 0;
				// The uin is filled only on ret 0, and only if GetBasicUserInfo succeeds;
				// otherwise the listener gets 0.
				if( ret == 0 )
				{
					WloginSimpleInfo basicUserInfo = new WloginSimpleInfo();
					if (service.loginHelper.GetBasicUserInfo(account, basicUserInfo)) {
						qq = basicUserInfo._uin;
					}
				}
				service.imageCodeListener.onVerifyCodeImage(ret, null, qq, userSig, errMsg.b());
			}
		}
	}
	@Override
	public void OnGetStWithPasswd(String account, long dwSrcAppid,
			int subAppId, long mainSigMap, String tmp_account,
			WUserSigInfo userSig, int ret, ErrMsg errMsg) {
		TLog.info("Login.QQSSOService", "OnGetStWithPasswd ret = " + ret);
		switch (ret) {
		case 0:
			TLog.info("Login.QQSSOService", "登录成功 listener is null ? " + (service.ssoListener == null));
			// When ssoListener is null, the session and network engine are also left untouched,
			// not only the callback skipped.
			if (service.ssoListener != null) {
				// account must be a decimal number, since Long.parseLong throws on anything else,
				// including an empty string.
				long uin = Long.parseLong(account);
				Session session = TApplication.getSession(service.context);
				// The session is updated first because the following onLogin call reads its key
				// and signature back from it.
				session.setUinAndTicket(Long.parseLong(account), new QQTicket(userSig));
				NetworkEngine.shareEngine().onLogin(uin, session.getQqKey(), session.getQqSig());			
				service.ssoListener.onSuccess(uin);
			}
			break;
		default:
			if (service.ssoListener != null)
			{
				// errMsg may be null here, in which case the failure carries no message.
				if (errMsg != null) {
					service.ssoListener.onFailure(ret, errMsg.b());
				} else
					service.ssoListener.onFailure(ret, null);
			}
			break;
		}
		
	}

	@Override
	public void OnGetStWithoutPasswd(String account, long dwSrcAppid,
			long dwDstAppid, int subDstAppId, long mainSigMap,
			WUserSigInfo userSig, int ret, ErrMsg errMsg) {
		TLog.info("Login.QQSSOService", "OnGetStWithoutPasswd ret = " + ret);
		if (ret == 0) {
			if (service.ssoListener != null) {
				long uin = Long.parseLong(account);
				Session session = TApplication.getSession(service.context);
				session.setUinAndTicket(Long.parseLong(account), new QQTicket(userSig));
				NetworkEngine.shareEngine().onLogin(uin, session.getQqKey(), session.getQqSig());			
				service.ssoListener.onSuccess(uin);
			}
		} else if (ret == 15) {
			if (service.ssoListener != null)
				service.ssoListener.onFailure(ret, "票据过期，请重新登录");
		} else {
			if (service.ssoListener != null)
			{
				if (errMsg != null) {
					service.ssoListener.onFailure(ret, errMsg.b());
				}
				else
					service.ssoListener.onFailure(ret, null);
			}
		}
	}

	@Override
	public void OnRefreshPictureData(String account, WUserSigInfo userSig,
			byte[] codeData, int ret, ErrMsg errMsg) {
		// ret and errMsg are ignored; only the new picture bytes are passed on.
		if (service.imageCodeListener != null)
			service.imageCodeListener.onRefreshCodeImage(codeData);
	}

	@Override
	public void OnVerifyCode(String account, byte[] bufSig, long imgFormat,
			List<byte[]> listDST, WUserSigInfo userSig, byte[] bufDST,
			int regetCodeCmd) {
		// Verify-code and close-code events are forwarded with all arguments unchanged.
		if (service.verifyCodeListener  != null)
			service.verifyCodeListener.onVerifyCode(account, bufSig, imgFormat, listDST, userSig, bufDST, regetCodeCmd);
	}
	@Override
	public void OnCloseCode(String account, byte[] bufSig, long imgFormat,
			WUserSigInfo userSig, byte[] bufDST, int regetCodeCmd) {
		if (service.closeCodeListener != null)
			service.closeCodeListener.onCloseCode(account, bufSig, imgFormat, userSig, bufDST, regetCodeCmd);
	}
}
