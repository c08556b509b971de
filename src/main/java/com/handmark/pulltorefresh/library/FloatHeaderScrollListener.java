package com.handmark.pulltorefresh.library;

import android.view.View;
import android.widget.AbsListView;

import com.handmark.pulltorefresh.FloatHeaderDelegate;

/**
 * Tells the float header delegate how much of the placeholder header row is still on screen, so
 * the float header can follow the grid as it scrolls.
 */
class FloatHeaderScrollListener implements AbsListView.OnScrollListener {
	final PullToRefreshHeaderFooterGridView view;
	final View root;

	FloatHeaderScrollListener(PullToRefreshHeaderFooterGridView view, View root) {
		this.view = view;
		this.root = root;
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		FloatHeaderDelegate delegate = view.d.get();
		if (delegate == null) {
			return;
		}
		// The placeholder is the first header row: once it has scrolled away nothing of it shows.
		int visible = 0;
		if (firstVisibleItem == 0 && absListView.getChildCount() > 0) {
			visible = Math.max(0, absListView.getChildAt(0).getBottom());
		}
		delegate.a(visible);
	}
}
