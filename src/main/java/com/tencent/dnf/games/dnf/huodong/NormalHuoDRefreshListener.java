/*
 * Forwards the expandable list's pull gestures to the activity: pulling down calls refresh and
 * pulling up calls loadData.
 */
package com.tencent.dnf.games.dnf.huodong;

import com.tencent.dnf.components.listview.TGPExpandableListView;

/** 活动列表下拉上拉加载监听器。 */
class NormalHuoDRefreshListener
implements
TGPExpandableListView.IXListViewListener {
	final DNFNormalHuoDActivity activity;

	NormalHuoDRefreshListener(final DNFNormalHuoDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.refresh();
	}

	@Override
	public void onLoadMore() {
		activity.loadData();
	}
}
