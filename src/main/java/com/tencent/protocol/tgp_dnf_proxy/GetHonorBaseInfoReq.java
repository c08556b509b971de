/*
 * Defines a minimal immutable Wire protobuf request holding only a required game context and a
 * required user context. Values are set on the nested Builder and validated by build(), and the
 * message hashes and compares by those two fields.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

public final class GetHonorBaseInfoReq extends Message {

    /**
     * Both fields are REQUIRED, so build() fails unless both have been set on the builder.
     */
    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final GameContext game_context;

    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final UserContext user_context;

    public GetHonorBaseInfoReq(GameContext game_context, UserContext user_context) {
        this.game_context = game_context;
        this.user_context = user_context;
    }

    private GetHonorBaseInfoReq(Builder builder) {
        this(builder.game_context, builder.user_context);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetHonorBaseInfoReq)) return false;
        GetHonorBaseInfoReq o = (GetHonorBaseInfoReq) other;
        return equals(game_context, o.game_context)
                && equals(user_context, o.user_context);
    }

    @Override
    public int hashCode() {
        // The hash is gameHash*37 + userHash, cached after its first computation. For example,
        // hashes 2 and 5 give 2*37+5 = 79. If both fields hash to 0, the result is 0 and is
        // recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = game_context != null ? game_context.hashCode() : 0;
            result = result * 37 + (user_context != null ? user_context.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetHonorBaseInfoReq> {

        public GameContext game_context;
        public UserContext user_context;

        public Builder() {
            super();
        }

        public Builder(GetHonorBaseInfoReq message) {
            super(message);
            // A null source yields a builder with both contexts null, which build() would then
            // reject.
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
        public GetHonorBaseInfoReq build() {
            // The check runs before the private constructor, which also attaches the builder's
            // unknown-field data through setBuilder.
            checkRequiredFields();
            return new GetHonorBaseInfoReq(this);
        }
    }
}
