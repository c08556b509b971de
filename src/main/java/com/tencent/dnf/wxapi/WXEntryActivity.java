/*
 * Reads message extInfo that has no scheme as a query string and takes its "intent" parameter.
 * fixUrl turns that value into a qtpage URL, and a valid one is passed to LaunchActivity as a
 * pending intent.
 */
package com.tencent.dnf.wxapi;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.dnf.login.LaunchActivity;
import com.tencent.oneshare.wxapi.WXEntryActivityBase;

public class WXEntryActivity extends WXEntryActivityBase
{
	@Override
	protected Class<?> getLaunchActivityClass()
	{
		return null;
	}
	
	@Override
	protected Class<?> getMainActivityClass()
	{
		return null;
	}
	
	@Override
	protected void issueMsg(ShowMsgArg showMsgArg)
	{
		String extInfo = showMsgArg.extInfo;
		TLog.log("appdev|WXEntryActivity", String.format("[issueMsg] extInfo = %s", extInfo));
		if (extInfo == null)
		{
			// Null becomes empty so that Uri.parse and contains receive a string.
			extInfo = "";
		}
		Uri uri = Uri.parse(extInfo);
		// ext info without a scheme is treated as a query string carrying an "intent" link
		if (uri.getScheme() == null && !extInfo.contains("?") && processIntent(Uri.parse(String.format("any://any?%s", extInfo))))
		{
			return;
		}
	}

	public static String replaceOldPageSchema(String url)
	{
		if (!TextUtils.isEmpty(url) && url.startsWith("qt_page"))
		{
			url = url.replace("qt_page", "qtpage");
		}
		return url;
	}

	public static String fixUrl(String url)
	{
		if (!TextUtils.isEmpty(url))
		{
			url = replaceOldPageSchema(url);
			Uri uri = Uri.parse(url);		
			// Any other scheme, such as "http", makes fixUrl return null.
			if ("qtpage".equals(uri.getScheme()))
			{
				return url;
			}
		}
		return null;
	}
	
	private boolean processIntent(Uri uri)
	{
		String intentText = uri.getQueryParameter("intent");
		TLog.log("appdev|WXEntryActivity", String.format("[processIntent] intentText = %s", intentText));
		if (!TextUtils.isEmpty(intentText))
		{
			String fixedUrl = fixUrl(intentText);
			if (!TextUtils.isEmpty(fixedUrl))
			{
				LaunchActivity.launchWithPendingIntent(this, fixedUrl);
			}
			// True only when the intent text resolved to a qtpage URL.
			return fixedUrl != null;
		}
		return false;
	}
}
