/*
 * Lists the numeric business codes that can be asked for, each exposed to Wire through getValue.
 */
package com.tencent.protocol.msgnotifysvr_mtgp_protos;

import com.squareup.wire.ProtoEnum;

/**
 * Message box businesses, asked for in GetMessageReq.business_type_list.
 */
public enum business_types implements ProtoEnum {

    /**
     * Only this one code, 1, is defined here.
     */
    BUSINESS_MDNF_TOPIC_COMMENT_REPLY_AND_PRAISE(1);

    private final int value;

    private business_types(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
