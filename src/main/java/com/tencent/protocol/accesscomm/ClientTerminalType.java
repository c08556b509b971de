package com.tencent.protocol.accesscomm;

import com.squareup.wire.ProtoEnum;

/**
 * Kind of client terminal sent as client_type in comment requests.
 */
public enum ClientTerminalType implements ProtoEnum {

    AndroidLol(1),
    TGP_Andriod(2);

    private final int value;

    private ClientTerminalType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
