/*
 * Click listener that smoothly scrolls its fixed ListView to position 0, whichever view was
 * clicked.
 */
package com.tencent.common.base.title;

import android.view.View;
import android.widget.ListView;

final class ScrollToTopListener implements View.OnClickListener {
	final ListView listView;

	ScrollToTopListener(ListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.smoothScrollToPosition(0);
	}
}
