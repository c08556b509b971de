/*
 * Immutable Wire protobuf message for a honor-time list response. It holds a required uint32
 * result, optional error bytes, game and user contexts, two uint32 values, a reason enum and a
 * repeated list of HonorTimeItem. Instances come either from the public constructor or from
 * Builder.build(), which checks required fields and then goes through the private constructor so
 * the builder's unknown fields are kept. equals and hashCode cover every field in declaration
 * order, and the hash is cached in the inherited hashCode slot after first use. Builder(message)
 * lets a caller copy a message, change some fields and build a new one.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetHonorTimeListRsp extends Message {

    /**
     * The constructor never substitutes these defaults, so an unset field stays null. Readers pair
     * the field with its DEFAULT_ constant; for example, a missing reason is taken as
     * HONOR_TIME_REASON_MANUAL.
     */
    public static final Integer DEFAULT_RESULT    = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    public static final Integer DEFAULT_IS_FINISH = Integer.valueOf(0);
    public static final Integer DEFAULT_NEXT_POS = Integer.valueOf(0);
    public static final HonorTimeReason DEFAULT_REASON = HonorTimeReason.HONOR_TIME_REASON_MANUAL;
    public static final List<HonorTimeItem> DEFAULT_HONOR_TIMES = Collections.emptyList();

    /**
     * REQUIRED is enforced only by Builder.build(), and the public constructor accepts a null
     * result. UINT32 values sit in a signed Integer, so wire values above 2147483647 appear
     * negative here; 4294967295 reads as -1.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    /**
     * errmsg is kept as raw bytes rather than a String, so turning it into text is left to the
     * caller.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString errmsg;

    @ProtoField(tag = 3)
    public final GameContext game_context;

    @ProtoField(tag = 4)
    public final UserContext user_context;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer is_finish;
    
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer next_pos;
    
    @ProtoField(tag = 7, type = Datatype.ENUM)
    public final HonorTimeReason reason;
    
    @ProtoField(tag = 8, label = Label.REPEATED, messageType = HonorTimeItem.class)
    public final List<HonorTimeItem> honor_times;

    public GetHonorTimeListRsp(Integer result, ByteString errmsg, GameContext game_context, UserContext user_context, Integer is_finish, Integer next_pos, HonorTimeReason reason, List<HonorTimeItem> honor_times) {
        this.result = result;
        this.errmsg = errmsg;
        this.game_context = game_context;
        this.user_context = user_context;
        this.is_finish = is_finish;
        this.next_pos = next_pos;
        this.reason = reason;
        // The list is copied into an unmodifiable one, so later edits to the caller's or builder's
        // list never reach this message.
        this.honor_times = immutableCopyOf(honor_times);
    }

    private GetHonorTimeListRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.game_context, builder.user_context, builder.is_finish, builder.next_pos, builder.reason, builder.honor_times);
        // setBuilder moves any unknown fields the builder collected onto the message, so they are
        // not lost when the message is rebuilt.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetHonorTimeListRsp)) return false;
        GetHonorTimeListRsp o = (GetHonorTimeListRsp) obj;
        return equals(result, o.result)
                && equals(errmsg, o.errmsg)
                && equals(game_context, o.game_context)
                && equals(user_context, o.user_context)
                && equals(is_finish, o.is_finish)
                && equals(next_pos, o.next_pos)
                && equals(reason, o.reason)
                && equals(honor_times, o.honor_times);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks "not computed yet", so a message whose real hash is 0 recomputes on every
        // call. Trace: with all scalar fields null and an empty honor_times, the first seven steps
        // stay 0, and the last gives 0*37 + 1 (the hash of an empty list) = 1.
        if (hashCode == 0) {
            hashCode = result != null ? result.hashCode() : 0;
            hashCode = hashCode * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            hashCode = hashCode * 37 + (game_context != null ? game_context.hashCode() : 0);
            hashCode = hashCode * 37 + (user_context != null ? user_context.hashCode() : 0);
            hashCode = hashCode * 37 + (is_finish != null ? is_finish.hashCode() : 0);
            hashCode = hashCode * 37 + (next_pos != null ? next_pos.hashCode() : 0);
            hashCode = hashCode * 37 + (reason != null ? reason.hashCode() : 0);
            // A null list contributes 1 here, unlike the 0 used for the scalar fields.
            hashCode = hashCode * 37 + (honor_times != null ? honor_times.hashCode() : 1);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetHonorTimeListRsp> {

        public Integer result;
        public ByteString errmsg;
        public GameContext game_context;
        public UserContext user_context;
        public Integer is_finish;
        public Integer next_pos;
        public HonorTimeReason reason;
        public List<HonorTimeItem> honor_times;

        public Builder() {
        }

        /**
         * A null message leaves every field null instead of throwing. The list goes through
         * copyOf, so edits to the builder's list never touch the source message's list.
         */
        public Builder(GetHonorTimeListRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            this.game_context = message.game_context;
            this.user_context = message.user_context;
            this.is_finish = message.is_finish;
            this.next_pos = message.next_pos;
            this.reason = message.reason;
            this.honor_times = copyOf(message.honor_times);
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

        public Builder is_finish(Integer is_finish) {
            this.is_finish = is_finish;
            return this;
        }

        public Builder next_pos(Integer next_pos) {
            this.next_pos = next_pos;
            return this;
        }

        public Builder reason(HonorTimeReason reason) {
            this.reason = reason;
            return this;
        }

        public Builder honor_times(List<HonorTimeItem> honor_times) {
            // checkForNulls rejects a list that contains a null element, so every element of
            // honor_times can be encoded.
            this.honor_times = checkForNulls(honor_times);
            return this;
        }

        @Override
        public GetHonorTimeListRsp build() {
            // Throws while result is still null, since it is the only REQUIRED field; no other
            // field is validated.
            checkRequiredFields();
            return new GetHonorTimeListRsp(this);
        }
    }
}
