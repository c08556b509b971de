/*
 * Request message carrying a required game context and a required user context, compared by value.
 * Callers fill a Builder and call build(), which runs checkRequiredFields before the private
 * constructor copies the builder's two fields into the final ones. The public constructor stores
 * its arguments without that check. equals and hashCode cover both fields, and hashCode caches its
 * result in the inherited hashCode field.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

public final class GetPlayerRoleInfoReq extends Message {

    @ProtoField(label = Label.REQUIRED, tag = 1)
    public final GameContext game_context;

    @ProtoField(label = Label.REQUIRED, tag = 2)
    public final UserContext user_context;

    public GetPlayerRoleInfoReq(GameContext game_context, UserContext user_context) {
        this.game_context = game_context;
        this.user_context = user_context;
    }

    /**
     * Delegates to the public constructor so the final fields are set first, then setBuilder hands
     * the builder to the Message base class.
     */
    private GetPlayerRoleInfoReq(Builder builder) {
        this(builder.game_context, builder.user_context);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetPlayerRoleInfoReq)) return false;
        GetPlayerRoleInfoReq o = (GetPlayerRoleInfoReq) obj;
        return equals(game_context, o.game_context) && equals(user_context, o.user_context);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means "not yet computed", so a message whose total hash is 0
        // recomputes on every call. Example: context hashes 2 and 3 give 2*37+3 = 77.
        int result = hashCode;
        if (result == 0) {
            result = (game_context != null ? game_context.hashCode() : 0);
            result = result * 37 + (user_context != null ? user_context.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetPlayerRoleInfoReq> {

        public GameContext game_context;

        public UserContext user_context;

        public Builder() {
        }

        /**
         * Starts from an existing request so single fields can be replaced before rebuilding; a
         * null message leaves an empty builder.
         */
        public Builder(GetPlayerRoleInfoReq message) {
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
        public GetPlayerRoleInfoReq build() {
            // Both fields are REQUIRED, so leaving either context null makes build fail here
            // rather than return a message.
            checkRequiredFields();
            return new GetPlayerRoleInfoReq(this);
        }
    }
}
