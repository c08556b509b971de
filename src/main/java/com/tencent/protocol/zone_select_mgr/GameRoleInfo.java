/*
 * Empty wire message with no declared fields. Its Builder only hands itself to the Message base
 * when built.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;

/**
 * Game data of one role, returned by GetGameRoleInfoRsp. No caller reads a field of it yet.
 */
public final class GameRoleInfo extends Message {

    public GameRoleInfo() {
    }

    private GameRoleInfo(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // With no fields, every GameRoleInfo equals every other, so hashCode returns the constant
        // 0 to stay consistent with equals.
        return obj instanceof GameRoleInfo;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<GameRoleInfo> {

        public Builder() {
        }

        public Builder(GameRoleInfo message) {
            super(message);
        }

        @Override
        public GameRoleInfo build() {
            return new GameRoleInfo(this);
        }
    }
}
