package com.tencent.dnf.im.personalmessagebox;

import com.tencent.common.log.TLog;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.im.personalmessagebox.protocol.GetPersonalMsgProtocol;
import com.tencent.dnf.im.personalmessagebox.protocol.PersonalMsgEntity;
import com.tencent.dnf.network.ProtocolCallback;

import java.util.List;

/**
 * Merges the fetched reply and praise messages and keeps the server's ack buffer for the next
 * fetch. When the server asks for an ack it is sent; otherwise, while the server is not finished,
 * the next page is fetched at once.
 */
class GetPersonalMsgCallback implements ProtocolCallback<GetPersonalMsgProtocol.Result> {
    final PersonalMsgManager owner;
    final Session session;

    GetPersonalMsgCallback(PersonalMsgManager manager, Session session) {
        this.owner = manager;
        this.session = session;
    }

    @Override
    public void onSuccess(GetPersonalMsgProtocol.Result result) {
        List<PersonalMsgEntity> msgs = owner.convertAll(result.rspMsgList);
        if (msgs != null) {
            owner.mergeMessages(owner.filterCommentMessages(msgs));
        }
        owner.cookie = result.ackBuffer;
        if (result.ackFlag != null && result.ackFlag != 0) {
            owner.ackMessages(result.ackBuffer, session.getUuid(), result.isFinish);
        } else if (result.isFinish != null && result.isFinish == 0) {
            owner.queryMessages();
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        TLog.e("PersonalMsgManager", "get personal msgs failed: " + errCode + " " + errMsg);
    }

    @Override
    public void onTimeout() {
        TLog.e("PersonalMsgManager", "get personal msgs timeout");
    }
}
