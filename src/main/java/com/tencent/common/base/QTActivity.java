/*
 * Activity base for plugin-hosted pages. Its final onCreate starts timing, runs onPrepare, then
 * either redirects to a launcher class or reports an open_page event and runs the overridable
 * onCreate(), which applies the status-bar flag and default layout. The start, resume, pause,
 * stop, save and destroy overrides feed AppVisibleObservable and the App dispatchers. The
 * destroyed and visible flags let fragments and other callers check the page's state.
 */
package com.tencent.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ryg.dynamicload.DLBasePluginFragmentActivity;
import com.tencent.common.R;
import com.tencent.common.log.TLog;
import com.tencent.common.mta.MtaHelper;
import com.tencent.qt.alg.util.AndroidNewApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 
 * window内部Activity基类
 * 
 */
public class QTActivity extends DLBasePluginFragmentActivity {
	protected View contentView;
	protected LayoutInflater inflater;
	protected ViewGroup contentContainer;
	/**
	 * Volatile, and set first in onDestroy; FragmentEx reads it through isDestroyed_.
	 */
	private volatile boolean destroyed;
	/**
	 * Set true in onCreate, onStart and onActivityResult, and false in onStop.
	 */
	private boolean visible;
    public String logTag = getClass().getSimpleName();
    public Activity activity = this;
    private PerformanceTool performanceTool = new PerformanceTool();

    public static void setStatusBarTextColor(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    protected boolean useFitSystemLayout() {
        return true;
    }

    protected boolean isStatusBarTintEnabled(){
        return true;
    }

    public static boolean isSupportStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

	public static boolean isDestroyed(Activity activity) {
        // && binds tighter than ||, so a non-QTActivity is checked only for null and isFinishing.
        return activity == null ||
                activity instanceof QTActivity && ((QTActivity) activity).isDestroyed_() ||
                activity.isFinishing();
    }

    protected int getLayoutId(){
        // A subclass returning 0 here makes onCreate() set no layout at all.
        return useFitSystemLayout() ? R.layout.qt_activity_linearlayout_with_fitsystem : R.layout.qt_activity_linearlayout;
    }

    protected void onPrepare(Bundle bundle){}
    protected void onBeforeFinish(){}

    /**
     * While launcher is false and a launcher class is set, every QTActivity created, other than a
     * registered login class, redirects there and finishes.
     */
    private static Class<? extends QTActivity> launcherClass;
    /**
     * Volatile static, so a change from any thread is seen by later onCreate calls.
     */
    private static volatile boolean launcher = false;
    private static final List<Class<? extends QTActivity>> loginClasses = new ArrayList<Class<? extends QTActivity>>();

    public static void setLauncherClass(Class<? extends QTActivity> activityClz){
        launcherClass = activityClz;
    }

    public static void addLoginClass(Class<? extends QTActivity> activityClz){
        // Null is ignored and duplicates are skipped, so each class appears at most once.
        if(activityClz != null) {
            if(!loginClasses.contains(activityClz)) {
                loginClasses.add(activityClz);
            }
        }
    }

    public static void setLauncher(boolean launcher){
        QTActivity.launcher = launcher;
    }

    public static boolean getLauncher(){
        return QTActivity.launcher;
    }

    /**
     * 释放视图引用 释放视图背景资源
     *
     * @param targetView
     */
    protected void recycleViews(View targetView) {
        if (null != targetView) {
            if (targetView.getBackground() != null) {
                AndroidNewApi.setBackgroundDrawable(targetView, null);
            }

            if (targetView instanceof ViewGroup) {
                ViewGroup targetGroup = (ViewGroup) targetView;
                // Children are cleared recursively before removeAllViews detaches them.
                for (int i = 0; i < targetGroup.getChildCount(); i++) {
                    recycleViews(targetGroup.getChildAt(i));
                }
                targetGroup.removeAllViews();
            }
        }
    }

	@Override
    public final void onCreate(Bundle savedInstanceState) {
        performanceTool.markStart();
        if (savedInstanceState != null) {
            // A restored activity takes c from the saved "extra.from" value, defaulting to 0.
            c = savedInstanceState.getInt("extra.from", 0);
        }
        Log.i(logTag, "mFrom:" + c + ", savedInstanceState:" + savedInstanceState);
        if (c == 0) {
            // The no-title feature must be requested before super.onCreate and before any content
            // is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
        visible = true;
        inflater = LayoutInflater.from(b_3);
        onPrepare(savedInstanceState);
        // For example, with launcher false and a launcher class set, a page that is not a login
        // class starts the launcher and finishes. It then skips the event report, onCreate() and
        // dispatchCreate.
        if(!launcher && launcherClass != null && !loginClasses.contains(getClass())){
            startActivity(new Intent(this, launcherClass));
            finish();
        }else {
            Properties eventProperties = new Properties();
            eventProperties.put("name", getClass().getName());
            MtaHelper.reportEvent("open_page", eventProperties);
            TLog.info(logTag, "IntentData:" + getIntent().getData());
            onCreate();
            App.getInstance().dispatchCreate(b_3, savedInstanceState);
        }

	}

    /**
	 * Inflates the layout with a FrameLayout parent, so that the layout params of its root are kept.
	 */
	@Override
	public void setContentView(int layoutResID) {
        if (layoutResID == 0) {
            super.setContentView(layoutResID);
        } else {
            // Goes through setContentView(View) so the timing listener is attached; a 0 id goes
            // straight to super.
            setContentView(inflater.inflate(layoutResID, new FrameLayout(b_3), false));
        }
	}

    @Override
    public void setContentView(View view){
        // Only this overload reports to PerformanceTool; the overload that takes LayoutParams does
        // not.
        performanceTool.onContentViewSet(b_3, view);
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params){
        super.setContentView(view, params);
    }

    protected void onCreate(){
        // The translucent-status flag is applied only on KitKat and later, and only while tint is
        // enabled.
        if(isStatusBarTintEnabled() && isSupportStatusBar()){
            setStatusBarTextColor(getWindow());
        }
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            // contentContainer stays unchanged when the layout has no qt_content view.
            View layout = findViewById(R.id.qt_content);
            if (layout != null) {
                contentContainer = (ViewGroup)layout;
            }
        }
    }

    /**
     * Set the layout with content specified
     *
     * @param layoutResId with a designated subView to take content views
     */
    protected void setContentViewWithContainer(int layoutResId) {
        setContentView(layoutResId);
        View layout = findViewById(R.id.qt_content);
        if (layout != null) {
            contentContainer = (ViewGroup)layout;
        }
    }

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        TLog.info(logTag, "onNewIntent");
	}

