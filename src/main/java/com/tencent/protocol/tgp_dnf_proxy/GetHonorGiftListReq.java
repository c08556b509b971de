/*
 * Wire protobuf request message for a paged list, with two required nested context messages and
 * optional uint32 start and num values. Builder collects the values, build() rejects a missing
 * context, and equals and hashCode compare all four fields.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GetHonorGiftListReq extends Message {

    public static final Integer DEFAULT_START = 0;
    /**
     * Neither constructor fills in these defaults; a sender that leaves num null omits tag 4, and
     * a reader applying this default sees 10.
     */
    public static final Integer DEFAULT_NUM = 10;

    @ProtoField(tag = 1, label = REQUIRED)
    public final GameContext game_context;

    @ProtoField(tag = 2, label = REQUIRED)
    public final UserContext user_context;

    @ProtoField(tag = 3, type = UINT32)
    public final Integer start;

    @ProtoField(tag = 4, type = UINT32)
    public final Integer num;

    /**
     * This constructor skips the required-field check, so either context may be null here even
     * though build() would refuse it.
     */
    public GetHonorGiftListReq(GameContext game_context, UserContext user_context, Integer start, Integer num) {
        this.game_context = game_context;
        this.user_context = user_context;
        this.start = start;
        this.num = num;
    }

    private GetHonorGiftListReq(Builder builder) {
        this(builder.game_context, builder.user_context, builder.start, builder.num);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetHonorGiftListReq)) return false;
        GetHonorGiftListReq o = (GetHonorGiftListReq) obj;
        return equals(game_context, o.game_context)
                && equals(user_context, o.user_context)
                && equals(start, o.start)
                && equals(num, o.num);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 0x0;
            // With both contexts null, start 0 and num 10, the running value goes 0, 0, 0, then
            // 0*37+10 = 10, which is cached because it is non-zero.
            result = result * 37 + (game_context != null ? game_context.hashCode() : 0);
            result = result * 37 + (user_context != null ? user_context.hashCode() : 0);
            result = result * 37 + (start != null ? start.hashCode() : 0);
            result = result * 37 + (num != null ? num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetHonorGiftListReq> {

        public GameContext game_context;
        public UserContext user_context;
        public Integer start;
        public Integer num;

        public Builder() {
        }

        public Builder(GetHonorGiftListReq message) {
            super(message);
            // A null message leaves all four fields null.
            if (message == null) return;
            this.game_context = message.game_context;
            this.user_context = message.user_context;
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

        public Builder start(Integer start) {
            this.start = start;
            return this;
        }

        public Builder num(Integer num) {
            this.num = num;
            return this;
        }

        @Override
        public GetHonorGiftListReq build() {
            // Fails if game_context or user_context is null; start and num may be left unset.
            checkRequiredFields();
            return new GetHonorGiftListReq(this);
        }
    }
}
