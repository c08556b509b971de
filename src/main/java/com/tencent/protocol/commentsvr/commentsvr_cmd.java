/*
 * Gives the comment server's command number as a Wire enum; getValue returns the wire value 20511,
 * which the constructor fixes.
 */
package com.tencent.protocol.commentsvr;

import com.squareup.wire.ProtoEnum;

/**
 * Command number of the comment server.
 */
public enum commentsvr_cmd implements ProtoEnum {

    CMD_COMMENT_SVR(20511);

    private final int value;

    private commentsvr_cmd(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
