package com.tencent.dnf.games.common.waterfalls;

import android.view.ViewTreeObserver;

/**
 * Records the measured height once the layout has run, then stops listening.
 */
class ListHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final XListView listView;

	ListHeightLayoutListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onGlobalLayout() {
		// Read on the first global layout because before layout the content view's height is still
		// 0.
		listView.contentViewHeight = listView.contentView.getHeight();
		// Removed after one pass so later layouts cannot overwrite the stored height.
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
