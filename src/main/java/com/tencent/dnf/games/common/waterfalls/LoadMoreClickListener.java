/*
 * Starts loading the next batch on the given XListView whenever the attached view is clicked.
 */
package com.tencent.dnf.games.common.waterfalls;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {

	final XListView listView;

	LoadMoreClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
}
