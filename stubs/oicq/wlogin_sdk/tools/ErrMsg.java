/*
 * Stand-in for the QQ sign-in SDK's error message (oicq.wlogin_sdk.tools.ErrMsg), outside code:
 * the text that comes with a sign-in result.
 */
package oicq.wlogin_sdk.tools;

public class ErrMsg {
	private final String message;

	public ErrMsg(String message) {
		this.message = message;
	}

	/** The message text. */
	public String b() {
		return message;
	}
}
