package com.tencent.dnf.games.dnf.achieve_and_gift;

import android.view.View;

/**
 * Click handler for one badge item. It only forwards the item, and the adapter's onItemClick
 * decides what happens next.
 */
class BadgeExchangeClickListener implements View.OnClickListener {
    final DNFBadgeAdapter adapter;
    final DNFBadgeAdapter.BadgeItem item;

    BadgeExchangeClickListener(DNFBadgeAdapter adapter, DNFBadgeAdapter.BadgeItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClick(item);
    }
}
