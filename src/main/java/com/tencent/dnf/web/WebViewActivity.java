package com.tencent.dnf.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.tencent.common.base.title.QTImageButton;
import com.tencent.common.log.TLog;
import com.tencent.common.util.SafeIntent;
import com.tencent.dnf.R;
import com.tencent.dnf.components.preference.NavigationBarActivity;
import com.tencent.dnf.util.DebugConfig;
import com.tencent.dnf.web.opensdk.DefaultConfigDispatch;
import com.tencent.dnf.web.opensdk.DefaultShareAction;
import com.tencent.dnf.web.opensdk.IntentDispatch;
import com.tencent.dnf.web.opensdk.ShareDispatch;
import com.tencent.dnf.web.opensdk.VideoDispatch;

public class WebViewActivity extends NavigationBarActivity {

	public static final String tag = "WebViewActivity";

	QTImageButton shareButton;

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing WebViewActivity in the task;
	 * with the standard launch mode, that instance is itself recreated with the new extras.
	 */
	public static void launch(Context context, String url) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	public static void launch(Context context, String url, String title) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	String url;
	private BaseWebChromeClient chromeClient;
	protected BaseWebViewClient webViewClient;
	protected WebView webView;
	private String title;
	private ProgressBar progressBar;

	@Override
	protected void onCreate() {
		super.onCreate();
        // The helper is given the application's window manager, not this activity's, before any
        // WebView is set up.
        Context applicationContext = getApplicationContext();
        if(applicationContext != null){
            WebViewHelper.injectWindowManager((WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE));
        }
		String intentUrl = SafeIntent.getStringExtra(getIntent(), "url");
		title = SafeIntent.getStringExtra(getIntent(), "title");
		// Each early exit returns because finish does not end onCreate.
		if (TextUtils.isEmpty(intentUrl)) {
			finish();
			return;
		}
		// Local files are never opened here
		if (intentUrl.startsWith("file://")) {
			finish();
			return;
		}
		// Without a title extra, PageProgressListener fills the title in later from the page.
		if (!TextUtils.isEmpty(title)) {
			setTitle(title);
		}
		TLog.log(tag, "url = " + intentUrl);
		url = intentUrl;
		progressBar = (ProgressBar) findViewById(R.id.webview_progressbar);
		webView = (WebView) findViewById(R.id.webview);
		WebViewHelper.setupWebView(webView);
		// This is the inner WebViewClient class below, not android.webkit.WebViewClient.
		webViewClient = new WebViewClient(activity);
		chromeClient = new BaseWebChromeClient();
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(chromeClient);
		// A single listener receives the callbacks of both clients, so progress and title handling
		// stay in one place.
		WebClientListener pageListener = new PageProgressListener();
		webViewClient.addListener(pageListener);
		chromeClient.setListener(pageListener);
		// The order matters: clearing after the sync would remove the cookies just synced.
		WebViewHelper.clearCookies(activity);
		WebViewHelper.syncQqCookies(activity);
		// The address is logged before this rewrite, so the log can show a different address from
		// the one loaded.
		url = DebugConfig.rewriteUrl(url);
		webView.loadUrl(url);
	}

	@Override
	public void onResume() {
		super.onResume();
		WebViewHelper.resumeWebView(webView);
	}

	@Override
	public void onPause() {
		super.onPause();
		WebViewHelper.pauseWebView(webView);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webViewClient != null) {
			webViewClient.dismissProgress();
		}
		if (chromeClient != null) {
			chromeClient.onHideCustomView();
		}
		WebViewHelper.destroyWebView(webView);
	}

	/**
	 * Shows the progress bar at 0 when a page starts and hides it when the page finishes. It sets
	 * the title from the page only when no title extra was given.
	 */
	class PageProgressListener implements WebClientListener {
		@Override
		public void onPageStarted(String url) {
			progressBar.setVisibility(View.VISIBLE);

			progressBar.setProgress(0);
		}

		@Override
		public void onProgressChanged(int newProgress) {
			progressBar.setProgress(newProgress);
		}

		@Override
		public void onPageFinished2(String url) {
			progressBar.setVisibility(View.GONE);
			if (TextUtils.isEmpty(title)) {
				setTitle(webView.getTitle());
			}
		}

		@Override
		public void onLoadFailed() {
			
		}

		@Override
		public void onReceivedTitle(String title) {
			// WebViewActivity.this.title is the title extra, which the parameter shadows here.
			if (TextUtils.isEmpty(WebViewActivity.this.title)) {
				setTitle(title);
			}
		}
	}

	@Override
	protected void onNavigationBarCreated() {
		super.onNavigationBarCreated();
		// The bar's back button uses its own listener, while the hardware back key is handled in
		// onKeyDown.
		enableBackBarButton(new WebViewBackClickListener(this));
		shareButton = enableShareBarButton(null);
		shareButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the WebView's history first; the default handling runs only when no
		// history is left.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Routes the links a page opens through the opensdk dispatchers and receives the page
	 * configuration after each load.
	 */
	public class WebViewClient extends BaseWebViewClient implements DefaultConfigDispatch.OnConfigListener {
		final WebViewActivity activity = WebViewActivity.this;
		VideoDispatch videoDispatch = new VideoDispatch(WebViewActivity.this);
		ShareDispatch shareDispatch = new DefaultShareAction(WebViewActivity.this);
		DefaultConfigDispatch configDispatch = new DefaultConfigDispatch();
		IntentDispatch intentDispatch = new IntentDispatch(WebViewActivity.this);

		public WebViewClient(Activity activity) {
			super(activity);
			configDispatch.setOnConfigListener(this);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Uri uri = Uri.parse(url);
			return configDispatch.handleUri(view, uri) || shareDispatch.handleUri(view, uri) ||
					videoDispatch.handleUri(view, uri) || intentDispatch.dispatchUrl(view, url)
					|| super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// The page configuration is read after each finished load, and the results come back
			// through the OnConfigListener methods below.
			configDispatch.loadConfigInfo(view);
		}

		@Override
		public void onTitle(String title) {
		}

		@Override
		public void onArticleInfo(long commentId, String text) {
		}

		@Override
		public void onShareConfig(DefaultConfigDispatch.ShareType shareType, boolean wechat, boolean moment, boolean qzone) {
			// Reveals the share button hidden in onNavigationBarCreated. The listener takes
			// wechat, qzone, moment, which differs from the order of this method's parameters.
			shareButton.setVisibility(View.VISIBLE);
			shareButton.setOnClickListener(new WebViewShareClickListener(this, wechat, qzone, moment));
		}
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_webview;
	}

}
