/*
 * Defines the immutable Wire protobuf response for the honor badge list. It holds a required
 * uint32 result, an optional errmsg byte string, echoed game and user contexts, four optional
 * uint32 counters (is_finish, next_pos, total_num, can_get_num) and a repeated list of
 * DnfUserBadge entries. The nested Builder collects values, screens the list for null elements
 * when it is set, and checks required fields in build(). The constructor stores the list through
 * immutableCopyOf, while every other field is stored as given. Equality and the cached hash cover
 * all nine fields.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetHonorBadgeListRsp extends Message {

    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    public static final Integer DEFAULT_IS_FINISH = Integer.valueOf(0);
    public static final Integer DEFAULT_NEXT_POS = Integer.valueOf(0);
    public static final Integer DEFAULT_TOTAL_NUM = Integer.valueOf(0);
    public static final Integer DEFAULT_CAN_GET_NUM = Integer.valueOf(0);
    /**
     * The empty-list default, like the scalar defaults, is not placed into the field by the
     * constructor or builder.
     */
    public static final List<DnfUserBadge> DEFAULT_BADGE_LISTS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString errmsg;

    @ProtoField(tag = 3)
    public final GameContext game_context;

    @ProtoField(tag = 4)
    public final UserContext user_context;

    /**
     * Tags run 1 to 4 and then 6 to 10, so tag 5 is not used by this message. Tag numbers, not
     * field order, determine the encoded form, so they must stay as declared.
     */
    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer is_finish;

    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer next_pos;

    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer total_num;

    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer can_get_num;

    /**
     * A REPEATED field carries zero or more DnfUserBadge messages, and messageType tells Wire
     * which class to decode each element into.
     */
    @ProtoField(tag = 10, label = Message.Label.REPEATED, messageType = DnfUserBadge.class)
    public final List<DnfUserBadge> badge_lists;

    public GetHonorBadgeListRsp(Integer result, ByteString errmsg, GameContext game_context, UserContext user_context, Integer is_finish, Integer next_pos, Integer total_num, Integer can_get_num, List<DnfUserBadge> badge_lists) {
        this.result = result;
        this.errmsg = errmsg;
        this.game_context = game_context;
        this.user_context = user_context;
        this.is_finish = is_finish;
        this.next_pos = next_pos;
        this.total_num = total_num;
        this.can_get_num = can_get_num;
        // Unlike the other fields, the list is not kept as the caller's reference directly; it is
        // passed through immutableCopyOf first.
        this.badge_lists = immutableCopyOf(badge_lists);
    }

    private GetHonorBadgeListRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.game_context, builder.user_context, builder.is_finish, builder.next_pos, builder.total_num, builder.can_get_num, builder.badge_lists);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetHonorBadgeListRsp)) return false;
        GetHonorBadgeListRsp o = (GetHonorBadgeListRsp) other;
        // The last comparison uses List equality, so two responses with the same badges in a
        // different order are not equal.
        return equals(result, o.result)
                && equals(errmsg, o.errmsg)
                && equals(game_context, o.game_context)
                && equals(user_context, o.user_context)
                && equals(is_finish, o.is_finish)
                && equals(next_pos, o.next_pos)
                && equals(total_num, o.total_num)
                && equals(can_get_num, o.can_get_num)
                && equals(badge_lists, o.badge_lists);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            result = result * 37 + (game_context != null ? game_context.hashCode() : 0);
            result = result * 37 + (user_context != null ? user_context.hashCode() : 0);
            result = result * 37 + (is_finish != null ? is_finish.hashCode() : 0);
            result = result * 37 + (next_pos != null ? next_pos.hashCode() : 0);
            result = result * 37 + (total_num != null ? total_num.hashCode() : 0);
            result = result * 37 + (can_get_num != null ? can_get_num.hashCode() : 0);
            // A null list contributes 1 rather than the 0 used for null scalar fields. This keeps
            // the combined hash distinguishable in that position.
            result = result * 37 + (badge_lists != null ? badge_lists.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetHonorBadgeListRsp> {

        public Integer result;
        public ByteString errmsg;
        public GameContext game_context;
        public UserContext user_context;
        public Integer is_finish;
        public Integer next_pos;
        public Integer total_num;
        public Integer can_get_num;
        public List<DnfUserBadge> badge_lists;

        public Builder() {
            super();
        }

        public Builder(GetHonorBadgeListRsp message) {
            super(message);
            // A null source leaves every builder field null, including badge_lists.
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            this.game_context = message.game_context;
            this.user_context = message.user_context;
            this.is_finish = message.is_finish;
            this.next_pos = message.next_pos;
            this.total_num = message.total_num;
            this.can_get_num = message.can_get_num;
            // The list goes through copyOf, whereas the scalar and context fields are assigned
            // straight from the message.
            this.badge_lists = copyOf(message.badge_lists);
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

        public Builder total_num(Integer total_num) {
            this.total_num = total_num;
            return this;
        }

        public Builder can_get_num(Integer can_get_num) {
            this.can_get_num = can_get_num;
            return this;
        }

        public Builder badge_lists(List<DnfUserBadge> badge_lists) {
            // checkForNulls checks the list for null elements before storing it, so a list
            // containing a null badge is refused here rather than at build time.
            this.badge_lists = checkForNulls(badge_lists);
            return this;
        }

        @Override
        public GetHonorBadgeListRsp build() {
            // Only result is REQUIRED, so a builder with just result set passes this check,
            // leaving badge_lists to whatever immutableCopyOf gives for null.
            checkRequiredFields();
            return new GetHonorBadgeListRsp(this);
        }
    }
}
