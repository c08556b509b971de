/*
 * On click, swaps the row's subscribe button for the subscribed button, then asks
 * DNFHuoDListAdapter to subscribe to the item at the captured position.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.view.View;

import java.util.List;

class HotNormalSubscribeClickListener implements View.OnClickListener {
	final DNFHuoDListAdapter adapter;
	final DNFHuoDListAdapter.NormalHuoDongViewHolder holder;
	final List items;
	final int position;
	
	HotNormalSubscribeClickListener(DNFHuoDListAdapter adapter, DNFHuoDListAdapter.NormalHuoDongViewHolder holder, List items, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.items = items;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// The buttons change at once, before any reply arrives.
		holder.toSubscribeButton.setVisibility(View.INVISIBLE);
		holder.subscribedButton.setVisibility(View.VISIBLE);
		// The id comes from the raw list element cast to HuoDongInfo.
		adapter.subscribe(((HuoDongInfo)items.get(position)).huodongId);
	}
}
