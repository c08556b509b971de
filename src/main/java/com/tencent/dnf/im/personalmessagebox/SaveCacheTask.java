package com.tencent.dnf.im.personalmessagebox;

import com.tencent.dnf.app.Session;
import com.tencent.dnf.base.PoolHelper;

/**
 * Saves the conversation summary under the key LoadCacheTask reads for the session's uin.
 */
class SaveCacheTask implements Runnable {
    final PersonalMsgManager owner;
    final Session session;

    SaveCacheTask(PersonalMsgManager manager, Session session) {
        this.owner = manager;
        this.session = session;
    }

    @Override
    public void run() {
        String key = String.format("PersonalMsgManager_Conversation_CacheKey_%d", session.getSessionId());
        synchronized (owner.conversationLock) {
            PoolHelper.putCache(key, owner.conversation);
        }
    }
}
