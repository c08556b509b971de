/*
 * Stand-in for the share SDK's WeChat entry screen (com.tencent.oneshare.wxapi.WXEntryActivityBase),
 * outside code: WeChat opens it to hand a message back to the app. With no WeChat to talk to, an
 * intent carrying the string extra "extInfo" is handed to issueMsg; the screen then closes.
 */
package com.tencent.oneshare.wxapi;

import android.app.Activity;
import android.os.Bundle;

public abstract class WXEntryActivityBase extends Activity {

	/** A message WeChat asks the app to show. */
	public static class ShowMsgArg {
		/** The extra info the app put in the message it shared. */
		public String extInfo;
	}

	protected abstract Class<?> getLaunchActivityClass();

	protected abstract Class<?> getMainActivityClass();

	protected abstract void issueMsg(ShowMsgArg showMsgArg);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent() != null && getIntent().hasExtra("extInfo")) {
			ShowMsgArg arg = new ShowMsgArg();
			arg.extInfo = getIntent().getStringExtra("extInfo");
			issueMsg(arg);
		}
		finish();
	}
}
