/*
 * Defines the immutable Wire protobuf response paired with the additional-equip request. It holds
 * a required uint32 result, an optional byte-string errmsg, optional echoed game and user
 * contexts, a single optional AdditionalEquip, and two optional uint32 fields, is_finish and
 * next_pos. A response is built through the nested Builder, whose build() checks required fields
 * first. Equality and hashing cover all seven fields, and the hash is cached after its first
 * computation.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

import okio.ByteString;

public final class GetAdditionalEquipByTypeRsp extends Message {

    /**
     * These constants are never substituted into the fields. An absent optional field remains null
     * on the message, so readers must apply the default themselves.
     */
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    public static final Integer DEFAULT_IS_FINISH = Integer.valueOf(0);
    public static final Integer DEFAULT_NEXT_POS = Integer.valueOf(0);

    /**
     * result is the only REQUIRED field. A builder with just result set still passes build(), and
     * every other field stays null.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer result;

    /**
     * errmsg is raw bytes with no charset attached, so turning it into text needs an explicit
     * decoding choice by the reader.
     */
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString errmsg;

    @ProtoField(tag = 3)
    public final GameContext game_context;

    @ProtoField(tag = 4)
    public final UserContext user_context;

    /**
     * This response holds one AdditionalEquip rather than a repeated list, so each response
     * carries at most one.
     */
    @ProtoField(tag = 5)
    public final AdditionalEquip equip;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer is_finish;

    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer next_pos;

    public GetAdditionalEquipByTypeRsp(Integer result, ByteString errmsg, GameContext game_context, UserContext user_context, AdditionalEquip equip, Integer is_finish, Integer next_pos) {
        this.result = result;
        this.errmsg = errmsg;
        this.game_context = game_context;
        this.user_context = user_context;
        this.equip = equip;
        this.is_finish = is_finish;
        this.next_pos = next_pos;
    }

    /**
     * setBuilder runs after the field assignment so the builder's unknown-field data goes with the
     * message.
     */
    private GetAdditionalEquipByTypeRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.game_context, builder.user_context, builder.equip, builder.is_finish, builder.next_pos);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetAdditionalEquipByTypeRsp)) return false;
        GetAdditionalEquipByTypeRsp o = (GetAdditionalEquipByTypeRsp) other;
        // Fields are compared through the null-safe equals helper from Message, so two nulls count
        // as equal. Only the seven declared fields take part; unknown fields are not compared.
        return equals(result, o.result)
                && equals(errmsg, o.errmsg)
                && equals(game_context, o.game_context)
                && equals(user_context, o.user_context)
                && equals(equip, o.equip)
                && equals(is_finish, o.is_finish)
                && equals(next_pos, o.next_pos);
    }

    @Override
    public int hashCode() {
        // The local variable shadows the result field, which is why the field is read as
        // this.result here. Dropping the qualifier would hash the local instead.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            result = result * 37 + (game_context != null ? game_context.hashCode() : 0);
            result = result * 37 + (user_context != null ? user_context.hashCode() : 0);
            result = result * 37 + (equip != null ? equip.hashCode() : 0);
            result = result * 37 + (is_finish != null ? is_finish.hashCode() : 0);
            result = result * 37 + (next_pos != null ? next_pos.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetAdditionalEquipByTypeRsp> {

        public Integer result;
        public ByteString errmsg;
        public GameContext game_context;
        public UserContext user_context;
        public AdditionalEquip equip;
        public Integer is_finish;
        public Integer next_pos;

        public Builder() {
            super();
        }

        public Builder(GetAdditionalEquipByTypeRsp message) {
            super(message);
            // Passing null gives an empty builder instead of throwing.
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            this.game_context = message.game_context;
            this.user_context = message.user_context;
            this.equip = message.equip;
            this.is_finish = message.is_finish;
            this.next_pos = message.next_pos;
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

        public Builder equip(AdditionalEquip equip) {
            this.equip = equip;
            return this;
        }

        public Builder is_finish(Integer is_finish) {
            this.is_finish = is_finish;
            return this;
        }

        public Builder next_pos(Integer next_pos) {
            this.next_pos = next_pos;
            return this;
        }

        @Override
        public GetAdditionalEquipByTypeRsp build() {
            // The required-field check must come before construction so that a message with a null
            // result is never created.
            checkRequiredFields();
            return new GetAdditionalEquipByTypeRsp(this);
        }
    }
}
