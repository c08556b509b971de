/*
 * Loads the article page for InfoDetailActivity's first tab from the "url" and "seq" arguments.
 * onCreateView styles the empty view by session zone and turns image loading off until the page
 * finishes. It wires InfoDetailClient and a BaseWebChromeClient to one FragmentLoadListener, then
 * loads the page. A Handler-posted timeout shows the empty view and blanks the page if loading
 * runs too long, and a load failure does the same at once. The configuration read after each load
 * publishes the article's comment info under seq and can reveal the activity's share button.
 */
package com.tencent.dnf.web;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.tencent.common.base.FragmentEx;
import com.tencent.common.base.title.QTImageButton;
import com.tencent.common.log.TLog;
import com.tencent.common.notification.NotificationCenter;
import com.tencent.common.util.NetWorkHelper;
import com.tencent.dnf.R;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.app.config.GlobalConfig;
import com.tencent.dnf.app.config.ZoneInfo;
import com.tencent.dnf.games.dnf.EmptyView;
import com.tencent.dnf.util.DebugConfig;
import com.tencent.dnf.web.opensdk.DefaultConfigDispatch;
import com.tencent.dnf.web.opensdk.DefaultShareAction;
import com.tencent.dnf.web.opensdk.IntentDispatch;
import com.tencent.dnf.web.opensdk.ShareDispatch;
import com.tencent.dnf.web.opensdk.VideoDispatch;

public class WebViewFragment extends FragmentEx {
	String url;

	/**
	 * The activity's startTime passed as an argument; it is 0 when absent, and then onArticleInfo
	 * publishes nothing.
	 */
	private long seq;

	WebView webView;
	BaseWebChromeClient chromeClient;
	protected BaseWebViewClient webClient;
	private QTImageButton shareButton;

    ShareDispatch shareDispatch;

	private ProgressBar progressBar;

	/**
	 * Must be called before the page's share configuration arrives, because onShareConfig uses
	 * this button directly.
	 */
	public void setShareButton(QTImageButton shareButton) {
		this.shareButton = shareButton;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Context applicationContext = TApplication.getInstance().getApplicationContext();
        if(applicationContext != null){
            WebViewHelper.injectWindowManager((WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE));
        }
		Bundle arguments = getArguments();
		if (arguments != null) {
			url = arguments.getString("url");
			seq = arguments.getLong("seq", 0);
		}
	}

	/**
	 * Created with the fragment, so it posts to the looper of the thread that built the fragment.
	 */
	Handler handler = new Handler();

	/**
	 * Runs when a started load outlasts its limit: it shows the retry view and replaces the page
	 * with empty HTML. onPageStarted reposts it, and onLoadFailed and onDestroy remove it.
	 */
	Runnable timeoutTask = new Runnable() {

		@Override
		public void run() {
			emptyView.setVisibility(View.VISIBLE);
			webView.loadData("", "text/html", "utf-8");
		}
	};

