/*
 * Opens the detail page for one activity row. On click it reads the HuoDongInfo at the stored
 * position in the captured item list. It then launches the detail screen with that entry's link,
 * title and comment id.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.view.View;

import com.tencent.dnf.web.InfoDetailActivity;

import java.util.List;

/** 活动条目点击事件监听器。 */
class NormalHuoDItemClickListener implements View.OnClickListener {
	final DNFNormalHuoDListAdapter adapter;

	final List items;
	
	final int position;

	NormalHuoDItemClickListener(final DNFNormalHuoDListAdapter adapter,
			final List items, int position) {
		this.adapter = adapter;
		this.items = items;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		HuoDongInfo info = (HuoDongInfo) items.get(position);
		InfoDetailActivity.launch(adapter.context, info.linkUrl, info.huodongName , "活动", info.commentId);
	}
}
