/*
 * Forwards refresh-button clicks to the EmptyView's listener, reading it at click time so a
 * listener set after construction still receives them; does nothing when none is set.
 */
package com.tencent.dnf.games.dnf;

import android.view.View;

import com.tencent.common.ui.SafeClickListener;

class RefreshClickListener extends SafeClickListener {

    final EmptyView emptyView;

    RefreshClickListener(EmptyView emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    protected void onSafeClick(View v) {
        if (emptyView.listener != null) {
            emptyView.listener.onRefresh();
        }
    }
}
