/*
 * Click listener tied to the activity list adapter; its onClick takes no action.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.view.View;

class HotEmptyClickListener implements View.OnClickListener {
	final DNFHuoDListAdapter adapter;
	HotEmptyClickListener(DNFHuoDListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		
	}
}
