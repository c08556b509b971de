/*
 * Stand-in for the push SDK's notification click (com.tencent.android.tpush.XGPushClickedResult),
 * outside code.
 */
package com.tencent.android.tpush;

public class XGPushClickedResult {
	private final String customContent;

	XGPushClickedResult(String customContent) {
		this.customContent = customContent;
	}

	/** The JSON payload of the notification clicked. */
	public String getCustomContent() {
		return customContent;
	}

	@Override
	public String toString() {
		return "XGPushClickedResult [customContent=" + customContent + "]";
	}
}
