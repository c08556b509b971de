/*
 * Maps a ranked tier to protobuf enum values, with the regular tiers at 0 to 6 and TIER_NULL at
 * 255.
 */
package com.tencent.protocol.mtgp_common;

import com.squareup.wire.ProtoEnum;

/**
 * 排位段位
 * 
 */
public enum mtgp_lol_tier implements ProtoEnum {

    TIER_CHALLENGER(0x0),
    TIER_DIMOND(0x1),
    TIER_PLATINUM(0x2),
    TIER_GOLD(0x3),
    TIER_SIVER(0x4),
    TIER_BRONZE(0x5),
    /**
     * MASTER takes 6 after BRONZE, so the numeric order differs from the order in which the tiers
     * are declared.
     */
    TIER_MASTER(0x6),
    /**
     * 255 lies outside the 0 to 6 tier range and marks that no tier is set.
     */
    TIER_NULL(255),

    ;

    private final int value;

    private mtgp_lol_tier(int value) {
        this.value = value;
    }

    /**
     * Gets the int value of this constant.
     */
    public int getValue() {
        return value;
    }
}
