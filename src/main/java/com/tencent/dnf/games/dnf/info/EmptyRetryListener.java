/*
 * Retry from the empty view takes the same path as a pull-down: fragment.refresh(false).
 */
package com.tencent.dnf.games.dnf.info;

import com.tencent.dnf.games.dnf.EmptyView;

class EmptyRetryListener implements EmptyView.EmptyListener {
    final DNFInfoContentFragment fragment;

    EmptyRetryListener(DNFInfoContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh(false);
    }
}
