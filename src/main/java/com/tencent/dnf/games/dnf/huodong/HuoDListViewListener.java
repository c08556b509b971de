/*
 * Links the list's gestures to the fragment: pull-to-refresh reports a page exit then an enter,
 * and load-more fetches the next page.
 */
package com.tencent.dnf.games.dnf.huodong;

import com.tencent.dnf.components.listview.TGPExpandableListView;

class HuoDListViewListener implements TGPExpandableListView.IXListViewListener {
	final DNFHuoDFragment fragment;
	
	HuoDListViewListener(DNFHuoDFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh() {
		fragment.reportPageExit();
		fragment.reportPageEnter();
	}

	@Override
	public void onLoadMore() {
		fragment.loadHuoDongList();
	}
}
