/*
 * Maps a ranked division to protobuf enum values; RANK_I to RANK_V take 0 to 4, and RANK_NULL
 * stands apart at 255.
 */
package com.tencent.protocol.mtgp_common;

import com.squareup.wire.ProtoEnum;

/**
 * 排位等级
 * 
 */
public enum mtgp_lol_rank implements ProtoEnum {
    RANK_I(0),
    RANK_II(1),
    RANK_III(2),
    RANK_IV(3),
    RANK_V(4),	
    /**
     * 255 lies outside the 0 to 4 division range and marks that no division is set.
     */
    RANK_NULL(255),

    ;

    private final int value;

    private mtgp_lol_rank(int value) {
        this.value = value;
    }

    /**
     * Gets the int value of this constant.
     */
    public int getValue() {
        return value;
    }
}
