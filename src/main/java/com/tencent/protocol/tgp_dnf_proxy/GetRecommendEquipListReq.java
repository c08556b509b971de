/*
 * Paged request for recommended equipment, holding the required game and user contexts plus
 * optional unsigned start and num values. Builder setters collect the four fields, build()
 * verifies that both contexts are present, and the private constructor copies the fields into
 * final ones. Value equality and a cached hash with multiplier 37 cover all four fields in
 * declaration order.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

public final class GetRecommendEquipListReq extends Message {

    /**
     * Defaults for start and num when they are absent; unset fields remain null in the message
     * itself.
     */
    public static final Integer DEFAULT_START = 0;
    public static final Integer DEFAULT_NUM = 0;

    @ProtoField(label = Label.REQUIRED, tag = 1)
    public final GameContext game_context;

    @ProtoField(label = Label.REQUIRED, tag = 2)
    public final UserContext user_context;

    /**
     * start and num are optional UINT32 values, so a null here means the field is simply not set
     * on the request.
     */
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer start;

    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer num;

    public GetRecommendEquipListReq(GameContext game_context, UserContext user_context, Integer start, Integer num) {
        this.game_context = game_context;
        this.user_context = user_context;
        this.start = start;
        this.num = num;
    }

    private GetRecommendEquipListReq(Builder builder) {
        this(builder.game_context, builder.user_context, builder.start, builder.num);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetRecommendEquipListReq)) return false;
        GetRecommendEquipListReq o = (GetRecommendEquipListReq) obj;
        return equals(game_context, o.game_context)
                && equals(user_context, o.user_context)
                && equals(start, o.start)
                && equals(num, o.num);
    }

    @Override
    public int hashCode() {
        // Example: both contexts null, start 5 and num 10 gives ((0*37+0)*37+5)*37+10 = 195, which
        // is then cached.
        int result = hashCode;
        if (result == 0) {
            result = (game_context != null ? game_context.hashCode() : 0);
            result = result * 37 + (user_context != null ? user_context.hashCode() : 0);
            result = result * 37 + (start != null ? start.hashCode() : 0);
            result = result * 37 + (num != null ? num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetRecommendEquipListReq> {

        public GameContext game_context;
        public UserContext user_context;
        public Integer start;
        public Integer num;

        public Builder() {
        }

        /**
         * Copies all four fields from an existing request, so a follow-up request can change only
         * start and num; a null message gives an empty builder.
         */
        public Builder(GetRecommendEquipListReq message) {
            super(message);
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
        public GetRecommendEquipListReq build() {
            // Fails when either context is null, while start and num may stay unset.
            checkRequiredFields();
            return new GetRecommendEquipListReq(this);
        }
    }
}
