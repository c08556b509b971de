/*
 * On click, hides the hot row's subscribe button and shows its subscribed button, then subscribes
 * to the captured item through DNFHuoDListAdapter.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.view.View;

import java.util.List;

class HotSubscribeClickListener implements View.OnClickListener {
	final DNFHuoDListAdapter adapter;
	final DNFHuoDListAdapter.HotHuoDongViewHolder holder ;
	final List items;
	final int position;
	
	HotSubscribeClickListener(DNFHuoDListAdapter adapter, DNFHuoDListAdapter.HotHuoDongViewHolder holder, List items, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.items = items;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// The buttons change at once, before the request is answered.
		holder.toSubscribeButton.setVisibility(View.INVISIBLE);
		holder.subscribedButton.setVisibility(View.VISIBLE);
		// The id is read from the raw list element cast to HuoDongInfo.
		adapter.subscribe(((HuoDongInfo)items.get(position)).huodongId);
	}
}
