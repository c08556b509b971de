/*
 * Clears the layout's pending synthetic down event when the delay posted by its touch handling
 * expires.
 */
package com.tencent.dnf.games.common.video.widget;

class ClearPendingTouchRunnable implements Runnable {
	final StickyLayout layout;

	ClearPendingTouchRunnable(StickyLayout layout) {
		this.layout = layout;
	}

	@Override
	public void run() {
		layout.pendingDownEvent = null;
	}
}
