/*
 * Defines an immutable Wire protobuf request made of required game and user contexts and four
 * optional uint32 fields: honor_type, got_type, start and num. Callers set values on the nested
 * Builder and call build(), which validates the two required contexts before creating the message.
 * Equality and the cached hash both cover all six fields.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

public final class GetHonorBadgeListReq extends Message {

    public static final Integer DEFAULT_HONOR_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_GOT_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_START = Integer.valueOf(0);
    /**
     * num defaults to 10 while the other optional fields default to 0. Like the others, it is not
     * applied automatically, so an unset num is null on the message, not 10.
     */
    public static final Integer DEFAULT_NUM = Integer.valueOf(10);

    /**
     * Only the two contexts are REQUIRED. Leaving both optional type fields and the paging values
     * unset still builds successfully.
     */
    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final GameContext game_context;

    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final UserContext user_context;

    /**
     * honor_type and got_type are plain uint32 values rather than an enum, so any integer is
     * accepted with no range check here. Values above Integer.MAX_VALUE show up negative in Java.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer honor_type;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer got_type;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer start;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer num;

    public GetHonorBadgeListReq(GameContext game_context, UserContext user_context, Integer honor_type, Integer got_type, Integer start, Integer num) {
        this.game_context = game_context;
        this.user_context = user_context;
        this.honor_type = honor_type;
        this.got_type = got_type;
        this.start = start;
        this.num = num;
    }

    private GetHonorBadgeListReq(Builder builder) {
        this(builder.game_context, builder.user_context, builder.honor_type, builder.got_type, builder.start, builder.num);
        setBuilder(builder);
    }

    /**
     * All six fields must match under the null-safe helper. A message with num unset does not
     * equal one with num explicitly set to DEFAULT_NUM, because null differs from 10.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetHonorBadgeListReq)) return false;
        GetHonorBadgeListReq o = (GetHonorBadgeListReq) other;
        return equals(game_context, o.game_context)
                && equals(user_context, o.user_context)
                && equals(honor_type, o.honor_type)
                && equals(got_type, o.got_type)
                && equals(start, o.start)
                && equals(num, o.num);
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded into the running total by multiplying by 37 and adding. For
        // example, with the contexts hashing to 1 and 2 and the four Integers null, the result is
        // 1*37+2 = 39, then 39*37^4.
        int result = hashCode;
        if (result == 0) {
            result = game_context != null ? game_context.hashCode() : 0;
            result = result * 37 + (user_context != null ? user_context.hashCode() : 0);
            result = result * 37 + (honor_type != null ? honor_type.hashCode() : 0);
            result = result * 37 + (got_type != null ? got_type.hashCode() : 0);
            result = result * 37 + (start != null ? start.hashCode() : 0);
            result = result * 37 + (num != null ? num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetHonorBadgeListReq> {

        public GameContext game_context;
        public UserContext user_context;
        public Integer honor_type;
        public Integer got_type;
        public Integer start;
        public Integer num;

        public Builder() {
            super();
        }

        public Builder(GetHonorBadgeListReq message) {
            super(message);
            // A null message leaves every field of the new builder null.
            if (message == null) return;
            this.game_context = message.game_context;
            this.user_context = message.user_context;
            this.honor_type = message.honor_type;
            this.got_type = message.got_type;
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

        public Builder honor_type(Integer honor_type) {
            this.honor_type = honor_type;
            return this;
        }

        public Builder got_type(Integer got_type) {
            this.got_type = got_type;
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
        public GetHonorBadgeListReq build() {
            // Validation happens before the private constructor, so a built message always has
            // non-null contexts.
            checkRequiredFields();
            return new GetHonorBadgeListReq(this);
        }
    }
}
