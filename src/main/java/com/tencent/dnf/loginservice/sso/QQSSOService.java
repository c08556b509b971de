/*
 * Wraps a WtloginHelper to start login and picture-code requests whose outcomes arrive later
 * through QQSSOLoginListener. Each request method first stores the caller's listener in a field,
 * then fills a WUserSigInfo with cookieDomains and calls the helper. The listener class reads
 * these fields when the SDK calls back, so a later request replaces the listener of an earlier one
 * that is still pending. For the login methods, any synchronous return code other than -1001 is
 * reported straight away as a failure through the same listener.
 */
package com.tencent.dnf.loginservice.sso;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.common.log.TLog;

import java.util.List;

import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WloginLastLoginInfo;
import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.request.WtloginListener;
import oicq.wlogin_sdk.tools.util;

public class QQSSOService extends SSOService {
	Context context;
	/**
	 * Built in the field initializer before the constructor body runs; it only keeps the reference
	 * and reads the service's fields at callback time.
	 */
	WtloginListener wtloginListener = new QQSSOLoginListener(this);
	WtloginHelper loginHelper;
	OnImageCodeListener imageCodeListener;
	OnVerifyCodeListener verifyCodeListener;
	OnCloseCodeListener closeCodeListener;
	/**
	 * Public and not final, so a change affects every later ticket request from any instance.
	 */
	public static int loginFlags = 0x101080;
	public static final String[] cookieDomains = {"tgp.qq.com", "game.qq.com", "qt.qq.com", "lol.qq.com", "buluo.qq.com"};
	public QQSSOService(Context ctx) {
		context = ctx;
		loginHelper = new WtloginHelper(ctx);
		// These SDK log settings are static fields, so they apply across the process and not just
		// to this helper.
		util.LOG_LEVEL = 1;
		util.LOGCAT_OUT = true;
		// Registering the listener here routes every callback of this helper through
		// QQSSOLoginListener.
		loginHelper.SetListener(wtloginListener);
		loginHelper.SetImgType(4);
	}

	public interface OnImageCodeListener
	{
		public void onVerifyCodeImage(int ret, byte[] codeData, long uin, WUserSigInfo sig, String errmsg);
		public void onRefreshCodeImage(byte[] codeData);
	};
	public interface OnVerifyCodeListener
	{
		public void onVerifyCode(String account, byte[] bufSig12, long imgFormat, List<byte[]> listDST, WUserSigInfo userSig, byte[] bufDST, int regetCodeCmd);
	};

	public interface OnCloseCodeListener
	{
		public void onCloseCode(String account, byte[] bufSig12, long imgFormat, WUserSigInfo userSig, byte[] bufDST, int regetCodeCmd);
	};

	public Intent createQloginIntent() {
		return loginHelper.PrepareQloginIntent(0x1000B01, 1, "1");
	}
	
	public WUserSigInfo resolveSigInfo(Intent intent) {
		WUserSigInfo info =  loginHelper.ResolveQloginIntent(intent);
		// A result without a uin is treated like no result, so callers only ever see null or an
		// object with a non-empty uin.
		if (info == null || TextUtils.isEmpty(info.uin))
			return null;
		else
			return info;
	}
	
	public String getLastLoginAccount() {
		WloginLastLoginInfo info = loginHelper.GetLastLoginInfo();
		if (info == null)
			return null;
		else
			return info.mAccount;
	}
	
	public void clearAllLoginData() {
		// The loop stops only when GetLastLoginInfo returns null, so each ClearUserLoginData call
		// must remove the account it was given from what GetLastLoginInfo reports.
		while (true)
		{
			WloginLastLoginInfo info = loginHelper.GetLastLoginInfo();
			if (info == null)
				return;
			loginHelper.ClearUserLoginData(info.mAccount, 0x1000B01);
		}
	}
	
	public boolean needPasswordLogin(String account) {
		return loginHelper.IsNeedLoginWithPasswd(account, 0x1000B01);
	}
	
