/*
 * Holds the single protobuf command code, 0x5003, under which the personal-centre subcommands are
 * grouped.
 */
package com.tencent.protocol.personalcenter;

import com.squareup.wire.ProtoEnum;

public enum personal_center_cmd_type implements ProtoEnum {
    CMD_PERSONAL_CENTER(0x5003);


    private final int value;

    private personal_center_cmd_type(int value) {
        this.value = value;
    }

    /**
     * Gets the int value of this constant.
     */
    public int getValue() {
        return value;
    }
}
