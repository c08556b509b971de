/*
 * Enumerates ExpressMsg business types as a Wire enum; each constant stores its number, 1 to 4,
 * and getValue returns that number for the wire.
 */
package com.tencent.protocol.expressmsg;

import com.squareup.wire.ProtoEnum;

/**
 * Business type of an ExpressMsg carried in a pushed PushNotify.
 */
public enum BusinessType implements ProtoEnum {

    /**
     * ExpressMsg.business_type holds these numbers as a plain Integer, so a value outside 1 to 4
     * still decodes there.
     */
    BUSINESS_TYPE_MTGP_GROUP_TEAM_NOTIFY_EVENT(1),
    BUSINESS_TYPE_KICK_OFF_USER_NOTIFY(2),
    BUSINESS_TYPE_MDNF_TOPIC_COMMENT_PRAISE_NOTIFY_EVENT(3),
    BUSINESS_TYPE_666_RED_DOT(4);

    private final int value;

    private BusinessType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
