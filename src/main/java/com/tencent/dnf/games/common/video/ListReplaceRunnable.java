/*
 * Replaces the adapter's whole backing list with a new batch and then notifies the adapter to
 * redraw.
 */
package com.tencent.dnf.games.common.video;

import java.util.List;

@SuppressWarnings("rawtypes")
class ListReplaceRunnable implements Runnable {
    final VideoListAdapter adapter;
    final List items;

    @SuppressWarnings("unchecked")
	ListReplaceRunnable(VideoListAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    @SuppressWarnings("unchecked")
	@Override
    public void run() {
        // Clearing before adding ensures no items from the previous batch survive alongside the
        // new ones.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
    }
}