	EmptyView emptyView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.fragment_info_detail, container, false);
		webView = (WebView) inflate.findViewById(R.id.webview);
		progressBar = (ProgressBar) inflate.findViewById(R.id.webview_progressbar);
		emptyView = (EmptyView) inflate.findViewById(R.id.empty_view);
		// Hidden until a timeout or a load failure.
		emptyView.setVisibility(View.GONE);
		int zoneId = TApplication.getSession(getContext()).getZoneId();

		// GAME_DNF styling is the default; a session zone matching the "lol" key switches the
		// logo, clears the message and changes the game type given to the retry listener.
		EmptyView.GAME_TYPE gameType = EmptyView.GAME_TYPE.GAME_DNF;
		ZoneInfo investZone = GlobalConfig.findZoneByKey("lol");
		if (investZone != null && investZone.id == zoneId) {
			emptyView.setLogoType(EmptyView.LOGO_TYPE.LOGO_LOL_NET_ERROR);
			emptyView.setContent("");
			gameType = EmptyView.GAME_TYPE.GAME_LOL;
		} else {
			emptyView.setContent("你的网络断了耶，快去检查下啦！");
			emptyView.setLogoType(EmptyView.LOGO_TYPE.LOGO_DNF_COMMON);
		}
		emptyView.setListener(new WebViewRetryListener(this), gameType);
		// Images are turned off before setup and back on in onPageFinished2, so the text of the
		// page loads first.
		WebViewHelper.setLoadsImages(webView, false);
		WebViewHelper.setupWebView(webView);
		shareDispatch = new DefaultShareAction(getActivity());
		webClient = new InfoDetailClient(getActivity());
		chromeClient = new BaseWebChromeClient();
		webView.setWebViewClient(webClient);
		webView.setWebChromeClient(chromeClient);
		WebClientListener fragmentListener = new FragmentLoadListener();
		webClient.addListener(fragmentListener);
		chromeClient.setListener(fragmentListener);
		// The order matters: clearing after the sync would remove the cookies just synced.
		WebViewHelper.clearCookies(getActivity());
		WebViewHelper.syncQqCookies(getActivity());
		// url is null when no arguments were given, and then nothing loads.
		url = DebugConfig.rewriteUrl(url);
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
		return inflate;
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
		if (webClient != null) {
			webClient.dismissProgress();
		}
		if (chromeClient != null) {
			chromeClient.onHideCustomView();
		}
		WebViewHelper.destroyWebView(webView);
		// Removing the pending timeout keeps it from touching the destroyed WebView.
		if (handler != null) {
			handler.removeCallbacks(timeoutTask);
		}
	}

	class FragmentLoadListener implements WebClientListener {
		final WebViewFragment fragment = WebViewFragment.this;

		@Override
		public void onPageStarted(String url) {
			if (progressBar != null) {
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(0);
			}
			// The timer starts only if a network was available when the page started: 10000 ms on
			// Wi-Fi and 20000 ms otherwise. Any pending run is removed first, so a redirect or a
			// new page does not leave two timers.
			if (NetWorkHelper.isNetworkAvailable(getContext())) {
				handler.removeCallbacks(timeoutTask);
				int timeout = NetWorkHelper.isWifi(getContext()) ? 10000 : 20000;
				handler.postDelayed(timeoutTask, timeout);
			}
		}

		@Override
		public void onProgressChanged(int newProgress) {
			progressBar.setProgress(newProgress);
		}

		@Override
		public void onPageFinished2(String url) {
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
			// Restores the image loading that onCreateView turned off.
			WebViewHelper.setLoadsImages(webView, true);
			webView.post(new CancelTimeoutRunnable(this));
		}

		@Override
		public void onReceivedTitle(String title) {
		}

		@Override
		public void onLoadFailed() {
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
			// Blanks the page, shows the retry view and cancels the timer so it cannot fire later.
			webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			emptyView.setVisibility(View.VISIBLE);
			handler.removeCallbacks(timeoutTask);
		}
	}


	/**
	 * Routes the links a page opens through the opensdk dispatchers and forwards the page
	 * configuration to the hosting activity.
	 */
	public class InfoDetailClient extends BaseWebViewClient implements DefaultConfigDispatch.OnConfigListener {
		final WebViewFragment fragment = WebViewFragment.this;
		VideoDispatch videoDispatch;
		DefaultConfigDispatch configDispatch;
		IntentDispatch intentDispatch;

		public InfoDetailClient(Activity activity) {
			super(activity);
			videoDispatch = new VideoDispatch(activity);
			configDispatch = new DefaultConfigDispatch();
            intentDispatch = new IntentDispatch(WebViewFragment.this.getContext());
			configDispatch.setOnConfigListener(this);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			TLog.log("BaseWebViewClient", "shouldOverrideUrlLoading url:" + url);
			Uri uri = Uri.parse(url);
			// Operator precedence makes this (any dispatcher handled it || !isHttpUrl(url)) ? true
			// : super call. A URL that no dispatcher takes and isHttpUrl rejects, such as one with
			// a custom scheme, is consumed and never loaded. Only addresses that isHttpUrl accepts
			// reach the base client.
			return configDispatch.handleUri(view, uri) || shareDispatch.handleUri(view, uri)
					|| videoDispatch.handleUri(view, uri) || intentDispatch.dispatchUrl(view, url)
					|| !WebViewHelper.isHttpUrl(url) ? true
							: super.shouldOverrideUrlLoading(view, url);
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
			// Publishes only when seq is nonzero, that is, when the hosting activity supplied its
			// startTime.
			if (seq != 0) {
				InfoDetailActivity.OnInfoCommentInfoEvent infoCommentInfoEvent = new InfoDetailActivity.OnInfoCommentInfoEvent();
				infoCommentInfoEvent.seq = seq;
				infoCommentInfoEvent.commentId = commentId;
				infoCommentInfoEvent.text = text;
				NotificationCenter.getInstance().publish(infoCommentInfoEvent);
			}

		}

		@Override
		public void onShareConfig(DefaultConfigDispatch.ShareType shareType, boolean wechat, boolean moment, boolean qzone) {
			// Reveals the share button that InfoDetailActivity hid. The listener takes wechat,
			// qzone, moment, which differs from the order of this method's parameters.
			shareButton.setVisibility(View.VISIBLE);
			shareButton.setOnClickListener(new FragmentShareClickListener(this, wechat, qzone, moment));
		}

	}

}
