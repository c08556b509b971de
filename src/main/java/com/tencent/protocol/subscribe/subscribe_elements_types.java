/*
 * Wire protobuf enum with one element type, valued 1, which elements and UnSubscribeReq use as
 * their default element_type.
 */
package com.tencent.protocol.subscribe;

import com.squareup.wire.ProtoEnum;

public enum subscribe_elements_types implements ProtoEnum {

    ELEMENTS_DNF_ACTIVITY(1);

    private final int value;

    subscribe_elements_types(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
