/*
 * Immutable Wire protobuf response message for a paged list, holding a required uint32 result,
 * optional error bytes, two context messages, three optional uint32 paging counters and a repeated
 * list of nested DnfGiftInfo messages. Builder collects the values, and build() checks result
 * before the private constructor freezes the list. The Wire runtime fills the fields by tag when
 * decoding, and equals and hashCode cover every field, comparing gift_lists element by element.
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

public final class GetHonorGiftListRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    /**
     * These defaults are never applied by the constructors; an unset counter remains null and an
     * unset list becomes whatever immutableCopyOf returns.
     */
    public static final Integer DEFAULT_IS_FINISH = 0;
    public static final Integer DEFAULT_NEXT_POS = 0;
    public static final Integer DEFAULT_TOTAL_NUM = 0;
    public static final List<DnfGiftInfo> DEFAULT_GIFT_LISTS = Collections.emptyList();

    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = BYTES)
    public final ByteString errmsg;

    @ProtoField(tag = 3)
    public final GameContext game_context;

    @ProtoField(tag = 4)
    public final UserContext user_context;

    /**
     * Tags run 1 to 4 and then 6 to 9; tag 5 is not declared here, so any value sent under it is
     * kept among the unknown fields rather than in a field.
     */
    @ProtoField(tag = 6, type = UINT32)
    public final Integer is_finish;

    @ProtoField(tag = 7, type = UINT32)
    public final Integer next_pos;

    @ProtoField(tag = 8, type = UINT32)
    public final Integer total_num;

    /**
     * messageType tells Wire which class each tag-9 element decodes into, and each element is
     * encoded as its own entry.
     */
    @ProtoField(tag = 9, label = REPEATED, messageType = DnfGiftInfo.class)
    public final List<DnfGiftInfo> gift_lists;

    public GetHonorGiftListRsp(Integer result, ByteString errmsg, GameContext game_context, UserContext user_context, Integer is_finish, Integer next_pos, Integer total_num, List<DnfGiftInfo> gift_lists) {
        this.result = result;
        this.errmsg = errmsg;
        this.game_context = game_context;
        this.user_context = user_context;
        this.is_finish = is_finish;
        this.next_pos = next_pos;
        this.total_num = total_num;
        // The list is frozen through immutableCopyOf, while the scalar and message fields are
        // stored as given.
        this.gift_lists = immutableCopyOf(gift_lists);
    }

    private GetHonorGiftListRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.game_context, builder.user_context, builder.is_finish, builder.next_pos, builder.total_num, builder.gift_lists);
        // Passes unknown fields gathered by the builder on to the built message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetHonorGiftListRsp)) return false;
        GetHonorGiftListRsp o = (GetHonorGiftListRsp) obj;
        return equals(result, o.result)
                && equals(errmsg, o.errmsg)
                && equals(game_context, o.game_context)
                && equals(user_context, o.user_context)
                && equals(is_finish, o.is_finish)
                && equals(next_pos, o.next_pos)
                && equals(total_num, o.total_num)
                && equals(gift_lists, o.gift_lists);
    }

    @Override
    public int hashCode() {
        // Recomputed whenever the cached value is 0, so a message hashing to exactly 0 pays this
        // cost on every call.
        int result = hashCode;
        if (result == 0) {
            result = 0x0;
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            result = result * 37 + (game_context != null ? game_context.hashCode() : 0);
            result = result * 37 + (user_context != null ? user_context.hashCode() : 0);
            result = result * 37 + (is_finish != null ? is_finish.hashCode() : 0);
            result = result * 37 + (next_pos != null ? next_pos.hashCode() : 0);
            result = result * 37 + (total_num != null ? total_num.hashCode() : 0);
            // A null gift_lists adds 1, the hash of an empty list, so null and empty produce the
            // same hash; a non-null list hashes each DnfGiftInfo in order.
            result = result * 37 + (gift_lists != null ? gift_lists.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * Fields are public and unchecked, and setters chain by returning this.
     */
    public static final class Builder extends Message.Builder<GetHonorGiftListRsp> {

        public Integer result;
        public ByteString errmsg;
        public GameContext game_context;
        public UserContext user_context;
        public Integer is_finish;
        public Integer next_pos;
        public Integer total_num;
        public List<DnfGiftInfo> gift_lists;

        public Builder() {
        }

        public Builder(GetHonorGiftListRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            this.game_context = message.game_context;
            this.user_context = message.user_context;
            this.is_finish = message.is_finish;
            this.next_pos = message.next_pos;
            this.total_num = message.total_num;
            // Copied with copyOf so that edits to the builder's list cannot reach the source
            // message.
            this.gift_lists = copyOf(message.gift_lists);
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

        public Builder gift_lists(List<DnfGiftInfo> gift_lists) {
            // Refuses a list containing null elements; the list itself may still be null.
            this.gift_lists = checkForNulls(gift_lists);
            return this;
        }

        @Override
        public GetHonorGiftListRsp build() {
            // Throws if result is null; the paging counters and list are optional.
            checkRequiredFields();
            return new GetHonorGiftListRsp(this);
        }
    }
}
