package com.tencent.protocol.switchsvr;

import com.squareup.wire.ProtoEnum;

/**
 * Kind of switch owner; switch_key names the owner within the type.
 */
public enum SwitchType implements ProtoEnum {

    SWITCH_TYPE_MTGP(1);

    private final int value;

    private SwitchType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
