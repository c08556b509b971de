package com.tencent.dnf.web.opensdk;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.tencent.common.log.TLog;
import com.tencent.imageloader.core.ImageLoader;
import com.tencent.oneshare.OneShare;
import com.tencent.share.impl.WXShare;

public class DefaultShareAction implements ShareDispatch {

	public static final String TAG = DefaultShareAction.class.getSimpleName();
	Activity activity;

	public DefaultShareAction(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void shareQqAppMessage(WebView webview) {
		// Only invokes the page's script; no share is performed by this call itself.
		webview.loadUrl("javascript:qtshare(\"qq_appmessage\")");
	}

	@Override
	public void shareQqZone(WebView webview) {
		webview.loadUrl("javascript:qtshare(\"qq_qzone\")");
	}

	@Override
	public void shareWxAppMessage(WebView webview) {
		webview.loadUrl("javascript:qtshare(\"wx_appmessage\")");
	}

	@Override
	public void shareWxTimeline(WebView webview) {
		webview.loadUrl("javascript:qtshare(\"wx_timeline\")");
	}

	@Override
	public boolean handleUri(WebView webView, Uri uri) {
		final String host = uri.getHost();
		// An empty or missing host is left for other handlers.
		if (TextUtils.isEmpty(host)) {
			return false;
		}

		final String title = uri.getQueryParameter("title");
		final String content = uri.getQueryParameter("content");
		final String url = uri.getQueryParameter("url");
		// Missing query values stay null and are passed on as such.
		final String imageurl = uri.getQueryParameter("thumb_url");

		TLog.log(TAG, "host:" + host +   ", title="+ title+ ",content=" + content + ",url=" + url + ",imageurl=" + imageurl);

		if ("qq_appmessage".equals(host)) {
			OneShare.getInstance(this.activity)
					.getChannel(1, this.activity)
					.shareWithImageUrl( this.activity, title, content, imageurl, url);
			return true;
		} else if ("qq_qzone".equals(host)) {
			OneShare.getInstance(this.activity)
					.getChannel(2, this.activity)
					.shareWithImageUrl( this.activity, title, content, imageurl, url);
			return true;
		} else if ("wx_appmessage".equals(host)) {
			// When WeChat is absent, a toast is shown and control falls through to return false,
			// so the URI counts as unhandled.
			boolean isInStalled = WXShare.getInstance((Context) this.activity).isInstalled(this.activity);
			if (!isInStalled) {
				Toast.makeText(this.activity, "请安装最新版的微信", Toast.LENGTH_LONG)
						.show();
			} else {
				// The share itself happens in the listener after the thumbnail load ends.
				ImageLoader.getInstance().loadImage(imageurl,
						new WxAppMessageImageListener(this, title, content, url));
				return true;
			}
		} else if ("wx_timeline".equals(host)) {
			boolean isInStalled = WXShare.getInstance((Context) this.activity)
					.isInstalled(this.activity);
			if (!isInStalled) {
				Toast.makeText(this.activity, "请安装最新版的微信", Toast.LENGTH_LONG)
						.show();
			} else {
				ImageLoader.getInstance().loadImage(imageurl,
						new WxTimelineImageListener(this, title, content, url));
				return true;
			}

		} else if ("tgpapp_appmessage".equals(host)) {
			// Unlike the WeChat hosts, there is no install check; the listener also receives
			// imageurl, which it shares as a url.
			ImageLoader.getInstance().loadImage(imageurl, new TgpAppMessageImageListener(this, title, content, imageurl,url));
			return true;
		}

		// Unknown hosts are not claimed.
		return false;
	}

	@Override
	public String getScheme() {
		return "qtshare";
	}

}
