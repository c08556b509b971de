package com.tencent.protocol.mtgp_common;

import com.squareup.wire.ProtoEnum;

/**
 * 玩家性别
 * 
 */
public enum mtgp_user_gender implements ProtoEnum {

    /**
     * GENDER_MALE takes 0, so a zero number decodes as male.
     */
    GENDER_MALE(0),
    GENDER_FEMALE(1),
    GENDER_OTHER(2), //其他
    ;

    private final int value;

    private mtgp_user_gender(int value) {
        this.value = value;
    }

    /**
     * Gets the int value of this constant.
     */
    public int getValue() {
        return value;
    }
}
