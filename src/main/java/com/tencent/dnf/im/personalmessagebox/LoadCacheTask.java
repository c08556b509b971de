/*
 * Restores the conversation summary from the cache pool, under conversationLock, when none is set
 * yet. A missing entry, or one that is not a PersonalConversation, yields a new empty
 * conversation.
 */
package com.tencent.dnf.im.personalmessagebox;

import com.tencent.common.log.TLog;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.base.PoolHelper;
import com.tencent.dnf.im.personalmessagebox.protocol.PersonalConversation;

import java.io.Serializable;

/**
 * Restores the conversation summary saved under key, unless the stored messages already made one.
 */
class LoadCacheTask implements Runnable {
    final PersonalMsgManager owner;
    final String key;
    final Session session;

    LoadCacheTask(PersonalMsgManager manager, String key, Session session) {
        this.owner = manager;
        this.key = key;
        this.session = session;
    }

    @Override
    public void run() {
        // The cache is read before the lock is taken, so the lock covers only the check and the
        // assignment.
        Serializable cached = PoolHelper.getCache(key);
        synchronized (owner.conversationLock) {
            // The null test and the write happen in one lock hold. A conversation set by
            // LoadConversationTask meanwhile is therefore kept.
            if (owner.conversation == null) {
                owner.conversation = cached instanceof PersonalConversation ? (PersonalConversation) cached : new PersonalConversation();
            }
            TLog.d("PersonalMsgManager", "conversation of " + session.getSessionId() + ": " + owner.conversation);
        }
    }
}
