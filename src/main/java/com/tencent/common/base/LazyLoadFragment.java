/*
 * Defers loadContent until three things hold at once: a content view exists, the user visible hint
 * is true, and the host is alive. onCreateView and setUserVisibleHint can arrive in either order,
 * so both try to load. Once content is loaded, hint changes become onFocusGained and onFocusLost
 * calls.
 */
package com.tencent.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.common.R;
import com.tencent.common.log.TLog;

/**
 * Loads its content only once the fragment is visible to the user, and uses the user visibility hint
 * instead of onPause/onResume to handle the display/hide event of the fragment.
 * 
 * 
 */
public abstract class LazyLoadFragment extends FragmentEx {
	private final String logTag = "lazy_" + this.toString();
	private View contentView;
	private boolean contentLoaded;
	private boolean visibleOnce;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Read before super changes it, so the change from the old hint to the new one can be
		// detected.
		boolean lastVisible = getUserVisibleHint();
		super.setUserVisibleHint(isVisibleToUser);
		//如果切换到当前Fragment，则标记当前Fragment可见状态
		if (isVisibleToUser) {
			visibleOnce = true;
		}
		tryLoadContent();
		if (contentLoaded) {
			// For example, a hint of true before the view exists loads nothing; onCreateView then
			// loads and calls onFocusGained. A later false hint calls onFocusLost.
			dispatchUserVisibility(lastVisible, isVisibleToUser);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = createContentView(inflater, container, savedInstanceState);
		tryLoadContent();
		return contentView;
	}

	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.view_stub, container, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Resetting here makes the next onCreateView load again into its new view.
		contentLoaded = false;
		contentView = null;
	}

	private void tryLoadContent() {
		// contentLoaded is set only after loadContent returns, so a throwing loadContent leaves it
		// false and the load is retried on the next trigger.
		if (!this.contentLoaded && contentView != null && getUserVisibleHint() && !isHostDestroyed()) {
			TLog.info(logTag, "onLoadContent");
			loadContent(contentView);
			dispatchUserVisibility(false, true);
			contentLoaded = true;
		}
	}

	private void dispatchUserVisibility(boolean lastVisible, boolean visibleToUser) {
		if (lastVisible != visibleToUser) {
			if (visibleToUser) {
				onFocusGained();
			} else {
				onFocusLost();
			}
		}
	}

	protected abstract void loadContent(View contentView);

}
