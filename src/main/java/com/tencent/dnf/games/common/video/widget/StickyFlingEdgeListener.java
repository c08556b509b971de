/*
 * Passes the fling velocity that the layout reports at its collapsed edge to the helper's current
 * page, and does nothing when no such page is shown.
 */
package com.tencent.dnf.games.common.video.widget;

class StickyFlingEdgeListener implements StickyLayout.OnFlingEdgeListener {
	final StickyLayoutHelper helper;

	StickyFlingEdgeListener(StickyLayoutHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onFlingEdge(StickyLayout layout, float velocity) {
		StickyLayout.IStickyContent currentContent = helper.getCurrentContent();
		if (currentContent != null) {
			currentContent.onFlingEdge(velocity);
		}
	}

}
