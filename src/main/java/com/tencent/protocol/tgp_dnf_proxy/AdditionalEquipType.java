/*
 * Declares the Wire enum of equipment group kinds, whose getValue returns the protobuf number, 1
 * for WhiteEquip.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.ProtoEnum;

/**
 * Kind of additional equipment group.
 */
public enum AdditionalEquipType implements ProtoEnum {

    WhiteEquip(1);

    private final int value;

    private AdditionalEquipType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
