package com.tencent.dnf.im.personalmessagebox;

import com.tencent.dnf.im.personalmessagebox.protocol.PersonalMsgEntity;

import java.util.Comparator;

/**
 * Newest message first, by seconds and then microseconds.
 */
class MsgTimeComparator implements Comparator<PersonalMsgEntity> {
    final PersonalMsgAdapter adapter;

    MsgTimeComparator(PersonalMsgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(PersonalMsgEntity lhs, PersonalMsgEntity rhs) {
        if (lhs.msgTimeSec != rhs.msgTimeSec) {
            return lhs.msgTimeSec > rhs.msgTimeSec ? -1 : 1;
        }
        if (lhs.msgTimeUsec != rhs.msgTimeUsec) {
            return lhs.msgTimeUsec > rhs.msgTimeUsec ? -1 : 1;
        }
        return 0;
    }
}
