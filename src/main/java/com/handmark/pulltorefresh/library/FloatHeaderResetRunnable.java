package com.handmark.pulltorefresh.library;

import android.view.View;

/**
 * Hides the float header's loading row once a pull has been reset.
 */
class FloatHeaderResetRunnable implements Runnable {
	final PullToRefreshHeaderFooterGridView view;

	FloatHeaderResetRunnable(PullToRefreshHeaderFooterGridView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.e.setVisibility(View.INVISIBLE);
	}
}
