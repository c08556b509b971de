/*
 * Application base whose attachBaseContext installs patches through PatchManager, then optionally
 * enlarges LinearAlloc and installs MultiDex. Subclasses enable those two steps by overriding
 * hooks that return false by default. onCreate publishes the static instance and UI handler. An
 * ANR watchdog is built lazily on request.
 */
package com.tencent.common.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.dalderel.nuwa.ex.PatchManager;

import com.github.anrwatchdog.ANRWatchDog;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.common.leak.LeakInspectHelper;
import com.tencent.common.log.TLog;
import com.tencent.common.mta.MtaHelper;
import com.tencent.dalvik.DalvikReplacer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

/**
 * 
 * 独立版的Application基类
 * 
 */
public class BaseApp extends Application {

	private static BaseApp instance;

	public static BaseApp getInstance() {
		return instance;
	}
	
	public static Handler sUiHandler;
	private ISession session;
	private RefWatcher refWatcher;
    private PatchManager patchManager;
    private ANRWatchDog anrWatchDog;

	public ISession getSession() {
		return session;
	}

	public String getAppCacheDir() {
		// Subclasses must override this; the base version always throws.
		throw new RuntimeException("subclass must implementaion this method");
	}

	/**
	 * @return the RefWatcher instance for that application.
	 */
	public static RefWatcher getRefWatcher(Context context) {
		// The cast throws ClassCastException if the application class is not a BaseApp.
		BaseApp application = (BaseApp) context.getApplicationContext();
		// Returned as stored; FragmentEx null-checks the result before watching.
		return application.refWatcher;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned only here, so getInstance returns null while attachBaseContext is still
		// running.
		instance = this;
		// onCreate runs on the main thread, so this Handler is bound to the main looper.
		sUiHandler = new Handler();
		LeakInspectHelper.init();
	}

	public void setSession(ISession session) {
		this.session = session;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
        PatchManager oldPatchManager = patchManager;
        patchManager = PatchManager.getInstance();
        // Patch installation runs before the optional LinearAlloc and MultiDex steps.
        patchManager.installPatch(base);
		if(shouldEnlargeLinearAlloc()){
			// Enlargement is attempted only below API 14, even when the hook allows it.
			if(Build.VERSION.SDK_INT < 14){
				enlargeLinearAlloc();
			}
		}
		if(shouldInstallMultiDex()){
			long installTime = System.currentTimeMillis();
			MultiDex.install(this);
			Log.d("AppContext", "install multidex takes:"+(System.currentTimeMillis()-installTime));
		}
	}

	/**
	 * Whether multi-dex should be installed if needed.
	 */
	protected boolean shouldInstallMultiDex(){
		return false;
	}

	/**
	 * Whether the LinearAlloc should be enlarged if needed.
	 */
	protected boolean shouldEnlargeLinearAlloc(){
		return false;
	}

	/**
	 * Returns the replace result, or -1 when canReplace refuses or an exception is thrown; an
	 * exception is reported with Integer.MIN_VALUE as the result.
	 */
	private long enlargeLinearAlloc() {
		try{
			long start = System.currentTimeMillis();
			// 8 MB
			if (DalvikReplacer.canReplace(8388608)) {
				long result = DalvikReplacer.replace(getApplicationContext(), 8388608);
				reportLinearAlloc(result, null);
				TLog.info("AppContext", "replace linearalloc mem result:" + result + ", takes:" + (System.currentTimeMillis() - start) + " ms");
				return result;
			}
			return -1;
		}catch (Exception e){
			TLog.error("AppContext", "enlarge failed", e);
			reportLinearAlloc(Integer.MIN_VALUE, e);
		}
		return -1;
	}

	public ANRWatchDog getAnrMonitor(){
		// Built once with a 3000 ms timeout and reused; it is not started here.
		if(anrWatchDog == null){
			anrWatchDog = new ANRWatchDog(3000);
			anrWatchDog.setIgnoreDebugger(true);
		}
		return anrWatchDog;
	}

	/**
	 * Sends a "linearalloc" event whose properties hold the result and, when an exception is
	 * given, its full stack trace text.
	 */
	private void reportLinearAlloc(long result, Exception e) {
		Properties props = new Properties();
		props.put("result", result);
		if(e != null){
			StringWriter date = new StringWriter();
			e.printStackTrace(new PrintWriter(date));
			props.put("exception", date.toString());
		}
		MtaHelper.reportEvent("linearalloc", props);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
