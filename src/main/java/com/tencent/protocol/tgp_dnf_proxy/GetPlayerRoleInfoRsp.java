/*
 * Response message for the player-role query, holding a required unsigned result code, optional
 * raw error bytes, the game and user contexts, and a RoleBasicInfo with the role's details. A
 * Builder collects the fields, and build() checks that result is set. The private constructor then
 * copies the five values across. equals compares all five fields, and hashCode folds them in
 * declaration order with multiplier 37 and caches the total.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

import okio.ByteString;

public final class GetPlayerRoleInfoRsp extends Message {

    /**
     * Fallback values for result and errmsg. The fields themselves stay null when unset, because
     * the constructor stores exactly what it is given.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

    /**
     * UINT32 held in a signed Integer: a wire value above 2147483647 reads as negative in Java.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer result;

    /**
     * Kept as raw bytes rather than a String, so this class applies no text decoding to the
     * message.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString errmsg;

    @ProtoField(tag = 3)
    public final GameContext game_context;

    @ProtoField(tag = 4)
    public final UserContext user_context;

    @ProtoField(tag = 5)
    public final RoleBasicInfo role_info;

    public GetPlayerRoleInfoRsp(Integer result, ByteString errmsg, GameContext game_context, UserContext user_context, RoleBasicInfo role_info) {
        this.result = result;
        this.errmsg = errmsg;
        this.game_context = game_context;
        this.user_context = user_context;
        this.role_info = role_info;
    }

    private GetPlayerRoleInfoRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.game_context, builder.user_context, builder.role_info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetPlayerRoleInfoRsp)) return false;
        GetPlayerRoleInfoRsp o = (GetPlayerRoleInfoRsp) obj;
        return equals(result, o.result)
                && equals(errmsg, o.errmsg)
                && equals(game_context, o.game_context)
                && equals(user_context, o.user_context)
                && equals(role_info, o.role_info);
    }

    @Override
    public int hashCode() {
        // The local variable shadows the result field, which is why the field is read as
        // this.result below. Example: result 0 with every other field null stays 0 through each
        // step, so that message recomputes its hash on each call.
        int result = hashCode;
        if (result == 0) {
            result = (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            result = result * 37 + (game_context != null ? game_context.hashCode() : 0);
            result = result * 37 + (user_context != null ? user_context.hashCode() : 0);
            result = result * 37 + (role_info != null ? role_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetPlayerRoleInfoRsp> {

        public Integer result;
        public ByteString errmsg;
        public GameContext game_context;
        public UserContext user_context;
        public RoleBasicInfo role_info;

        public Builder() {
        }

        /**
         * Copies every field of an existing response by plain assignment; the role_info and
         * context objects are the same references as in the original.
         */
        public Builder(GetPlayerRoleInfoRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            this.game_context = message.game_context;
            this.user_context = message.user_context;
            this.role_info = message.role_info;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errmsg(ByteString errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        public Builder game_context(GameContext game_context) {
            this.game_context = game_context;
            return this;
        }

        public Builder user_context(UserContext user_context) {
            this.user_context = user_context;
            return this;
        }

        public Builder role_info(RoleBasicInfo role_info) {
            this.role_info = role_info;
            return this;
        }

        @Override
        public GetPlayerRoleInfoRsp build() {
            // Only result is REQUIRED, so a response carrying nothing but a result code builds,
            // while one without a result code fails here.
            checkRequiredFields();
            return new GetPlayerRoleInfoRsp(this);
        }
    }
}
