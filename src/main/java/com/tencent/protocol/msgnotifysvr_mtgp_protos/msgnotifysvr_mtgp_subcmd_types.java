/*
 * Numbers the two operations under the server command, each exposed to Wire through getValue.
 */
package com.tencent.protocol.msgnotifysvr_mtgp_protos;

import com.squareup.wire.ProtoEnum;

/**
 * Sub-commands of CMD_MSG_NOTIFY_SVR_MTGP.
 */
public enum msgnotifysvr_mtgp_subcmd_types implements ProtoEnum {

    /**
     * Fetching is 1 and acknowledging is 2.
     */
    SUBCMD_GET_MESSAGE(1),
    SUBCMD_ACK_MESSAGE(2);

    private final int value;

    private msgnotifysvr_mtgp_subcmd_types(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
