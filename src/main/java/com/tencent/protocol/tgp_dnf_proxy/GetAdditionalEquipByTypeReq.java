/*
 * Defines an immutable Wire protobuf request that carries a required game context, a required user
 * context, a required AdditionalEquipType and two optional uint32 fields, start and num. A caller
 * fills the nested Builder through its chained setters and then calls build(). build() runs the
 * required-field check before handing the builder to the private constructor. The resulting
 * message compares and hashes by those five field values and caches its hash in the field
 * inherited from Message.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

public final class GetAdditionalEquipByTypeReq extends Message {

    /**
     * Neither the constructor nor the builder applies these defaults. An optional field left unset
     * stays null, so code reading start, num or type has to fall back to these constants itself.
     */
    public static final AdditionalEquipType DEFAULT_TYPE = AdditionalEquipType.WhiteEquip;
    public static final Integer DEFAULT_START = Integer.valueOf(0);
    public static final Integer DEFAULT_NUM = Integer.valueOf(0);

    /**
     * Tags 1 to 3 are REQUIRED, so build() fails if game_context, user_context or type is still
     * null on the builder.
     */
    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final GameContext game_context;

    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final UserContext user_context;

    @ProtoField(tag = 3, label = Message.Label.REQUIRED, type = Message.Datatype.ENUM)
    public final AdditionalEquipType type;

    /**
     * The protobuf type is uint32 but the Java field is a signed Integer. A value above
     * Integer.MAX_VALUE, such as 3000000000, reads back as -1294967296.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer start;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer num;

    public GetAdditionalEquipByTypeReq(GameContext game_context, UserContext user_context, AdditionalEquipType type, Integer start, Integer num) {
        this.game_context = game_context;
        this.user_context = user_context;
        this.type = type;
        this.start = start;
        this.num = num;
    }

    /**
     * The public constructor does the field assignment. setBuilder then attaches the builder's
     * unknown-field data, which the public constructor alone would not carry.
     */
    private GetAdditionalEquipByTypeReq(Builder builder) {
        this(builder.game_context, builder.user_context, builder.type, builder.start, builder.num);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetAdditionalEquipByTypeReq)) return false;
        GetAdditionalEquipByTypeReq o = (GetAdditionalEquipByTypeReq) other;
        return equals(game_context, o.game_context)
                && equals(user_context, o.user_context)
                && equals(type, o.type)
                && equals(start, o.start)
                && equals(num, o.num);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field holds 0 until the first call, and 0 marks the value as not
        // yet computed. A message whose fields all hash to 0 therefore recomputes on every call,
        // which is harmless. Integer overflow in the multiply-by-37 chain simply wraps.
        int result = hashCode;
        if (result == 0) {
            result = game_context != null ? game_context.hashCode() : 0;
            result = result * 37 + (user_context != null ? user_context.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (start != null ? start.hashCode() : 0);
            result = result * 37 + (num != null ? num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetAdditionalEquipByTypeReq> {

        public GameContext game_context;
        public UserContext user_context;
        public AdditionalEquipType type;
        public Integer start;
        public Integer num;

        public Builder() {
            super();
        }

        public Builder(GetAdditionalEquipByTypeReq message) {
            super(message);
            // A null source leaves every builder field null, the same as the no-argument
            // constructor.
            if (message == null) return;
            this.game_context = message.game_context;
            this.user_context = message.user_context;
            this.type = message.type;
            this.start = message.start;
            this.num = message.num;
        }

        public Builder game_context(GameContext game_context) {
            this.game_context = game_context;
            return this;
        }

        public Builder user_context(UserContext user_context) {
            this.user_context = user_context;
            return this;
        }

        public Builder type(AdditionalEquipType type) {
            this.type = type;
            return this;
        }

        public Builder start(Integer start) {
            this.start = start;
            return this;
        }

        public Builder num(Integer num) {
            this.num = num;
            return this;
        }

        @Override
        public GetAdditionalEquipByTypeReq build() {
            checkRequiredFields();
            return new GetAdditionalEquipByTypeReq(this);
        }
    }
}
