/*
 * Wire protobuf response carrying a required uint32 result, optional error bytes, game and user
 * contexts and a repeated list of HonorTimeStatItem. Builder collects fields through chained
 * setters, and build() checks the required field. It then passes through the private constructor,
 * which freezes the list and keeps the builder's unknown fields. equals and hashCode cover all
 * five fields in order, and the hash is cached in the inherited field.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetHonorTimeStatsRsp extends Message {

    /**
     * These are fallbacks for readers of unset fields; the constructor stores nulls as given.
     */
    public static final Integer DEFAULT_RESULT    = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    public static final List<HonorTimeStatItem> DEFAULT_HONOR_STATS = Collections.emptyList();

    /**
     * result is the only REQUIRED field, and only build() checks it. As an unsigned 32-bit value
     * in a signed Integer, anything above 2147483647 shows up negative.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString errmsg;

    @ProtoField(tag = 3)
    public final GameContext game_context;

    @ProtoField(tag = 4)
    public final UserContext user_context;

    @ProtoField(tag = 5, label = Label.REPEATED, messageType = HonorTimeStatItem.class)
    public final List<HonorTimeStatItem> honor_stats;

    public GetHonorTimeStatsRsp(Integer result, ByteString errmsg, GameContext game_context, UserContext user_context, List<HonorTimeStatItem> honor_stats) {
        this.result = result;
        this.errmsg = errmsg;
        this.game_context = game_context;
        this.user_context = user_context;
        // immutableCopyOf detaches the stored list from the argument, so the message stays
        // unchanged if the caller later edits its list.
        this.honor_stats = immutableCopyOf(honor_stats);
    }

    private GetHonorTimeStatsRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.game_context, builder.user_context, builder.honor_stats);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetHonorTimeStatsRsp)) return false;
        GetHonorTimeStatsRsp o = (GetHonorTimeStatsRsp) obj;
        return equals(result, o.result)
                && equals(errmsg, o.errmsg)
                && equals(game_context, o.game_context)
                && equals(user_context, o.user_context)
                && equals(honor_stats, o.honor_stats);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // Trace: take result 0, both contexts and errmsg null, and an empty honor_stats. Integer 0
        // hashes to 0, the next three steps keep 0, and the list adds 1, giving a hash of 1.
        if (hashCode == 0) {
            hashCode = result != null ? result.hashCode() : 0;
            hashCode = hashCode * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            hashCode = hashCode * 37 + (game_context != null ? game_context.hashCode() : 0);
            hashCode = hashCode * 37 + (user_context != null ? user_context.hashCode() : 0);
            // A null list contributes 1, not the 0 used for the other fields.
            hashCode = hashCode * 37 + (honor_stats != null ? honor_stats.hashCode() : 1);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetHonorTimeStatsRsp> {

        public Integer result;
        public ByteString errmsg;
        public GameContext game_context;
        public UserContext user_context;
        public List<HonorTimeStatItem> honor_stats;

        public Builder() {
        }

        public Builder(GetHonorTimeStatsRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            this.game_context = message.game_context;
            this.user_context = message.user_context;
            // copyOf gives the builder its own mutable list, separate from the message's
            // unmodifiable one.
            this.honor_stats = copyOf(message.honor_stats);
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

        public Builder honor_stats(List<HonorTimeStatItem> honor_stats) {
            // A null element in the list is rejected here, when the setter is called, rather than
            // later during encoding.
            this.honor_stats = checkForNulls(honor_stats);
            return this;
        }

        @Override
        public GetHonorTimeStatsRsp build() {
            // Throws only when result is null; the contexts, errmsg and the list are all optional.
            checkRequiredFields();
            return new GetHonorTimeStatsRsp(this);
        }
    }
}
