package com.tencent.dnf.im.personalmessagebox;

import com.tencent.common.log.TLog;
import com.tencent.dnf.im.personalmessagebox.protocol.AckPersonalMsgProtocol;
import com.tencent.dnf.network.ProtocolCallback;

/**
 * last is the fetch's isFinish flag: once the ack is taken, a fetch that was not the last one is
 * followed by the next.
 */
class AckPersonalMsgCallback implements ProtocolCallback<AckPersonalMsgProtocol.Result> {
    final PersonalMsgManager owner;
    final Integer last;

    AckPersonalMsgCallback(PersonalMsgManager manager, Integer last) {
        this.owner = manager;
        this.last = last;
    }

    @Override
    public void onSuccess(AckPersonalMsgProtocol.Result result) {
        if (last != null && last == 0) {
            owner.queryMessages();
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        TLog.e("PersonalMsgManager", "ack personal msgs failed: " + errCode + " " + errMsg);
    }

    @Override
    public void onTimeout() {
        TLog.e("PersonalMsgManager", "ack personal msgs timeout");
    }
}
