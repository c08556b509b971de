/*
 * Stand-in for the QQ sign-in SDK's last sign-in record
 * (oicq.wlogin_sdk.request.WloginLastLoginInfo), outside code.
 */
package oicq.wlogin_sdk.request;

public class WloginLastLoginInfo {
	/** The QQ number last signed in, as text. */
	public String mAccount;

	WloginLastLoginInfo(String account) {
		mAccount = account;
	}
}
