/*
 * Entry screen that routes the user at start-up and gathers the page a link, caller or QQ wants
 * opened afterwards. Each onStart runs handleStartIntents, which turns a deep-link URL, a plain
 * intent text or a QQ-supplied intent on the launch intent into a VIEW Intent stored back under
 * PENDING_INTENT. Each onResume posts message 100 to the handler. checkLoginAndRoute opens
 * QuickLoginActivity for a logout launch, opens the main screen with the launch extras when
 * auto-login is possible, and otherwise posts a delayed runnable. setContentView keeps a
 * global-layout listener attached to the current root view.
 */
package com.tencent.dnf.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.tencent.android.tpush.XGPushManager;
import com.tencent.common.base.QTActivity;
import com.tencent.common.log.TLog;
import com.tencent.common.thread.MainLooper;
import com.tencent.common.thread.ThreadManager;
import com.tencent.common.util.SafeIntent;
import com.tencent.dnf.R;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.app.xinge.PushManager;
import com.tencent.dnf.loginservice.ConnectorService;
import com.tencent.dnf.loginservice.sso.QQSSOService;
import com.tencent.dnf.main.MainExActivity;
import com.tencent.qt.alg.util.AndroidNewApi;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class LaunchActivity extends QTActivity {
	public static final String KEY_INTENT = "intent";
	public static final String KEY_LOGOUT = "key_logout";

	View rootView;

	Handler handler = new LaunchInitHandler(this);

	boolean layoutDone = false;

	ViewTreeObserver.OnGlobalLayoutListener layoutListener = new LaunchLayoutListener(this);

	public static class OnLayoutEvent {

	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing LaunchActivity, and
	 * KEY_LOGOUT makes checkLoginAndRoute skip the auto-login check.
	 */
	public static final void launchWithLogout(Context ctx) {
		Intent intent = new Intent(ctx, LaunchActivity.class);
		intent.putExtra(KEY_LOGOUT, true);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ctx.startActivity(intent);
	}

	public static final String SCHEMA_PAGE = "qtpage";
	public static final String SCHEMA_PAGE_OLD = "qt_page";

	/**
	 * 新闻详情页面地址
	 */
	public static final String URI_PAGE_NEWS_DETAIL = SCHEMA_PAGE + "://news_detail?url=%s";

	/**
	 * 新闻事件
	 */
	public static final String NEWS_TYPE_EVENT = "1";

	public static void launchWithPendingIntent(Context ctx, String plainIntentText) {
		ctx.startActivity(createPendingIntent(ctx, plainIntentText));
	}

	public static Intent createPendingIntent(Context ctx, String plainIntentText) {
		return createPendingIntent(ctx, plainIntentText, -1);
	}

	/**
	 * A flags value of -1 later adds no flags; FLAG_ACTIVITY_NEW_TASK is added for non-Activity
	 * contexts, which Android needs in order to start an activity from them.
	 */
	public static Intent createPendingIntent(Context ctx, String plainIntentText, int flags) {
		Intent intent = new Intent(ctx, LaunchActivity.class);
		if (!(ctx instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra(PENDING_INTENT_FLAGS, flags);
		intent.putExtra(PENDING_INTENT_SRC_INTENT, plainIntentText);
		return intent;
	}

	/**
	 * 直接作为Action为 View 的 Intent 的 URI格式串
	 */
	public static final String PENDING_INTENT_SRC_INTENT = "pending_intent_src_intent";

	/**
	 * 作为跳转到新闻详情页的 URL 参数
	 */
	public static final String PENDING_INTENT_SRC_URL = "pending_intent_src_url";

	/**
	 * 组建而成的 Intent
	 */
	public static final String PENDING_INTENT = "pending_intent";

	public static final String PENDING_INTENT_FLAGS = "pending_intent_flags";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_launch;
	}

	@Override
	protected void onPrepare(Bundle savedInstanceState) {
		super.onPrepare(savedInstanceState);
		QTActivity.setLauncher(true);
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		ThreadManager.execute(new LaunchViewRunnable(this));
	}

	/**
	 * 処理起動パラメータ
	 */
	private void transformPendingIntentParams() {
		// Only a VIEW launch whose data URI has type=requestApp and a url parameter is stored, as
		// PENDING_INTENT_SRC_URL; getQueryParameter has already decoded url once, and that value
		// is what gets stored, while the URLDecoder result is only logged.
		try {
			Intent pendingIntent = getIntent();
			if (pendingIntent == null) {
				return;
			}
			Uri uri = SafeIntent.getData(pendingIntent);
			if (uri == null) {
				return;
			}
			TLog.info(logTag, String.format("[transform2StandPendingIntentParam] uri = %s", uri));
			// 只处理Action为VIEW的启动
			if (!Intent.ACTION_VIEW.equals(pendingIntent.getAction())) {
				return;
			}
			String type = uri.getQueryParameter("type");
			String url = uri.getQueryParameter("url");
			uri.getQueryParameter("is_act");

			if ("requestApp".equals(type) && url != null) {
				// url解码
				String plainIntentText = URLDecoder.decode(url, "UTF-8");
				TLog.info(logTag, String.format("[transform2StandPendingIntentParam] plainIntentText = %s", plainIntentText));
				pendingIntent.putExtra(PENDING_INTENT_SRC_URL, url);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}

		// 处理Push消息
		Bundle bundle = PushManager.buildBundleFromClickedResult(this, XGPushManager.onActivityStarted(this));
		// Merges extras built from the push-click result into the launch intent, so the steps that
		// copy its extras pass them along.
		getIntent().putExtras(bundle);
	}

	/**
	 * 解析QQ客户端传过来的Intent
	 */
	private void parseQQIntent() {
		try {
			Intent qqIntent = getIntent();
			if (qqIntent != null) {
				String qqIntentText = qqIntent.getStringExtra(KEY_INTENT);
				if (qqIntentText != null) {
					// url解码
					String plainIntentText = URLDecoder.decode(qqIntentText, "UTF-8");
					TLog.info(logTag, String.format("[parse2QQIntent] plainIntentText = %s", plainIntentText));
					Intent newIntent = new Intent(Intent.ACTION_VIEW);
					newIntent.setData(Uri.parse(plainIntentText));
					qqIntent.putExtra(PENDING_INTENT, newIntent);
				}
			}
		} catch (final UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	private static Intent createNewsDetailIntent(String srcUrl) {
		if (TextUtils.isEmpty(srcUrl)) {
			return null;
		}

		String uri = "";
		try {
			uri = URLEncoder.encode(srcUrl, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			TLog.printStackTrace(e);
		}

		String url = String.format(URI_PAGE_NEWS_DETAIL, uri);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		return intent;
	}

	/**
	 * 构造待跳转的Intent
	 */
	private Intent buildPendingIntent() {
		Intent finalIntent = null;
		try {
			Intent pendingIntent = getIntent();
			String srcUrl = SafeIntent.getStringExtra(pendingIntent, PENDING_INTENT_SRC_URL);
			// A source URL takes precedence over a plain intent text; with neither, nothing is
			// built and PENDING_INTENT is left as it was.
			if (!TextUtils.isEmpty(srcUrl)) {
				finalIntent = createNewsDetailIntent(srcUrl);
			} else {
				String srcIntent = SafeIntent.getStringExtra(pendingIntent, PENDING_INTENT_SRC_INTENT);
				if (!TextUtils.isEmpty(srcIntent)) {
					finalIntent = new Intent(Intent.ACTION_VIEW);
					finalIntent.setData(Uri.parse(srcIntent));
				}
			}

			if (finalIntent != null) {
				// Copies all launch extras, including PENDING_INTENT_FLAGS, which is then read
				// back from the copy.
				finalIntent.putExtras(pendingIntent);
				int flags = finalIntent.getIntExtra(PENDING_INTENT_FLAGS, -1);
				if (flags != -1) {
					// URI-permission grant bits are stripped before adding, so
					// FLAG_ACTIVITY_NEW_TASK | FLAG_GRANT_READ_URI_PERMISSION adds only
					// FLAG_ACTIVITY_NEW_TASK.
					flags &= ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
							| Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
					finalIntent.addFlags(flags);
				}
				pendingIntent.putExtra(PENDING_INTENT, finalIntent);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return finalIntent;
	}

	/**
	 * Order matters: buildPendingIntent reads the PENDING_INTENT_SRC_URL that
	 * transformPendingIntentParams writes, and parseQQIntent runs last, so its PENDING_INTENT
	 * replaces any stored before it.
	 */
	private void handleStartIntents() {
		transformPendingIntentParams();
		buildPendingIntent();
		parseQQIntent();
	}

	@Override
	public void onStart() {
		super.onStart();
		handleStartIntents();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls, such as the KEY_LOGOUT check, see
		// the newly delivered extras.
		setIntent(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i("LifecycleTracer", "LifecycleTracer LaunchActivity onResume");
		// Removing before sending keeps at most one message 100 queued when onResume runs again
		// before the handler gets to it.
		handler.removeMessages(100);
		handler.obtainMessage(100).sendToTarget();
	}

	final void checkLoginAndRoute() {
		// A logout launch goes straight to QuickLoginActivity without looking at the saved
		// account.
		boolean stay = getIntent().getBooleanExtra(KEY_LOGOUT, false);
		if (stay) {
			QuickLoginActivity.launch(activity);
			return;
		}
		QQSSOService service = ConnectorService.getInstance().getSsoService();
		String lastAccount = service.getLastLoginAccount();
		boolean canAutoLogin = false;
		// Auto-login needs a non-empty last account for which the SSO service reports that no
		// password login is needed.
		if (!TextUtils.isEmpty(lastAccount)) {
			canAutoLogin = !service.needPasswordLogin(lastAccount);
		}
		if (canAutoLogin) {
			try {
				// A non-numeric account makes parseLong throw; the uin is then left unset, but the
				// main screen is still opened.
				long uin = Long.parseLong(lastAccount);
				TApplication.getSession(activity).setUin(uin);
			} catch (Exception ex) {
				// ignore  
			}
			MainExActivity.launch(activity, SafeIntent.getExtras(getIntent()), 0);
		} else {
			final Runnable launchLoginTask = new LaunchQuickLoginRunnable(this);
			// Without auto-login, the quick-login runnable runs on the main looper after 2000 ms.
			MainLooper.getInstance().postDelayed(launchLoginTask, 2 * 1000);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void setContentView(View v) {
		super.setContentView(v);
		// Detaches the listener from the previous root first, so this method does not leave one
		// listener registered on two view trees.
		if (rootView != null) {
			removeOnGlobalLayoutListener(rootView, layoutListener);
		}
		rootView = v;
		if (rootView != null) {
			rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		}
	}

	@SuppressLint("NewApi")
	public static void removeOnGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
		// removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN); older devices need
		// the deprecated name.
		if (!AndroidNewApi.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
			v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
		} else {
			v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
		}
	}
}
