/*
 * Sub-command numbers as a protobuf enum; getValue returns the number that is sent, so it is these
 * numbers, not the order of the constants, that must stay fixed for both sides to agree.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.ProtoEnum;

public enum _subcmd_type implements ProtoEnum {
    SUBCMD_GET_ROLE(1),
    SUBCMD_GET_ROLE_LIST(2),
    SUBCMD_DEL_ROLE(3),
    SUBCMD_ADD_ROLE(4),
    SUBCMD_GET_PLAYED_ZONE_LIST(5),
    SUBCMD_GET_GAME_ROLE_LIST(6),
    SUBCMD_GET_ALL_ZONE_LIST(7),
    SUBCMD_GET_FILTER_ZONE_LIST(8),
    SUBCMD_SET_SELECTED_ROLE(9),
    SUBCMD_BATCH_GET_PLAYED_ZONE_LIST(10),
    SUBCMD_GET_GAME_ROLE_INFO(11);
    private final int value;

    private _subcmd_type(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
