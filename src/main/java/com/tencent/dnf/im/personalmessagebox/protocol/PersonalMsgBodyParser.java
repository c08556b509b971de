/*
 * Decodes message bodies and memoizes them by entity key. Reply and praise messages are parsed as
 * NotifyInfo; every other type yields null.
 */
package com.tencent.dnf.im.personalmessagebox.protocol;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.im.personalmessagebox.PersonalMsgConstants;
import com.tencent.protocol.commentsvr.NotifyInfo;

import java.util.HashMap;

import okio.ByteString;

/**
 * 系统消息内容解析
 */
public class PersonalMsgBodyParser {
    private HashMap<String, Object> cache = new HashMap<>();

    public PersonalMsgBodyParser() {

    }

    public Object getBody(PersonalMsgEntity msg) {
        if (msg == null)
            return null;
        // This checks containsKey rather than for null, so a body that failed to parse is cached
        // as null and never parsed again.
        if (cache.containsKey(msg.key))
            return cache.get(msg.key);
        if (msg.msgType == PersonalMsgConstants.replyMsgType || msg.msgType == PersonalMsgConstants.praiseMsgType) {
            NotifyInfo body = parseNotifyInfo(msg.msgContent);
            cache.put(msg.key, body);
        }
        // Other message types are never stored, so they reach this lookup and get null on every
        // call.
        return cache.get(msg.key);
    }

    private NotifyInfo parseNotifyInfo(ByteString data) {
        NotifyInfo msg = null;
        if (data != null) {
            try {
                msg = WireHelper.wire().parseFrom(data.toByteArray(), NotifyInfo.class);
            } catch (Exception e) {
                TLog.printStackTrace(e);
            }
        }
        return msg;
    }


}
