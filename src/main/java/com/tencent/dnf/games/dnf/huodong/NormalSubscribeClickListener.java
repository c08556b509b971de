/*
 * On click, swaps the row's subscribe button for the subscribed button, then has
 * DNFNormalHuoDListAdapter send a subscribe request for the item at the captured position.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.view.View;

import java.util.List;

class NormalSubscribeClickListener implements View.OnClickListener {
	final DNFNormalHuoDListAdapter adapter;
	final DNFNormalHuoDListAdapter.NormalHuoDongViewHolder holder;
	final List items;
	final int position;
	
	NormalSubscribeClickListener(DNFNormalHuoDListAdapter adapter, DNFNormalHuoDListAdapter.NormalHuoDongViewHolder holder, List items, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.items = items;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// The buttons change at once, before the server answers.
		holder.toSubscribeButton.setVisibility(View.INVISIBLE);
		holder.subscribedButton.setVisibility(View.VISIBLE);
		// The activity id comes from the raw list element cast to HuoDongInfo.
		adapter.subscribe(((HuoDongInfo)items.get(position)).huodongId);
	}
}
