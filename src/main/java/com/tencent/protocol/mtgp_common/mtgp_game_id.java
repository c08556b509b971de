package com.tencent.protocol.mtgp_common;

import com.squareup.wire.ProtoEnum;

/**
 * MTGP 游戏ID
 * 
 */
public enum mtgp_game_id implements ProtoEnum {

    // 地下城与勇士
    MTGP_GAME_ID_DNF(0x01),
    // 英雄联盟
    MTGP_GAME_ID_LOL(0x1A),

    /**
     * Wire numbers are 1 and 0x1A (26). They are not contiguous and must stay fixed.
     */
    ;

    private final int value;

    private mtgp_game_id(int value) {
        this.value = value;
    }

    /**
     * Gets the int value of this constant.
     */
    public int getValue() {
        return value;
    }
}
