/*
 * Wire protobuf request message that holds only a required GameContext and UserContext.
 * Builder.build() checks that both are present and routes through the private constructor, so
 * unknown fields from the builder survive. equals and hashCode compare the two contexts, and the
 * hash is cached after the first call.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

public final class GetPlayerFightingCapacityReq extends Message {

    /**
     * REQUIRED is checked only in build(); constructing directly with null contexts succeeds.
     */
    @ProtoField(tag = 1, label = Label.REQUIRED)
    public final GameContext game_context;

    @ProtoField(tag = 2, label = Label.REQUIRED)
    public final UserContext user_context;

    public GetPlayerFightingCapacityReq(GameContext game_context, UserContext user_context) {
        this.game_context = game_context;
        this.user_context = user_context;
    }

    private GetPlayerFightingCapacityReq(Builder builder) {
        this(builder.game_context, builder.user_context);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check comes first; any other type, including null, is unequal.
        if (obj == this) return true;
        if (!(obj instanceof GetPlayerFightingCapacityReq)) return false;
        GetPlayerFightingCapacityReq o = (GetPlayerFightingCapacityReq) obj;
        return equals(game_context, o.game_context)
                && equals(user_context, o.user_context);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // 0 also serves as the not-yet-computed marker. If both contexts are null, the hash is
        // 0*37 + 0 = 0, so it is recomputed on every call.
        if (hashCode == 0) {
            hashCode = game_context != null ? game_context.hashCode() : 0;
            hashCode = hashCode * 37 + (user_context != null ? user_context.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetPlayerFightingCapacityReq> {

        public GameContext game_context;
        public UserContext user_context;

        public Builder() {
        }

        public Builder(GetPlayerFightingCapacityReq message) {
            super(message);
            if (message == null) return;
            this.game_context = message.game_context;
            this.user_context = message.user_context;
        }

        public Builder game_context(GameContext game_context) {
            this.game_context = game_context;
            return this;
        }

        public Builder user_context(UserContext user_context) {
            this.user_context = user_context;
            return this;
        }

        @Override
        public GetPlayerFightingCapacityReq build() {
            // Throws when either context is null, so requests built this way always carry both.
            checkRequiredFields();
            return new GetPlayerFightingCapacityReq(this);
        }
    }
}
