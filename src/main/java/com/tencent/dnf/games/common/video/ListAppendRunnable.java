/*
 * Appends a batch of items to the adapter's backing list and then notifies the adapter so the list
 * redraws, packaged as a Runnable so the change can be posted and applied later.
 */
package com.tencent.dnf.games.common.video;

import java.util.List;

@SuppressWarnings("rawtypes")
class ListAppendRunnable implements Runnable {
    final VideoListAdapter adapter;
    final List items;

    @SuppressWarnings("unchecked")
	ListAppendRunnable(VideoListAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    @SuppressWarnings("unchecked")
	@Override
    public void run() {
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
    }
}
