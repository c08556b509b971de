/*
 * Stand-in for the share SDK's WeChat channel (com.tencent.share.impl.WXShare), outside code.
 */
package com.tencent.share.impl;

import android.content.Context;

import com.tencent.share.OneShareUtils;

public class WXShare {
	private static WXShare instance;

	private WXShare() {
	}

	public static synchronized WXShare getInstance(Context context) {
		if (instance == null) {
			instance = new WXShare();
		}
		return instance;
	}

	/** Whether WeChat is installed. */
	public boolean isInstalled(Context context) {
		return OneShareUtils.isAppInstalled(context, "com.tencent.mm");
	}
}