	public void checkPictureCode(String account, byte[] sigCode, OnImageCodeListener listener) {
		imageCodeListener = listener;
		WUserSigInfo userSig = new WUserSigInfo() ;
		for (String domain : cookieDomains) {
			userSig._domains.add(domain);
		}
		
		// ret is only logged; the outcome reaches imageCodeListener through
		// OnCheckPictureAndGetSt.
		int ret = loginHelper.CheckPictureAndGetSt(account, sigCode, userSig);
		TLog.info("Login.QQSSOService", "checkPictureAndGetSt ret = " + ret);
	}
	
	public void refreshPictureCode(String account, OnImageCodeListener listener) {
		imageCodeListener = listener;
		WUserSigInfo userSig = new WUserSigInfo() ;
		for (String domain : cookieDomains) {
			userSig._domains.add(domain);
		}
		loginHelper.RefreshPictureData(account, userSig);
	}
	
	public byte[] getPictureData(String account) {
		return loginHelper.GetPictureData(account);
	}
	
	SSOServiceListener ssoListener;
	public void loginWithQuickSigInfo(WUserSigInfo userSigInfo, SSOServiceListener listener) {
		ssoListener = listener;
		String account = userSigInfo.uin;
		// An empty uin fails at once with code -1 and no SDK call is made.
		if (TextUtils.isEmpty(account))
		{
			if (ssoListener != null) {
				ssoListener.onFailure(-1, "没有账号");
			}
			return;
		}
		WUserSigInfo userSig = userSigInfo;
		
		if (userSig != null) {
			// Domains are added to the caller's own object rather than to a fresh one.
			for (String domain : cookieDomains) {
				userSig._domains.add(domain);
			}
		}
		
		int ret;
		ret = loginHelper.GetStWithPasswd(account, 0x1000B01, 1, loginFlags, "", userSig);
		// Only -1001 leaves the result to the listener callbacks; any other value is reported here
		// at once with a fixed message.
		if (ret != -1001)
		{
			if (ssoListener != null)
			{
				ssoListener.onFailure(ret, "输入参数有误");
			}
		}
		Log.v("Login.QQSSOService", "sso loginWithQuickSigInfo ret = " + ret);
	}
	
	public void loginWithoutPassword(String account, SSOServiceListener listener) {
		ssoListener = listener;
		WUserSigInfo userSig = new WUserSigInfo() ;
		for (String domain : cookieDomains) {
			userSig._domains.add(domain);
		}
		int ret;
		// If a password is needed, no request is sent and ret -1 is reported below as
		// onFailure(-1, ...).
		if (loginHelper.IsNeedLoginWithPasswd(account, 0x1000B01))
		{
			ret = -1;
		}
		else
			ret = loginHelper.GetStWithoutPasswd(account, 0x1000B01, 0x1000B01, 1, loginFlags, userSig);
		if (ret != -1001)
		{
			if (ssoListener != null)
			{
				ssoListener.onFailure(ret, "输入参数有误");
			}
		}
		Log.v("Login.QQSSOService", "sso loginWithoutPassword ret = " + ret);
	}

	public void loginWithPassword(String account, String password, SSOServiceListener listener) {
		ssoListener = listener;
		WUserSigInfo userSig = new WUserSigInfo() ;
		for (String domain : cookieDomains) {
			userSig._domains.add(domain);
		}
		int ret;
		// The password is used only when the helper says one is needed; otherwise the passwordless
		// request is made and password is ignored.
		if (loginHelper.IsNeedLoginWithPasswd(account, 0x1000B01))
		{
			ret = loginHelper.GetStWithPasswd(account, 0x1000B01, 1, loginFlags, password, userSig);
		}
		else
			ret = loginHelper.GetStWithoutPasswd(account, 0x1000B01, 0x1000B01, 1, loginFlags, userSig);
		if (ret != -1001)
		{
			if (ssoListener != null)
			{
				ssoListener.onFailure(ret, "输入参数有误");
			}
		}
		Log.v("Login.QQSSOService", "sso login ret = " + ret);
		
	}
}
