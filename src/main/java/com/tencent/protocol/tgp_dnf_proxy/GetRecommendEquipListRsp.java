/*
 * Response to the recommended-equipment request. It holds a required result code, optional error
 * bytes, the game and user contexts, an equipment count, a repeated list of EquipItem, and two
 * unsigned values named is_finish and next_pos. Builder setters gather the fields, build() checks
 * that result is present, and the private constructor stores them, passing the list through
 * immutableCopyOf. equals compares all eight fields. hashCode folds them with multiplier 37 and
 * caches the sum, using 1 rather than 0 for a null list.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetRecommendEquipListRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    public static final Integer DEFAULT_EQUIP_NUM = 0;
    /**
     * Default for the repeated equips field: an empty list.
     */
    public static final List<EquipItem> DEFAULT_EQUIPS = Collections.emptyList();
    public static final Integer DEFAULT_IS_FINISH = 0;
    public static final Integer DEFAULT_NEXT_POS = 0;

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString errmsg;

    @ProtoField(tag = 3)
    public final GameContext game_context;

    @ProtoField(tag = 4)
    public final UserContext user_context;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer equip_num;

    /**
     * REPEATED with messageType EquipItem, so each list element is encoded as its own EquipItem
     * entry under tag 6.
     */
    @ProtoField(label = Label.REPEATED, tag = 6, messageType = EquipItem.class)
    public final List<EquipItem> equips;

    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer is_finish;

    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer next_pos;

    public GetRecommendEquipListRsp(Integer result, ByteString errmsg, GameContext game_context, UserContext user_context, Integer equip_num, List<EquipItem> equips, Integer is_finish, Integer next_pos) {
        this.result = result;
        this.errmsg = errmsg;
        this.game_context = game_context;
        this.user_context = user_context;
        this.equip_num = equip_num;
        // Only the list goes through a helper (immutableCopyOf); every other field keeps the
        // reference passed in.
        this.equips = immutableCopyOf(equips);
        this.is_finish = is_finish;
        this.next_pos = next_pos;
    }

    private GetRecommendEquipListRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.game_context, builder.user_context, builder.equip_num, builder.equips, builder.is_finish, builder.next_pos);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetRecommendEquipListRsp)) return false;
        GetRecommendEquipListRsp o = (GetRecommendEquipListRsp) obj;
        return equals(result, o.result)
                && equals(errmsg, o.errmsg)
                && equals(game_context, o.game_context)
                && equals(user_context, o.user_context)
                && equals(equip_num, o.equip_num)
                && equals(equips, o.equips)
                && equals(is_finish, o.is_finish)
                && equals(next_pos, o.next_pos);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            result = result * 37 + (game_context != null ? game_context.hashCode() : 0);
            result = result * 37 + (user_context != null ? user_context.hashCode() : 0);
            result = result * 37 + (equip_num != null ? equip_num.hashCode() : 0);
            // Unlike every other field, a null list contributes 1 here rather than 0. Example:
            // with only result set to 0, the running value is 0 up to this step, becomes 1, then
            // 37 after is_finish and 1369 after next_pos.
            result = result * 37 + (equips != null ? equips.hashCode() : 1);
            result = result * 37 + (is_finish != null ? is_finish.hashCode() : 0);
            result = result * 37 + (next_pos != null ? next_pos.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetRecommendEquipListRsp> {

        public Integer result;
        public ByteString errmsg;
        public GameContext game_context;
        public UserContext user_context;
        public Integer equip_num;
        public List<EquipItem> equips;
        public Integer is_finish;
        public Integer next_pos;

        public Builder() {
        }

        public Builder(GetRecommendEquipListRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            this.game_context = message.game_context;
            this.user_context = message.user_context;
            this.equip_num = message.equip_num;
            // The list is taken through copyOf, while the scalar and context fields are assigned
            // directly.
            this.equips = copyOf(message.equips);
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

        public Builder equip_num(Integer equip_num) {
            this.equip_num = equip_num;
            return this;
        }

        public Builder equips(List<EquipItem> equips) {
            // The incoming list passes through checkForNulls before it is stored. At build time
            // the constructor then applies immutableCopyOf to it as well.
            this.equips = checkForNulls(equips);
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
        public GetRecommendEquipListRsp build() {
            // Only result is REQUIRED, so a response with no equips, count or paging values still
            // builds.
            checkRequiredFields();
            return new GetRecommendEquipListRsp(this);
        }
    }
}
