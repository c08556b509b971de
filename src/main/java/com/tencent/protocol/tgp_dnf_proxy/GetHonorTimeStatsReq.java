/*
 * Wire protobuf request message that holds only a required GameContext and UserContext.
 * Builder.build() checks that both are set and then goes through the private constructor, so the
 * builder's unknown fields are kept. equals and hashCode compare the two contexts, and the hash is
 * cached after first use.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

public final class GetHonorTimeStatsReq extends Message {

    /**
     * Both fields are REQUIRED, but only build() enforces it; the public constructor takes nulls
     * without complaint.
     */
    @ProtoField(tag = 1, label = Label.REQUIRED)
    public final GameContext game_context;

    @ProtoField(tag = 2, label = Label.REQUIRED)
    public final UserContext user_context;

    public GetHonorTimeStatsReq(GameContext game_context, UserContext user_context) {
        this.game_context = game_context;
        this.user_context = user_context;
    }

    private GetHonorTimeStatsReq(Builder builder) {
        this(builder.game_context, builder.user_context);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetHonorTimeStatsReq)) return false;
        GetHonorTimeStatsReq o = (GetHonorTimeStatsReq) obj;
        return equals(game_context, o.game_context)
                && equals(user_context, o.user_context);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // Example: with game_context null and user_context hashing to 5, the result is 0*37 + 5 =
        // 5, which is stored for later calls.
        if (hashCode == 0) {
            hashCode = game_context != null ? game_context.hashCode() : 0;
            hashCode = hashCode * 37 + (user_context != null ? user_context.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetHonorTimeStatsReq> {

        public GameContext game_context;
        public UserContext user_context;

        public Builder() {
        }

        /**
         * A null message yields an empty builder rather than an exception.
         */
        public Builder(GetHonorTimeStatsReq message) {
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
        public GetHonorTimeStatsReq build() {
            // Throws if either context is still null, so a request built this way always carries
            // both.
            checkRequiredFields();
            return new GetHonorTimeStatsReq(this);
        }
    }
}
