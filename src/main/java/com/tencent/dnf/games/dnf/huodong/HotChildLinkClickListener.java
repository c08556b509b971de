/*
 * Opens the activity's detail through the adapter, passing the link, name and comment id of the
 * item at the captured position.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.view.View;

import java.util.List;

class HotChildLinkClickListener implements View.OnClickListener {
	final DNFHuoDListAdapter adapter;
	final List items;
	final int position;
	
	HotChildLinkClickListener(DNFHuoDListAdapter adapter, List items, int position) {
		this.adapter = adapter;
		this.items = items;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// The list is raw, so each item is cast to HuoDongInfo.
		HuoDongInfo info = (HuoDongInfo) items.get(position);
		adapter.openDetail(info.linkUrl, info.huodongName, info.commentId);
	}
}
