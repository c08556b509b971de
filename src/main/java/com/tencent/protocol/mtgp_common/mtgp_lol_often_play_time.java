/*
 * Maps the player's usual play-time slot to protobuf enum values 1 to 6; no constant uses 0.
 */
package com.tencent.protocol.mtgp_common;

import com.squareup.wire.ProtoEnum;

/**
 * 玩家常玩时间段
 * 
 */
public enum mtgp_lol_often_play_time implements ProtoEnum {
    /**
     * Numbering starts at 1, so a decoded 0 matches none of these constants.
     */
    TIME_MORNING(1),
    TIME_AFTERNOON_I(2),
    TIME_AFTERNOON_II(3),
    TIME_NIGHT_I(4),
    TIME_NIGHT_II(5),
    TIME_OVER_NIGHT(6);


    private final int value;

    private mtgp_lol_often_play_time(int value) {
        this.value = value;
    }

    /**
     * Gets the int value of this constant.
     */
    public int getValue() {
        return value;
    }
}
