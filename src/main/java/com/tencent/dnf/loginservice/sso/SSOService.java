/*
 * Declares the callback through which login services report success with a uin or failure with a
 * code and message.
 */
package com.tencent.dnf.loginservice.sso;

public abstract class SSOService {
	public interface SSOServiceListener {
		void onSuccess(long uin);
		void onFailure(int errorCode, String msg);
	}
}
