package com.tencent.protocol.authsvr;

import com.squareup.wire.ProtoEnum;

/**
 * Kind of account named by account_name in auth requests.
 */
public enum AccountType implements ProtoEnum {

    AccountType_QQ(1);

    private final int value;

    private AccountType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
