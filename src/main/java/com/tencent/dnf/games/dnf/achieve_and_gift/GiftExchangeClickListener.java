package com.tencent.dnf.games.dnf.achieve_and_gift;

import android.view.View;

/**
 * Click handler for one gift item. It only forwards the item, and the adapter's dispatchGiftClick
 * decides what happens next.
 */
class GiftExchangeClickListener implements View.OnClickListener {
    final DNFGiftAdapter adapter;
    final DNFGiftAdapter.GiftItem item;

    GiftExchangeClickListener(DNFGiftAdapter adapter, DNFGiftAdapter.GiftItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.dispatchGiftClick(item);
    }
}
