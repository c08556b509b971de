/*
 * Answers the layout's readiness question by asking the helper's current page whether it can hand
 * scrolling back; with no such page it answers false.
 */
package com.tencent.dnf.games.common.video.widget;

class StickyContentReadyListener implements StickyLayout.OnContentReadyForScrollListener {

	final StickyLayoutHelper helper;

	StickyContentReadyListener(StickyLayoutHelper helper) {
		this.helper = helper;
	}

	@Override
	public boolean isContentReady() {
		StickyLayout.IStickyContent currentContent = helper.getCurrentContent();
		if (currentContent != null)
			return currentContent.reportPageExit();
		return false;
	}

}
