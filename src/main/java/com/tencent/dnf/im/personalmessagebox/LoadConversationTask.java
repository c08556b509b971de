/*
 * Loads stored messages from the database, resets msgList and msgKeys under msgLock, and makes
 * sure a conversation exists. It then merges the filtered stored messages and marks the session
 * ready. If the manager has already started, it goes on to query the server.
 */
package com.tencent.dnf.im.personalmessagebox;

import com.tencent.dnf.im.personalmessagebox.protocol.PersonalConversation;
import com.tencent.dnf.im.personalmessagebox.protocol.PersonalMsgEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Loads the stored reply and praise messages, which sets the unread count, and then lets the
 * manager fetch new ones from the server.
 */
class LoadConversationTask implements Runnable {
    final PersonalMsgManager owner;

    LoadConversationTask(PersonalMsgManager manager) {
        this.owner = manager;
    }

    @Override
    public void run() {
        // The database read is done before any lock is taken.
        List<PersonalMsgEntity> stored = owner.loadMessagesFromDb();
        synchronized (owner.msgLock) {
            owner.msgList = new ArrayList<PersonalMsgEntity>();
            owner.msgKeys = new HashSet<String>();
        }
        synchronized (owner.conversationLock) {
            if (owner.conversation == null) {
                owner.conversation = new PersonalConversation();
            }
        }
        // A null read still goes through mergeMessages, with an empty list.
        owner.mergeMessages(stored == null ? new ArrayList<PersonalMsgEntity>() : owner.filterCommentMessages(stored));
        owner.sessionReady = true;
        // The server is queried here only when started is already true. Otherwise this task stops
        // after marking the session ready.
        if (owner.started) {
            owner.queryMessages();
        }
    }
}
