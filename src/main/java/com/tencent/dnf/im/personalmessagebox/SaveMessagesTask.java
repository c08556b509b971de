package com.tencent.dnf.im.personalmessagebox;

import com.tencent.component.db.EntityManager;
import com.tencent.dnf.im.personalmessagebox.protocol.PersonalMsgEntity;

import java.util.List;

class SaveMessagesTask implements Runnable {
    final PersonalMsgManager owner;
    final List<PersonalMsgEntity> msgs;

    SaveMessagesTask(PersonalMsgManager manager, List<PersonalMsgEntity> msgs) {
        this.owner = manager;
        this.msgs = msgs;
    }

    @Override
    public void run() {
        EntityManager<PersonalMsgEntity> entityManager = owner.getEntityManager();
        if (entityManager == null) {
            return;
        }
        for (PersonalMsgEntity msg : msgs) {
            entityManager.saveOrUpdate(msg);
        }
    }
}
