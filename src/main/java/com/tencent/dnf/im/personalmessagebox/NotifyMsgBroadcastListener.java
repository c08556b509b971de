package com.tencent.dnf.im.personalmessagebox;

import com.tencent.dnf.app.BroadcastCenter;

/**
 * A pushed notice only says that new personal messages wait on the server; they are fetched once
 * the stored ones are loaded.
 */
class NotifyMsgBroadcastListener implements BroadcastCenter.BroadcastListener {
    final PersonalMsgManager owner;

    NotifyMsgBroadcastListener(PersonalMsgManager manager) {
        this.owner = manager;
    }

    @Override
    public void onBroadcast(int businessType, byte[] data) {
        if (owner.started && owner.sessionReady) {
            owner.queryMessages();
        }
    }
}
