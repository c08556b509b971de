/*
 * Fragment base that records its own destruction and asks the leak watcher to watch it after
 * onDestroy. On detach it nulls the child fragment manager field through reflection. When a
 * subclass enables page reporting, user-visibility hint changes become MTA page start and end
 * calls, and pageShown keeps each start paired with one end.
 */
package com.tencent.common.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.squareup.leakcanary.RefWatcher;
import com.tencent.common.log.TLog;
import com.tencent.common.mta.MtaHelper;
import com.tencent.common.thread.MainLooper;

import java.lang.reflect.Field;

/**
 * 
 * Fragment基类
 * 
 */
public class FragmentEx extends Fragment implements FocusObserver {
	private boolean destroyed;
	private final String simpleName = getClass().getSimpleName();
	private boolean focused = true;

	@Override
	public void onDestroy() {
		// Set before super so isHostDestroyed already returns true while teardown runs.
		destroyed = true;
		super.onDestroy();
        // The activity is still attached in onDestroy because onDetach comes later.
        RefWatcher refWatcher = BaseApp.getRefWatcher(getActivity());
        if (refWatcher != null) {
			refWatcher.watch(this);
        }
	}

	@Override
	public void onDetach() {
		super.onDetach();
		clearChildFragmentManager();
	}

	/**
	 * Host liveness is checked only at post time; the runnable itself does not check again.
	 */
	public void postIfAlive(Runnable runnable) {
		if (!isHostDestroyed()) {
			MainLooper.getInstance().runOnUiThread(runnable);
		}
	}

	public boolean isHostDestroyed() {
		// Checks run in order: this fragment's own flag, a detached activity, a QTActivity's
		// destroyed flag, then isFinishing for any other activity.
		if (destroyed) {
			return true;
		}
		FragmentActivity fa = getActivity();
		if (fa == null) {
			return true;
		} else if (fa instanceof QTActivity) {
			return ((QTActivity) fa).isDestroyed_();
		} else {
		    return fa.isFinishing();
		}
    }

	private void clearChildFragmentManager() {
		try {
			// If the field cannot be found or set, the exception is printed and detach still
			// completes.
			Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
			field.setAccessible(true);
			field.set(this, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onFocusGained() {
		focused = true;
	}

	@Override
	public void onFocusLost() {
		focused = false;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		TLog.info("mtasdk", "page Name:" + getPageName() + ", visible:" + isVisibleToUser + ", mShowed:" + isResumed());
		if (enablePageReport()){
			// pageShown makes repeated hints idempotent: two true hints in a row report one enter,
			// and a false hint reports exit only after an enter.
			if (isVisibleToUser && !pageShown){
				reportPageEnter();
				pageShown = true;
			}else{
				if (!isVisibleToUser && pageShown){
					reportPageExit();
					pageShown = false;
				}
			}
		}
	}

	private boolean pageShown;
	protected boolean enablePageReport(){
		return false;
	}

	private void reportPageEnter(){
		MtaHelper.trackPageStart(getActivity(), getPageName());
	}

	private void reportPageExit(){
		MtaHelper.trackPageEnd(getActivity(), getPageName());
	}

	protected String getPageName(){
		return this.getClass().getSimpleName();
	}
}
