/*
 * Maps an in-game lane or role to protobuf enum values 1 to 6; no constant uses 0.
 */
package com.tencent.protocol.mtgp_common;

import com.squareup.wire.ProtoEnum;

/**
 * 游戏位置
 * 
 */
public enum mtgp_lol_position implements ProtoEnum {

    POS_TOP_LANE(0x1),
    POS_JUNGLE(0x2),
    POS_MID_LANE(0x3),
    POS_ADC(0x4),
    POS_SUPPORT(0x5),
    POS_RANDOM(0x6),

    ;

    private final int value;

    private mtgp_lol_position(int value) {
        this.value = value;
    }

    /**
     * Gets the int value of this constant.
     */
    public int getValue() {
        return value;
    }
}
