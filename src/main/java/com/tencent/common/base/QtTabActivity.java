/*
 * TabActivity base that gives tab hosts the same lifecycle dispatch, app visibility counting and
 * content-view timing as QTActivity. It has no launcher redirect, page reporting or status-bar
 * handling. After saving instance state, it reflectively calls noteStateNotSaved on the platform
 * fragment manager. It also swallows errors thrown by the default save.
 */
package com.tencent.common.base;

import android.app.TabActivity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.common.log.TLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 可用于支持显示Fragment的TabActivity。
 * 
 */
public class QtTabActivity extends TabActivity {
	private LayoutInflater inflater;
    private PerformanceTool performanceTool = new PerformanceTool();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the measured time includes the framework's own creation
        // work.
        performanceTool.markStart();
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
        // Dispatched after super, but before any code a subclass runs after its own super call.
        App.getInstance().dispatchCreate(this, savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
        // Paired with onAppHidden in onStop so the app-wide visible count stays balanced.
        AppVisibleObservable.getInstance().onAppShown();
        App.getInstance().dispatchStart(this);
	}

    @Override
    protected void onResume() {
        super.onResume();
        App.getInstance().dispatchResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.getInstance().dispatchPause(this);
    }

	@Override
	protected void onStop() {
		super.onStop();
        AppVisibleObservable.getInstance().onAppHidden();
        App.getInstance().dispatchStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        App.getInstance().dispatchDestroy(this);
	}

	@Override
	public void setContentView(int layoutResID) {
        if (layoutResID == 0) {
            super.setContentView(layoutResID);
        } else {
            // Inflating against a throwaway FrameLayout keeps the root's layout params, and the
            // call routes through setContentView(View) so timing is attached.
            setContentView(inflater.inflate(layoutResID, new FrameLayout(this), false));
        }
    }

    @Override
    public void setContentView(View view){
        performanceTool.onContentViewSet(QtTabActivity.this, view);
        super.setContentView(view);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            // Errors from the framework save are logged so the steps below still run.
            super.onSaveInstanceState(outState);
        } catch (Throwable e) {
            TLog.printStackTrace(e);
        }

        // Clears the fragment manager's saved-state flag, so later fragment commits are not
        // rejected as coming after the state was saved.
        noteFragmentStateNotSaved();
        App.getInstance().dispatchSaveInstanceState(this, outState);
    }

    /**
     * Calls noteStateNotSaved() on the fragment manager of the activity through reflection.
     */
    private void noteFragmentStateNotSaved() {
        // The platform Activity field mFragments is used only from Honeycomb on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Class cls = getClass();
                // Walks up to the class named "Activity"; if none matches, cls becomes null and
                // the resulting exception is caught below.
                do {
                    cls = cls.getSuperclass();
                } while (!("Activity".equals(cls.getSimpleName())));
                java.lang.reflect.Field fragments = cls.getDeclaredField("mFragments");
                fragments.setAccessible(true);
                Object objFragmentManager = fragments.get(this);
                Class cls2 = objFragmentManager.getClass();

                Method noteStateNotSaved = cls2.getDeclaredMethod("noteStateNotSaved");
                noteStateNotSaved.invoke(objFragmentManager);
                TLog.info("QtTabActivity", "Successful call for noteStateNotSaved!");
            } catch (Throwable e) {
                TLog.error("QtTabActivity", "Exception on worka FM.noteStateNotSaved", e);
                TLog.printStackTrace(e);
            }
        }       
    }
}
