/*
 * Turns push SDK events into app actions. processCommandPush filters incoming text pushes, shows a
 * notification for push_bid 1 and reports every parsed push. buildBundleFromClickedResult turns a
 * clicked push's custom JSON into Bundle extras. The session id (uin) gates both paths: it must be
 * non-zero, and for clicks it must also match any uin carried in the push's intent.
 */
package com.tencent.dnf.app.xinge;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.tencent.common.log.TLog;
import com.tencent.common.mta.MtaHelper;
import com.tencent.component.ComponentContext;
import com.tencent.dnf.R;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.base.AppConfig;
import com.tencent.dnf.login.LaunchActivity;

import java.net.URLEncoder;
import java.util.Properties;

import org.json.JSONObject;

public class PushManager {
	
	/**
	 * Decoded once, when the class loads, from the application resources. Every notification
	 * shares it as the large icon, so ComponentContext must hold a context before this class is
	 * first used.
	 */
	private static Bitmap logoBitmap = BitmapFactory.decodeResource(ComponentContext.getContext().getResources(), R.drawable.app_logo);
	
	/**
	 * Always returns a non-null Bundle. It stays empty when the result is null, the session id is
	 * 0, the intent's uin differs from the session, or the custom content is not valid JSON.
	 */
	public static Bundle buildBundleFromClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {
		Bundle bundle = new Bundle();
		if (xgPushClickedResult == null) {
			TLog.error("PushManager", "bundleFromXGPushClickedResult failed:result=null");
		} else {
			long uin = TApplication.getSession(context).getSessionId();
			if (uin == 0) {
				TLog.error("PushManager", "bundleFromXGPushClickedResult failed:uin=0");
			} else {
				try {
					String str_custom = xgPushClickedResult.getCustomContent();
					JSONObject obj = new JSONObject(str_custom);
					String intent = getJsonString(obj, "intent");
					// For example, an intent with query uin=123 while the session id is 456 is
					// rejected, and the caller gets an empty bundle.
					if(isUinMismatch(uin,intent)){
						TLog.error("PushManager", "bundleFromXGPushClickedResult failed:uin=" + uin + " intent=" + intent);
					}else{
						// getJsonString returns null for absent keys, so these extras may be null
						// while from_push_key is still true.
						String url = getJsonString(obj, "url");
						String isAct = getJsonString(obj, "is_act");
						bundle.putString("pending_intent_src_url", url);
						bundle.putString("pending_intent_src_url_is_act", isAct);
						bundle.putString("pending_intent_src_intent", intent);
						bundle.putBoolean("from_push_key", true);
					}
				} catch (Exception e) {
					TLog.printStackTrace(e);
				}
			}
		}
		return bundle;
	}
	
	/**
	 * The checks run in order: a null message, then no session, then pushes disabled in AppConfig,
	 * then empty custom content. The first check that fails ends processing, so nothing is shown
	 * or reported.
	 */
	public static void processCommandPush(Context context, XGPushTextMessage xgPushTextMessage) {
		if (xgPushTextMessage == null) {
			TLog.error("PushManager", "processXGCommandPush failed:uin=null");
		} else if (TApplication.getSession(context).getSessionId() == 0l) {
			TLog.error("PushManager", "processXGCommandPush failed:uin=0");
		} else if (!AppConfig.receiveXgPush) {
			TLog.warn("PushManager", "processXGCommandPush failed:receive_xg_push=false");
		} else {  // 处理推送消息
			String customContent = xgPushTextMessage.getCustomContent();
			if(!TextUtils.isEmpty(customContent)){
				try {
					JSONObject obj = new JSONObject(customContent);
					// getInt throws when push_bid is missing. The catch below then skips both the
					// notification and the report.
					int pushBid = obj.getInt("push_bid");
					if (pushBid == 1) {
						// All three keys are required. If any is missing, getString throws and the
						// push is neither shown nor reported.
						String url = obj.getString("url");
						String title = obj.getString("title");
						String commentId = obj.getString("comment_id");
						TLog.error("PushManager", "\ufffd\u0575\ufffddnf\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd,url=" + url + " title=" + title +" commentid="+commentId);
						showNotification(context, xgPushTextMessage.getTitle(), xgPushTextMessage.getContent(), url, title, commentId);
					}
					// Runs for every parsed push_bid, including values that show no notification.
					reportReceivedPush(pushBid);
				} catch (Exception e) {
					TLog.printStackTrace(e);
				}
			}
		}
	}
	
	/**
	 * Reads the uin from the application-wide session, not from the caller's context, and sends OS
	 * version, device model and a fixed app version with it.
	 */
	private static void reportReceivedPush(int msgType) {
		Properties props = new Properties();
		props.setProperty("uin", ""+TApplication.getSession(TApplication.getInstance()).getSessionId()+"");
		props.setProperty("msgType", msgType + "");
		props.setProperty("osVersion", Build.VERSION.RELEASE);
		props.setProperty("deviceType", Build.MODEL);
		props.setProperty("appVersion", 1 + "");
		MtaHelper.reportEvent("receive_push_message", props);
	}
	
	/**
	 * Returns null for a null object, an empty key, an absent key, or any error while reading the
	 * value.
	 */
	private static String getJsonString(JSONObject json, String key) {
		String result = null;
		try {
			if (json != null && !TextUtils.isEmpty(key) && json.has(key)) {
				result = json.getString(key);
			}
		} catch (Throwable t) {
			TLog.printStackTrace(t);
		}
		return result;
	}
	
	/**
	 * A mismatch is reported only when the intent carries a numeric uin that differs from the
	 * session. A missing or empty param, or a parse failure such as uin=abc, returns false.
	 */
	private static boolean isUinMismatch(long uin,String intent){
		try {
			Uri uri = Uri.parse(intent);
			String param = uri.getQueryParameter("uin");
			if(!TextUtils.isEmpty(param)){
				long param_uin = Long.parseLong(param);
				return (param_uin != uin);
			}
		} catch (Exception e) {
			TLog.printStackTrace(e);
		}
		return false;
	}
	
	/**
	 * Builds an auto-cancelling notification. Tapping it opens the page LaunchActivity builds from
	 * a qtpage intent string, which carries the URL, name and comment id.
	 */
	public static void showNotification(Context context, String title, String body, String url, String name,String commentId) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context).
				setSmallIcon(R.drawable.app_logo).
				setContentTitle(title).
				setContentText(body);
		builder.setTicker(title);
		builder.setLargeIcon(logoBitmap);
		builder.setAutoCancel(true);
		// 注册通知点击后打开的页面
		String intent = "qtpage://main?action=dnf_huodong_sub"
				+ "&uri_huodong_url=" + URLEncoder.encode(url)
				+ "&uri_huodong_name=" + URLEncoder.encode(name)
				+ "&uri_huodong_comment_id=" + URLEncoder.encode(commentId);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
		// with those of the latest push.
		builder.setContentIntent(PendingIntent.getActivity(context,0, LaunchActivity.createPendingIntent(context,intent),PendingIntent.FLAG_UPDATE_CURRENT));
		
		NotificationManager manage = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 1 makes each new notification replace the one before it.
		manage.notify(1, builder.build());
	}
	
}
