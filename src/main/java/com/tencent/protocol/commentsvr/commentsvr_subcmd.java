/*
 * Lists the comment server's sub-commands as a Wire enum, where each constant fixes its wire
 * number, 1 through 7 in declaration order, and getValue returns it.
 */
package com.tencent.protocol.commentsvr;

import com.squareup.wire.ProtoEnum;

/**
 * Sub-commands of CMD_COMMENT_SVR, one per request message.
 */
public enum commentsvr_subcmd implements ProtoEnum {

    /**
     * The numbers run without gaps from 1, and getValue is what goes on the wire, so a new
     * constant needs a value no other constant uses.
     */
    SUBCMD_ADD_COMMENT(1),
    SUBCMD_ADD_COMMENT_TO_COMMENT(2),
    SUBCMD_DEL_COMMENT(3),
    SUBCMD_FAVOUR_COMMENT(4),
    SUBCMD_REPORT_COMMENT(5),
    SUBCMD_GET_COMMENT_LIST_TIME(6),
    SUBCMD_GET_COMMENT_LIST_COMBIN(7);

    private final int value;

    private commentsvr_subcmd(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
