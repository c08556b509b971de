/*
 * View.OnClickListener bound to a LocalPicAdapter, keeping that adapter reference for its click
 * handler.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.view.View;

class LocalPicAdapterClickListener implements android.view.View.OnClickListener {
    final LocalPicAdapter adapter;

    LocalPicAdapterClickListener(LocalPicAdapter localpicadapter) {
        adapter = localpicadapter;
    }

    @Override
    public void onClick(View view) {
    }
}
