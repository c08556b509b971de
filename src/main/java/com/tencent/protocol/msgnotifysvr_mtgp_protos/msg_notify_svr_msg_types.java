/*
 * Gives the numeric kinds of a message box entry, each exposed to Wire through getValue.
 */
package com.tencent.protocol.msgnotifysvr_mtgp_protos;

import com.squareup.wire.ProtoEnum;

/**
 * Kind of a message box entry, carried in MsgBoxContent.msg_type.
 */
public enum msg_notify_svr_msg_types implements ProtoEnum {

    /**
     * These values, 1 and 2, are what a reader matches MsgBoxContent.msg_type against.
     */
    MSG_TYPE_MDNF_TOPIC_COMMENT_REPLY(1),
    MSG_TYPE_MDNF_TOPIC_COMMENT_PRAISE(2);

    private final int value;

    private msg_notify_svr_msg_types(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
