/*
 * Enum holding the single command id; getValue returns the number this command uses on the wire.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.ProtoEnum;

/**
 * 业务id
 */
public enum _cmd_type implements ProtoEnum {
    CMD_ZONE_SELECT_MGR(20487);
    private final int value;

    private _cmd_type(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
