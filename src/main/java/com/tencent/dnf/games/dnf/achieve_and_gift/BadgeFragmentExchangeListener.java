/*
 * Adapter listener for the badge list. It logs each item click and passes the item straight to the
 * fragment's requestExchangeBadge, with no checks of its own.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import com.tencent.common.log.TLog;

class BadgeFragmentExchangeListener implements DNFBadgeAdapter.Listener {
    final DNFBadgeFragment fragment;

    BadgeFragmentExchangeListener(DNFBadgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(DNFBadgeAdapter.BadgeItem item) {
        TLog.log("jdoe|DNFBadgeFragment", "[onClickExchange]");
        fragment.requestExchangeBadge(item);
    }
}
