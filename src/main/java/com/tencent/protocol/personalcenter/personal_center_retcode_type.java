/*
 * Lists the personal-centre return codes as protobuf enum values: success is 0, failure is 1, and
 * 2 means the user has already checked in.
 */
package com.tencent.protocol.personalcenter;

import com.squareup.wire.ProtoEnum;

public enum personal_center_retcode_type implements ProtoEnum {

    RET_REQ_SUCC(0x0),
    RET_REQ_FAIL(0x1),
    RET_ALREADY_CHECK_IN(0x2),

    ;

    private final int value;

    private personal_center_retcode_type(int value) {
        this.value = value;
    }

    /**
     * Gets the int value of this constant.
     */
    public int getValue() {
        return value;
    }
}
