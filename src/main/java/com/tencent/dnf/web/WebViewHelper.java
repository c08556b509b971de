/*
 * Static helpers around Android WebView. setupWebView configures settings and the user agent;
 * resume, pause and destroy drive the view's lifecycle. Two helpers manage the platform cookie
 * store: one clears it and one writes QQ login tickets into it as cookies. The remaining helpers
 * validate http/https URLs and parse image-gallery JSON. Platform and reflection calls are wrapped
 * in try blocks, so their exceptions are logged or dropped rather than thrown to the caller.
 */
package com.tencent.dnf.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.common.log.TLog;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.components.image_gallery.ImgGalleryData;
import com.tencent.dnf.loginservice.sso.QQSSOService;
import com.tencent.dnf.loginservice.ticket.QQTicket;
import com.tencent.dnf.loginservice.ticket.Ticket;
import com.tencent.dnf.util.VersionUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import oicq.wlogin_sdk.request.WtloginHelper;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewHelper {

    @SuppressLint("NewApi")
    private static void removeUnsafeJsInterfaces(WebView webView)
    {
    	// removeJavascriptInterface exists only from API 11, so older versions skip this step. On
    	// newer versions the three named interfaces are removed, and any exception is logged.
    	if (Build.VERSION.SDK_INT >= 11)
    	{
	    	try
	    	{
		    	webView.removeJavascriptInterface("searchBoxJavaBridge_");
		    	webView.removeJavascriptInterface("accessibility");
		    	webView.removeJavascriptInterface("accessibilityTraversal");
	    	}catch(Exception e)
	    	{
	    		TLog.logException(e);
	    	}
    	}
    }
	
	public static void setupWebView(WebView webView) {
		if (webView != null) {
			// This runs before JavaScript is enabled below, so the named interfaces are already
			// gone when scripts can first run.
			removeUnsafeJsInterfaces(webView);
			webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollbarFadingEnabled(true);
			final WebSettings settings = webView.getSettings();
			// A failure to enable JavaScript is logged at debug level, and the rest of the setup
			// still runs.
			try {
				settings.setJavaScriptEnabled(true);
			}catch(Exception e) {
				TLog.d("WebViewHelper", "settings.setJavaScriptEnabled" + e.getMessage());
			}
			
			// An empty ABI falls back to x86, and the value is lower-cased. For example,
			// ARMEABI-V7A becomes armeabi-v7a.
			String cpuAbi = android.os.Build.CPU_ABI;
			if (TextUtils.isEmpty(cpuAbi)) {
				cpuAbi = "x86";
			}
			cpuAbi = cpuAbi.toLowerCase();
			settings.setDefaultTextEncodingName("utf-8");
			settings.setDomStorageEnabled(true);
			String userAgent = settings.getUserAgentString();
			// The app tag is appended to the platform agent. For example, agent A with version V
			// on arm64-v8a becomes "A dnfapp/V cpu/arm64-v8a". With no platform agent, the string
			// starts with a space.
			if (userAgent != null)
			{
				settings.setUserAgentString(userAgent + " dnfapp/" + VersionUtil.getVersionName() + " cpu/"+cpuAbi);
			}
			else
			{
				settings.setUserAgentString(" dnfapp/" + VersionUtil.getVersionName() + " cpu/"+cpuAbi);
			}

			settings.setLoadWithOverviewMode(true);
			settings.setUseWideViewPort(true);
            settings.setBuiltInZoomControls(false);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		}
	}
	
	public static void resumeWebView(WebView view) {
		if (view != null) {
			try {
				// getMethod also finds public inherited methods. If the lookup or the call fails,
				// the exception is logged and nothing else happens; pauseWebView below works the
				// same way.
				Method onResumeMethod = view.getClass().getMethod("onResume");
				onResumeMethod.invoke(view, (Object[])null);
			}catch(Exception e) {
				TLog.logException(e);
			}
		}
	}
	
	public static void pauseWebView(WebView view) {
		if (view != null) {
			try {
				Method onPauseMethod = view.getClass().getMethod("onPause");
				onPauseMethod.invoke(view, (Object[])null);
			}catch(Exception e) {
				TLog.logException(e);
			}
		}
	}
	
	public static void destroyWebView(WebView view) {
		if (view != null) {
			// The order is: stop loading, drop child views, detach from the parent, then destroy.
			// destroy runs only when the parent is a ViewGroup. Otherwise an exception is logged
			// and the view is not destroyed.
			view.stopLoading();
			view.removeAllViews();
			ViewParent parent = view.getParent();
			if (parent != null && parent instanceof ViewGroup) {
				((ViewGroup)parent).removeView(view);
				//destroy释放Native资源
				view.destroy();
			} else {
				TLog.logException(new UnsupportedOperationException("WebView not in view system !"));
			}
		}
	}
	
	/**
	 * 通过反射替换WebView内部sConfigCallback持有的WindowManager
	 *
	 * @param windowManager WindowManager
	 */
	public static void injectWindowManager(WindowManager windowManager) {
		// The lookup walks declared field types: WebView.mWebViewCore, then its mBrowserFrame,
		// then the static sConfigCallback, read with get(null). If any field is missing, the
		// exception is swallowed and nothing changes.
		try{
			Field webViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
			Class<?> webViewCoreClass = webViewCoreField.getType();

			Field browserFrameField = webViewCoreClass.getDeclaredField("mBrowserFrame");
			Class<?> browserFrameClass = browserFrameField.getType();

			Field sConfigCallbackField = browserFrameClass.getDeclaredField("sConfigCallback");
			sConfigCallbackField.setAccessible(true);
			Object sConfigCallback = sConfigCallbackField.get(null);
			// A null static callback leaves nothing to replace.
			if(sConfigCallback == null){
				return;
			}
			Field mWindowManagerField = sConfigCallbackField.getType().getDeclaredField("mWindowManager");
			mWindowManagerField.setAccessible(true);
			mWindowManagerField.set(sConfigCallback,windowManager);

		}catch (Exception e){
		}
	}

    /**
     * 清除所有cookies
     */
    public static void clearCookies(Context context) {
        try {
            // The sync manager is created before CookieManager is used, as older platform versions
            // expect. Any failure is ignored.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
        } catch(Exception e) {
            //ignore
        }
    }

	/**
	 * 同步QQ登录的cookie
	 * @param context
	 */
	public static void syncQqCookies(Context context) {
		try {
			// The sync manager is created first, and sync() at the end flushes every cookie
			// written in between.
			CookieSyncManager syncManager = CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

			Session session = TApplication.getSession(context);
			Ticket ticket = session.getTicket();
			// Cookies are written only for a QQTicket with userSigInfo. For any other session,
			// only the sync runs.
			if (ticket != null && ticket instanceof QQTicket) {
				QQTicket qqTicket = (QQTicket) ticket;
				if (qqTicket.userSigInfo != null) {
					// The two constants choose which tickets are read from userSigInfo, and either
					// result may be null.
					oicq.wlogin_sdk.request.Ticket p_skey = WtloginHelper.GetUserSigInfoTicket(qqTicket.userSigInfo,
							0x00100000);
					oicq.wlogin_sdk.request.Ticket skey = WtloginHelper.GetUserSigInfoTicket(qqTicket.userSigInfo,
							0x00001000);
					// The uin is the session id prefixed with "o". For example, session id 12345
					// gives "o12345".
					String uin = "o"+String.valueOf(session.getSessionId());
					// The uin and skey cookies are set on qq.com only when skey.b has bytes,
					// decoded with the platform default charset.
					if (skey != null && skey.b != null && skey.b.length > 0) {
						String skeyValue = new String(skey.b);
                        cookieManager.setCookie("qq.com", "uin="+uin+";domain=qq.com");
						cookieManager.setCookie("qq.com", "skey="+skeyValue+";domain=qq.com");
					}
					if (p_skey != null && p_skey.b != null && p_skey.b.length > 0) {
						// For each domain in QQSSOService.cookieDomains, p_uin and p_skey cookies
						// are set only when p_skey.f has an entry for that domain.
						for (String domain: QQSSOService.cookieDomains) {
							if (p_skey.f.get(domain)!=null) {
								String p_skeyValue = new String(p_skey.f.get(domain));
                                cookieManager.setCookie(domain, "p_uin="+uin+";domain="+domain);
								cookieManager.setCookie(domain, "p_skey="+p_skeyValue+";domain="+domain);
							}
						}
					}
				}
			}
			syncManager.sync();
		}catch(Exception e) {
			TLog.logException(e);
		}
	}

	public static void setLoadsImages(WebView webView, boolean flag) {
		// true turns automatic image loading on when it is off. false turns it off only below
		// KitKat; from KitKat the setting is forced on. webView must be non-null.
		if (flag) {
			if (!webView.getSettings().getLoadsImagesAutomatically()) {
				webView.getSettings().setLoadsImagesAutomatically(true);
			}
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				webView.getSettings().setLoadsImagesAutomatically(true);
			} else {
				webView.getSettings().setLoadsImagesAutomatically(false);
			}
		}
	}

    /**
     * 判断是否为合法的HTTP/HTTPS url
     * @param urlStr
     * @return
     */
    public static boolean isHttpUrl(String urlStr) {
        boolean res = false;
        if (!TextUtils.isEmpty(urlStr)) {
            try {
				Uri url = Uri.parse(urlStr);
				if (url != null && ("http".equalsIgnoreCase(url.getScheme()) || "https".equalsIgnoreCase(url.getScheme()))
                        && !TextUtils.isEmpty(url.getHost())) {
                    res = true;
                }
            }catch(Exception e) {
                //ignore
            }
        }
        return res;
    }

	/**
	 * 解析图片js
	 *
	 * @param json
	 *            json
	 * @return ImgGalleryData
	 */
	public static ImgGalleryData parseImgGalleryData(String json) {
		try {
			if (!TextUtils.isEmpty(json)) {
				JSONObject root = new JSONObject(json);
				if (root != null) {
					// Android's getString returns the text form of a non-string value, so index
					// may be 2 or "2". A non-numeric index throws and yields null.
					int position = Integer.parseInt(root.getString("index"));
					JSONArray array = null;
					// items may be a JSON array or a string holding one. For example,
					// {"index":1,"items":["a","b"]} gives position 1 with items a and b.
					if (!TextUtils.isEmpty(root.getString("items"))) {
						array = new JSONArray(root.getString("items"));
						String[] items = new String[array.length()];
						for (int i = 0; i < array.length(); i++) {
							items[i] = array.getString(i);
						}
						return new ImgGalleryData(position, items);
					}
				}
			}
		} catch (Exception e) {
            TLog.logException(e);
        }
		// Null is returned for empty input, for an empty items value, for a missing key, or after
		// any parse error is logged.
		return null;
	}
}
