package com.tencent.dnf.im.personalmessagebox;

import com.tencent.dnf.im.personalmessagebox.protocol.OperatorProfileManager;

/**
 * Newly fetched sender profiles fill in names and heads, so the list is redrawn.
 */
class AdapterRefreshListener implements OperatorProfileManager.OnProfileUpdateListener {
    final PersonalMsgAdapter adapter;

    AdapterRefreshListener(PersonalMsgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onProfileUpdated() {
        adapter.notifyDataSetChanged();
    }
}
