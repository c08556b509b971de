package com.tencent.dnf.im.personalmessagebox;

import com.tencent.dnf.base.DataHandler;
import com.tencent.dnf.personalcenter.TGPUserProfile;

/**
 * Once the praiser's profile is known, the conversation's last message reads as their praise.
 */
class LikeProfileCallback extends DataHandler<TGPUserProfile> {
    final PersonalMsgManager owner;

    LikeProfileCallback(PersonalMsgManager manager) {
        this.owner = manager;
    }

    @Override
    public void handleData(TGPUserProfile profile, boolean fromnet) {
        if (profile == null) {
            return;
        }
        synchronized (owner.conversationLock) {
            owner.conversation.lastMsg = profile.getNick() + "赞了你的评论";
        }
        owner.notifyConversationChanged();
    }
}
