/*
 * Result codes as numbered protobuf enum constants, with RET_OK at zero; getValue returns the
 * number carried on the wire.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.ProtoEnum;

public enum _retcode_type implements ProtoEnum {
    RET_OK(0),
    RET_ARGS_ERR(101),
    RET_NET_ERR(102);
    private final int value;

    private _retcode_type(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
