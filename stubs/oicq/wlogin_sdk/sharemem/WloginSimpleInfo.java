/*
 * Stand-in for the QQ sign-in SDK's basic user info (oicq.wlogin_sdk.sharemem.WloginSimpleInfo),
 * outside code: filled by WtloginHelper.GetBasicUserInfo.
 */
package oicq.wlogin_sdk.sharemem;

public class WloginSimpleInfo {
	/** The QQ number of the account. */
	public long _uin;
}
