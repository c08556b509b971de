/*
 * Lists the personal-centre subcommand codes, from 0x01 to 0x0A, with no gaps; they are used under
 * the personal-centre command.
 */
package com.tencent.protocol.personalcenter;

import com.squareup.wire.ProtoEnum;

public enum personal_center_subcmd_type implements ProtoEnum {

    SUBCMD_CHECK_IN(0x01),
    SUBCMD_GET_COUPON(0x02),
    SUBCMD_CHANGE_GIFT(0x03),
    SUBCMD_GET_MY_GAME(0x04),
    SUBCMD_SCAN_CODE(0x05),
    SUBCMD_CODE_LOGIN(0x06),
    SUBCMD_GET_RED_POINT(0x07),
    SUBCMD_GET_GIFT_LIST(0x08),
    SUBCMD_GET_MY_GIFT(0x09),
    /**
     * 0x0A is 10, the highest subcommand code.
     */
    SUBCMD_GET_GIFT_DETAIL(0x0A),

    ;

    private final int value;

    private personal_center_subcmd_type(int value) {
        this.value = value;
    }

    /**
     * Gets the int value of this constant.
     */
    public int getValue() {
        return value;
    }
}