    @Override
    public void onStart() {
        super.onStart();

        visible = true;
        // Each onStart is paired with an onAppHidden in onStop, which keeps the app-wide visible
        // count balanced.
        AppVisibleObservable.getInstance().onAppShown();
        App.getInstance().dispatchStart(b_3);
    }

	protected void reportPageEnter() {
        MtaHelper.onResume(b_3);
	}

    @Override
    public void onResume() {
        super.onResume();
        reportPageEnter();
        App.getInstance().dispatchResume(b_3);
    }

    @Override
    public void onPause() {
        super.onPause();
        reportPageExit();
        App.getInstance().dispatchPause(b_3);
    }

	protected void reportPageExit() {
        MtaHelper.onPause(b_3);
	}

    @Override
    public void onStop() {
        super.onStop();

        visible = false;
        AppVisibleObservable.getInstance().onAppHidden();
        App.getInstance().dispatchStop(b_3);
    }

	@Override
	public void onDestroy() {
		// Set before super so callbacks running during teardown already see the page as destroyed.
		destroyed = true;
		super.onDestroy();
        App.getInstance().dispatchDestroy(b_3);
	}

	@Override
	public void finish(){
        // Runs on every finish call, including the launcher redirect made inside onCreate.
        onBeforeFinish();
		super.finish();
	}

    @Override
    public void onBackPressed() {
        try {
            // Anything thrown by the default back handling is logged and swallowed, so the press
            // then has no further effect.
            super.onBackPressed();
        } catch (Throwable e) {
            TLog.printStackTrace(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TLog.info(logTag, "onActivityResult " + getClass().getSimpleName() + " :" + requestCode + "," + resultCode + "," + data);
        // Results arrive before onResume, so the page counts as visible from this point.
        visible = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Dispatched after super so callbacks receive the bundle already filled in by the
        // framework.
        App.getInstance().dispatchSaveInstanceState(b_3, outState);
    }

	public boolean isDestroyed_() {
		return destroyed;
	}

    public boolean isVisible() {
        return visible;
    }
}
