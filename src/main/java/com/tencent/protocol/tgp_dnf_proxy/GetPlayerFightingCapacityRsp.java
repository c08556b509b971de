/*
 * Wire protobuf response with a required uint32 result, optional error bytes, game and user
 * contexts, three uint32 values, a string logo and two repeated lists of AdditionalEquip and
 * FCCorePropertyItem. Builder gathers fields through chained setters, and build() checks that
 * result is set. The private constructor then freezes both lists and keeps the builder's unknown
 * fields. equals and hashCode walk all ten fields in declaration order, with the hash cached in
 * the inherited field. Builder(message) copies an existing response, giving each list a fresh
 * mutable copy.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetPlayerFightingCapacityRsp extends Message {

    /**
     * These are defaults for readers and are not applied by the constructor, so an unset
     * capacity_logo stays null rather than becoming empty.
     */
    public static final String DEFAULT_CAPACITY_LOGO = "";
    public static final Integer DEFAULT_RESULT       = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERRMSG    = ByteString.EMPTY;
    public static final Integer DEFAULT_CAPACITY_VALUE  = Integer.valueOf(0);
    public static final Integer DEFAULT_BASIC_SCORE     = Integer.valueOf(0);
    public static final Integer DEFAULT_CAPACITY_LEVEL  = Integer.valueOf(0);
    public static final List<AdditionalEquip> DEFAULT_ADDTIONAL_EQUIP   = Collections.emptyList();
    public static final List<FCCorePropertyItem> DEFAULT_CORE_PROPERTIES = Collections.emptyList();

    /**
     * Only result is REQUIRED, and only build() enforces it. Like the other UINT32 fields here, it
     * is held in a signed Integer, so wire values above 2147483647 appear negative.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    /**
     * Kept as raw bytes; decoding to text is the caller's job, unlike capacity_logo, which is
     * already a String.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString errmsg;

    @ProtoField(tag = 3)
    public final GameContext game_context;

    @ProtoField(tag = 4)
    public final UserContext user_context;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer capacity_value;

    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer basic_score;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String capacity_logo;

    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer capacity_level;

    /**
     * On the wire this list is identified by tag 9, not by its field name.
     */
    @ProtoField(tag = 9, label = Label.REPEATED, messageType = AdditionalEquip.class)
    public final List<AdditionalEquip> addtional_equip;

    @ProtoField(tag = 10, label = Label.REPEATED, messageType = FCCorePropertyItem.class)
    public final List<FCCorePropertyItem> core_properties;

    public GetPlayerFightingCapacityRsp(Integer result, ByteString errmsg, GameContext game_context, UserContext user_context,
                                        Integer capacity_value, Integer basic_score, String capacity_logo, Integer capacity_level,
                                        List<AdditionalEquip> addtional_equip, List<FCCorePropertyItem> core_properties) {
        this.result = result;
        this.errmsg = errmsg;
        this.game_context = game_context;
        this.user_context = user_context;
        this.capacity_value = capacity_value;
        this.basic_score = basic_score;
        this.capacity_logo = capacity_logo;
        this.capacity_level = capacity_level;
        // Each list is frozen separately, so the message's lists stay fixed even if the builder or
        // caller keeps editing theirs.
        this.addtional_equip = immutableCopyOf(addtional_equip);
        this.core_properties = immutableCopyOf(core_properties);
    }

    private GetPlayerFightingCapacityRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.game_context, builder.user_context, builder.capacity_value,
                builder.basic_score, builder.capacity_logo, builder.capacity_level, builder.addtional_equip,
                builder.core_properties);
        // setBuilder carries the builder's unknown fields into the message, so they are not
        // dropped when this response is rebuilt.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetPlayerFightingCapacityRsp)) return false;
        GetPlayerFightingCapacityRsp o = (GetPlayerFightingCapacityRsp) obj;
        // Fields are compared with null-tolerant equality, so two nulls match. Lists are equal
        // when they hold equal elements in the same order.
        return equals(result, o.result)
                && equals(errmsg, o.errmsg)
                && equals(game_context, o.game_context)
                && equals(user_context, o.user_context)
                && equals(capacity_value, o.capacity_value)
                && equals(basic_score, o.basic_score)
                && equals(capacity_logo, o.capacity_logo)
                && equals(capacity_level, o.capacity_level)
                && equals(addtional_equip, o.addtional_equip)
                && equals(core_properties, o.core_properties);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // Trace: take result 0, capacity_value 1, both lists empty and all else null. The steps
        // give 0, 0, 0, 0, then 0*37+1=1, 37, 1369, 50653, then 50653*37+1=1874162 and
        // 1874162*37+1=69343995. Larger values wrap around silently in int arithmetic.
        if (hashCode == 0) {
            hashCode = result != null ? result.hashCode() : 0;
            hashCode = hashCode * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            hashCode = hashCode * 37 + (game_context != null ? game_context.hashCode() : 0);
            hashCode = hashCode * 37 + (user_context != null ? user_context.hashCode() : 0);
            hashCode = hashCode * 37 + (capacity_value != null ? capacity_value.hashCode() : 0);
            hashCode = hashCode * 37 + (basic_score != null ? basic_score.hashCode() : 0);
            hashCode = hashCode * 37 + (capacity_logo != null ? capacity_logo.hashCode() : 0);
            hashCode = hashCode * 37 + (capacity_level != null ? capacity_level.hashCode() : 0);
            // Null lists contribute 1 rather than 0, both here and on the next line.
            hashCode = hashCode * 37 + (addtional_equip != null ? addtional_equip.hashCode() : 1);
            hashCode = hashCode * 37 + (core_properties != null ? core_properties.hashCode() : 1);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetPlayerFightingCapacityRsp> {

        public Integer result;
        public ByteString errmsg;
        public GameContext game_context;
        public UserContext user_context;
        public Integer capacity_value;
        public Integer basic_score;
        public String capacity_logo;
        public Integer capacity_level;
        public List<AdditionalEquip> addtional_equip;
        public List<FCCorePropertyItem> core_properties;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty. Both lists go through copyOf, so editing them
         * never alters the source message.
         */
        public Builder(GetPlayerFightingCapacityRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            this.game_context = message.game_context;
            this.user_context = message.user_context;
            this.capacity_value = message.capacity_value;
            this.basic_score = message.basic_score;
            this.capacity_logo = message.capacity_logo;
            this.capacity_level = message.capacity_level;
            this.addtional_equip = copyOf(message.addtional_equip);
            this.core_properties = copyOf(message.core_properties);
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

        public Builder capacity_value(Integer capacity_value) {
            this.capacity_value = capacity_value;
            return this;
        }

        public Builder basic_score(Integer basic_score) {
            this.basic_score = basic_score;
            return this;
        }

        public Builder capacity_logo(String capacity_logo) {
            this.capacity_logo = capacity_logo;
            return this;
        }

        public Builder capacity_level(Integer capacity_level) {
            this.capacity_level = capacity_level;
            return this;
        }

        public Builder addtional_equip(List<AdditionalEquip> addtional_equip) {
            // checkForNulls rejects a list holding a null element; the same check applies to
            // core_properties below.
            this.addtional_equip = checkForNulls(addtional_equip);
            return this;
        }

        public Builder core_properties(List<FCCorePropertyItem> core_properties) {
            this.core_properties = checkForNulls(core_properties);
            return this;
        }

        @Override
        public GetPlayerFightingCapacityRsp build() {
            // Only result can make build() throw here; all nine other fields may stay null.
            checkRequiredFields();
            return new GetPlayerFightingCapacityRsp(this);
        }
    }
}
