/*
 * Event types for the login flow. KickOutEvent and ProxySuccessEvent are posted through
 * NotificationCenter; only SSOSuccessEvent and KickOutEvent carry data.
 */
package com.tencent.dnf.loginservice;

public class LoginEvent {

	public static class SSOSuccessEvent {
		public String account;
	}

	public static class SSOFailEvent {
	}

	public static class ProxySuccessEvent {
	}

	public static class KickOutEvent {
		public KickOutEvent(String reason) {
			this.reason = reason;
		}

		public String reason;
	}

	public static class LogoutEvent{

	}

}
