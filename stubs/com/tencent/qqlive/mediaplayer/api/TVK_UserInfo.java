/*
 * Stand-in for the video SDK's viewer (com.tencent.qqlive.mediaplayer.api.TVK_UserInfo), outside
 * code.
 */
package com.tencent.qqlive.mediaplayer.api;

public class TVK_UserInfo {
	String loginCookie;
	String uin;

	public void setLoginCookie(String cookie) {
		loginCookie = cookie;
	}

	public void setUin(String uin) {
		this.uin = uin;
	}
}
