package com.tencent.dnf.im.personalmessagebox;

import com.tencent.dnf.base.DataHandler;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.personalcenter.TGPUserProfile;
import com.tencent.protocol.commentsvr.NotifyInfo;

/**
 * Once the replier's profile is known, the conversation's last message reads as their reply.
 */
class NotifyProfileCallback extends DataHandler<TGPUserProfile> {
    final PersonalMsgManager owner;
    final NotifyInfo info;

    NotifyProfileCallback(PersonalMsgManager manager, NotifyInfo info) {
        this.owner = manager;
        this.info = info;
    }

    @Override
    public void handleData(TGPUserProfile profile, boolean fromnet) {
        if (profile == null) {
            return;
        }
        synchronized (owner.conversationLock) {
            owner.conversation.lastMsg = profile.getNick() + "回复了你的评论：" + BaseProtocol.fromByteString(info.self_content);
        }
        owner.notifyConversationChanged();
    }
}
