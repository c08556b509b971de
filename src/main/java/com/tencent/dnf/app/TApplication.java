/*
 * Application class that subscribes to login and launch-layout events when created and defers
 * heavy startup until the launch screen reports its layout. `onInitialize` runs its work once, and
 * only in the main process. It runs the init tasks, creates the session, starts the debug,
 * broadcast, component and connector services, then drops its layout subscription. After proxy
 * login it applies traffic settings, starts message fetching and may register push with the
 * session id, while `onLogout` and `onUnInitialize` remove push, broadcast and event
 * registrations.
 */
package com.tencent.dnf.app;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.tencent.common.base.BaseApp;
import com.tencent.common.debug.DebugHelper;
import com.tencent.common.notification.NotificationCenter;
import com.tencent.common.notification.Subscriber;
import com.tencent.common.util.DeviceUtils;
import com.tencent.component.ComponentContext;
import com.tencent.dnf.app.xinge.XGPushHelper;
import com.tencent.dnf.base.AppConfig;
import com.tencent.dnf.im.personalmessagebox.PersonalMsgManager;
import com.tencent.dnf.login.LaunchActivity;
import com.tencent.dnf.loginservice.ConnectorService;
import com.tencent.dnf.loginservice.LoginEvent;
import com.tencent.dnf.setting.traffic.TrafficSettingUtil;
import com.tencent.dnf.util.DebugConfig;

public class TApplication extends BaseApp implements SessionState {
	public final String tag = "TApplication";
	/**
	 * Result of the main-process check from the latest `onInitialize` call.
	 */
	private boolean mainProcess;

	private Subscriber ssoSubscriber;
	private Subscriber proxySubscriber;
	private Subscriber layoutSubscriber;

	/**
	 * Guards the init block so that a second layout event does not run startup again.
	 */
	boolean started = false;
	/**
	 * Set only after every step in the init block has run; read by `isInitialize`.
	 */
	boolean initialized = false;

	/**
	 * Stays null until `onInitialize` runs in the main process.
	 */
	Session session;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		//初始化和登陆之间的通知事件
		ssoSubscriber = new SSOSuccessSubscriber(this);
		NotificationCenter.getInstance().subscribe(LoginEvent.SSOSuccessEvent.class, ssoSubscriber);
		
		proxySubscriber = new ProxySuccessSubscriber(this);
		NotificationCenter.getInstance().subscribe(LoginEvent.ProxySuccessEvent.class, proxySubscriber);
		
		layoutSubscriber = new LayoutSubscriber(this);
		NotificationCenter.getInstance().subscribe(LaunchActivity.OnLayoutEvent.class,	layoutSubscriber);
		
	}
	@Override
	public void onTerminate(){
		super.onTerminate();
		onUnInitialize();
	}
	
	@Override
	protected boolean shouldInstallMultiDex() {
		return true;
	}
	
	private boolean enlargeLinearAlloc() {
		//只限定主进程使用
		ActivityManager.RunningAppProcessInfo appProcessInfo = DeviceUtils.getCurrentProcessInfo(this);
		Log.i(tag, "Current process:" + appProcessInfo.pid+","+appProcessInfo.processName);

		// True when the current process name equals the package name, as in the default process; a
		// process named like `package:push` fails the check.
		return this.getPackageName().equals(appProcessInfo.processName);
	}
	
	public void onInitialize() {
		mainProcess = enlargeLinearAlloc();

		if(mainProcess && !started) {
			// Set before the work starts, so a repeated call returns early even while startup is
			// still running.
			started = true;
			
			DebugConfig.load();
			// The init tasks run before the session is created, so `getSession` still returns null
			// during them.
			new AppInitializeTaskExecutor(this).runAll();
			session = new Session();
			setSession(session);
			
			//调试工具
			DebugHelper.init(this);
			//全局广播
			SystemBroadcastCenter.getInstance().register(this);
			
			ComponentContext.init(this);
	
			ConnectorService.getOrCreate(this);
			
			initialized = true;
			// No further layout events are needed once startup has completed.
			NotificationCenter.getInstance().unsubscribe(LaunchActivity.OnLayoutEvent.class, layoutSubscriber);
		}
	}

	public boolean isInitialize() {
		return initialized;
	}
	
	public void onSSOLogined(String account){};
	public void onProxyLogined(){
		TrafficSettingUtil.applySetting(AppConfig.trafficConfig);  //网络连接建立成功后，设置流量配置
		PersonalMsgManager.getInstance().start(); //在登录成功后，启动消息拉取
		if(AppConfig.receiveXgPush){
			// The session id is turned into a String by appending it to an empty string.
			XGPushHelper.registerPush(session.getSessionId()+"");
		}
	}
	public void onLogout(){
		XGPushHelper.unregisterPush();
		SystemBroadcastCenter.getInstance().unregister(this);
	};
	/**
	 * Removes all three subscriptions made in `onCreate`; it is called from `onTerminate`.
	 */
	public void onUnInitialize() {
		NotificationCenter.getInstance().unsubscribe(LoginEvent.SSOSuccessEvent.class, ssoSubscriber);
		NotificationCenter.getInstance().unsubscribe(LoginEvent.ProxySuccessEvent.class, proxySubscriber);
		NotificationCenter.getInstance().unsubscribe(LaunchActivity.OnLayoutEvent.class, layoutSubscriber);
	}

	public static Session getSession(Context context) {
		// Requires the application context to be a `TApplication`, and returns null before
		// `onInitialize` has created the session.
		return ((TApplication)context.getApplicationContext()).session;
	}
}
