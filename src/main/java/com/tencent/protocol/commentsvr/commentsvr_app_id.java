package com.tencent.protocol.commentsvr;

import com.squareup.wire.ProtoEnum;

/**
 * Comment spaces, sent as app_id in every comment request.
 */
public enum commentsvr_app_id implements ProtoEnum {

    APP_ID_MOBILE_TGP_LOL(1),
    APP_ID_MOBILE_TGP_DNF(2);

    private final int value;

    private commentsvr_app_id(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
