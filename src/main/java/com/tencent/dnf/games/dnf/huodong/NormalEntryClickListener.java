package com.tencent.dnf.games.dnf.huodong;

import android.view.View;

/**
 * Opens the regular-activities screen using the adapter's context.
 */
class NormalEntryClickListener implements View.OnClickListener {
	final DNFHuoDListAdapter adapter;
	NormalEntryClickListener(DNFHuoDListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		DNFNormalHuoDActivity.launch(adapter.context);
	}
}
