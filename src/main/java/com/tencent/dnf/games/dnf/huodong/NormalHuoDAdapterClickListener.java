/*
 * Click listener that keeps a reference to its adapter but does nothing when clicked.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.view.View;

/** 适配器中的点击监听器，点击时不做处理。 */
class NormalHuoDAdapterClickListener implements View.OnClickListener {
	final DNFNormalHuoDListAdapter adapter;

	NormalHuoDAdapterClickListener(final DNFNormalHuoDListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}
}
