/*
 * Each item click the grid reports is passed unchanged (parent, view, position, id) to the
 * listener held since construction; a null listener makes every click throw NullPointerException.
 */
package com.handmark.pulltorefresh.library;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.ItemClickable;

/**
 * Hands the grid's item clicks to the listener given to setItemClickListener.
 */
class ItemClickForwarder implements AdapterView.OnItemClickListener {
	final PullToRefreshHeaderFooterGridView view;
	final ItemClickable.ItemClickListener listener;

	ItemClickForwarder(PullToRefreshHeaderFooterGridView view, ItemClickable.ItemClickListener listener) {
		this.view = view;
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		listener.onItemClick(parent, itemView, position, id);
	}
}
