/*
 * Database row for one personal message, keyed by key. It holds the message type, a timestamp in
 * seconds plus microseconds, the raw body bytes and an unread flag.
 */
package com.tencent.dnf.im.personalmessagebox.protocol;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import okio.ByteString;

@Table(version = 3)
public class PersonalMsgEntity {
    @Id()
    public String key;
    @Column()
    public int msgType; // 系统通知业务ID
    @Column()
    public long msgTimeSec;
    @Column()
    public long msgTimeUsec;
    @Column()
    public ByteString msgContent;
    @Column()
    public boolean isUnread;
}
