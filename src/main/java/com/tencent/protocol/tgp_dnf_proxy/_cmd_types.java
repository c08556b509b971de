/*
 * Single-value ProtoEnum holding the main command number, which getValue returns.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.ProtoEnum;

/**
 * 主命令
 */
public enum _cmd_types implements ProtoEnum {

    CMD_TGPDNFPROXY(20501);

    private final int value;

    private _cmd_types(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
