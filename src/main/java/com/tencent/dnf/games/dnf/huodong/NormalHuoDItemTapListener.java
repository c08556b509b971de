/*
 * On click, takes the HuoDongInfo at the stored index of the captured list and opens its detail
 * screen, passing the entry's link URL, title and comment id with the adapter's context.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.view.View;

import com.tencent.dnf.web.InfoDetailActivity;

import java.util.List;

/** 活动条目点击事件监听器。 */
class NormalHuoDItemTapListener implements View.OnClickListener {
	final DNFNormalHuoDListAdapter adapter;

	final List items;
	
	final int position;

	NormalHuoDItemTapListener(final DNFNormalHuoDListAdapter adapter,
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
