/*
 * Immutable Wire protobuf response message with a required uint32 result, optional error bytes,
 * two nested context messages, three optional uint32 counters and a repeated uint32 list. Callers
 * fill the mutable Builder and call build(), which checks that result is set before handing the
 * builder to the private constructor. The public constructor can also be called directly and does
 * no required-field check. The Wire runtime fills the fields by tag number when decoding, and
 * equals and hashCode cover all eight fields.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GetHonorBaseInfoRsp extends Message {

    /**
     * The constructors never substitute these constants, so an unset field stays null; each
     * constant gives the value to read for an absent field.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    public static final Integer DEFAULT_HONOR_POINT = 0;
    public static final Integer DEFAULT_ACTIVE_POINT = 0;
    public static final Integer DEFAULT_RANK = 0;
    public static final List<Integer> DEFAULT_BADGE_STATS = Collections.emptyList();

    /**
     * REQUIRED makes build() fail while result is null; a uint32 above Integer.MAX_VALUE shows up
     * in this Integer as a negative number.
     */
    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = BYTES)
    public final ByteString errmsg;

    @ProtoField(tag = 3)
    public final GameContext game_context;

    @ProtoField(tag = 4)
    public final UserContext user_context;

    @ProtoField(tag = 5, type = UINT32)
    public final Integer honor_point;

    @ProtoField(tag = 6, type = UINT32)
    public final Integer active_point;

    @ProtoField(tag = 7, type = UINT32)
    public final Integer rank;

    @ProtoField(tag = 8, type = UINT32, label = REPEATED)
    public final List<Integer> badge_stats;

    public GetHonorBaseInfoRsp(Integer result, ByteString errmsg, GameContext game_context, UserContext user_context, Integer honor_point, Integer active_point, Integer rank, List<Integer> badge_stats) {
        this.result = result;
        this.errmsg = errmsg;
        this.game_context = game_context;
        this.user_context = user_context;
        this.honor_point = honor_point;
        this.active_point = active_point;
        this.rank = rank;
        // Only the list goes through immutableCopyOf; the other fields are stored as passed,
        // because Integer, ByteString and Wire messages are immutable.
        this.badge_stats = immutableCopyOf(badge_stats);
    }

    private GetHonorBaseInfoRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.game_context, builder.user_context, builder.honor_point, builder.active_point, builder.rank, builder.badge_stats);
        // setBuilder carries the builder's unknown fields (decoded tags this class does not
        // declare) into the message, so they survive re-encoding.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetHonorBaseInfoRsp)) return false;
        GetHonorBaseInfoRsp o = (GetHonorBaseInfoRsp) obj;
        // Message.equals(a, b) treats two nulls as equal, so an unset field matches only another
        // unset field; instanceof also rejects a null argument.
        return equals(result, o.result)
                && equals(errmsg, o.errmsg)
                && equals(game_context, o.game_context)
                && equals(user_context, o.user_context)
                && equals(honor_point, o.honor_point)
                && equals(active_point, o.active_point)
                && equals(rank, o.rank)
                && equals(badge_stats, o.badge_stats);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field and recomputed whenever that field
        // reads 0, so a message whose hash really is 0 recomputes on every call; caching holds
        // because every field is final.
        int result = hashCode;
        if (result == 0) {
            result = 0x0;
            // Each step multiplies by 37 and adds the next field's hash: with result 1 and all
            // else null the running value goes 1, 37, 1369 and so on, with int overflow wrapping
            // silently.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            result = result * 37 + (game_context != null ? game_context.hashCode() : 0);
            result = result * 37 + (user_context != null ? user_context.hashCode() : 0);
            result = result * 37 + (honor_point != null ? honor_point.hashCode() : 0);
            result = result * 37 + (active_point != null ? active_point.hashCode() : 0);
            result = result * 37 + (rank != null ? rank.hashCode() : 0);
            // A null list adds 1 rather than 0, the same as an empty list's hashCode, so null and
            // empty lists hash alike.
            result = result * 37 + (badge_stats != null ? badge_stats.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * Setters return this for chaining; only the list setter checks its argument, and everything
     * else is checked in build().
     */
    public static final class Builder extends Message.Builder<GetHonorBaseInfoRsp> {

        public Integer result;
        public ByteString errmsg;
        public GameContext game_context;
        public UserContext user_context;
        public Integer honor_point;
        public Integer active_point;
        public Integer rank;
        public List<Integer> badge_stats;

        public Builder() {
        }

        public Builder(GetHonorBaseInfoRsp message) {
            super(message);
            // With a null message every field stays null, as with the no-argument constructor.
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            this.game_context = message.game_context;
            this.user_context = message.user_context;
            this.honor_point = message.honor_point;
            this.active_point = message.active_point;
            this.rank = message.rank;
            // The list goes through copyOf instead of being shared, since the message's list is
            // immutable while the builder's may be edited.
            this.badge_stats = copyOf(message.badge_stats);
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

        public Builder honor_point(Integer honor_point) {
            this.honor_point = honor_point;
            return this;
        }

        public Builder active_point(Integer active_point) {
            this.active_point = active_point;
            return this;
        }

        public Builder rank(Integer rank) {
            this.rank = rank;
            return this;
        }

        public Builder badge_stats(List<Integer> badge_stats) {
            // checkForNulls rejects a list holding a null element here, before the message is
            // built or encoded.
            this.badge_stats = checkForNulls(badge_stats);
            return this;
        }

        @Override
        public GetHonorBaseInfoRsp build() {
            // Throws IllegalStateException naming the missing field if result is null; every other
            // field may stay null.
            checkRequiredFields();
            return new GetHonorBaseInfoRsp(this);
        }
    }
}
