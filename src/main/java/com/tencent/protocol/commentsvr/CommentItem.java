/*
 * Represents one comment returned by the comment server, as a Wire protobuf message. It holds two
 * string ids, the body as raw bytes, four uint32 counters and times, and a repeated list of parent
 * comment ids. The public constructor stores the scalars as passed and sends only the list through
 * immutableCopyOf; the private constructor feeds it from a Builder and then registers the builder.
 * No field is REQUIRED, so build() never checks required fields, and equals and hashCode cover all
 * eight fields.
 */
package com.tencent.protocol.commentsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * One comment of a topic. timestamp is in seconds; parent_comment_id_list names the comments it
 * replies to.
 */
public final class CommentItem extends Message {

    public static final String DEFAULT_COMMENT_ID = "";
    public static final String DEFAULT_COMMENT_UUID = "";
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    public static final Integer DEFAULT_FLOOR = 0;
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Integer DEFAULT_TIME_DIFFERENCE = 0;
    public static final Integer DEFAULT_FAVOUR_NUM = 0;
    public static final List<String> DEFAULT_PARENT_COMMENT_ID_LIST = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String comment_id;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String comment_uuid;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString content;

    /**
     * floor, timestamp, time_difference and favour_num are uint32 on the wire but held in a signed
     * Integer, so values of 2^31 or more read as negative in Java.
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer floor;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer timestamp;

    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer time_difference;

    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer favour_num;

    /**
     * The order of the ids is kept and matters to equals, because List.equals compares element by
     * element in order.
     */
    @ProtoField(tag = 8, type = Datatype.STRING, label = Label.REPEATED)
    public final List<String> parent_comment_id_list;

    public CommentItem(String comment_id, String comment_uuid, ByteString content, Integer floor, Integer timestamp, Integer time_difference, Integer favour_num, List<String> parent_comment_id_list) {
        this.comment_id = comment_id;
        this.comment_uuid = comment_uuid;
        this.content = content;
        this.floor = floor;
        this.timestamp = timestamp;
        this.time_difference = time_difference;
        this.favour_num = favour_num;
        // A scalar never set on the builder is null, not its DEFAULT_ value, so readers must
        // null-check it or fall back to the DEFAULT_ constants themselves.
        this.parent_comment_id_list = immutableCopyOf(parent_comment_id_list);
    }

    private CommentItem(Builder builder) {
        this(builder.comment_id, builder.comment_uuid, builder.content, builder.floor, builder.timestamp, builder.time_difference, builder.favour_num, builder.parent_comment_id_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof CommentItem)) return false;
        CommentItem o = (CommentItem) obj;
        // Two items are equal only when all eight fields match, including list contents, so the
        // same comment with a different favour_num is a different item.
        return equals(comment_id, o.comment_id)
                && equals(comment_uuid, o.comment_uuid)
                && equals(content, o.content)
                && equals(floor, o.floor)
                && equals(timestamp, o.timestamp)
                && equals(time_difference, o.time_difference)
                && equals(favour_num, o.favour_num)
                && equals(parent_comment_id_list, o.parent_comment_id_list);
    }

    @Override
    public int hashCode() {
        // The repeated field adds 1 when null, which equals List.hashCode of an empty list, so a
        // null list and an empty list hash alike; scalars add 0 when null. The result is cached in
        // the inherited hashCode field unless it comes out 0.
        int result = hashCode;
        if (result == 0) {
            result = comment_id != null ? comment_id.hashCode() : 0;
            result = result * 37 + (comment_uuid != null ? comment_uuid.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (floor != null ? floor.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (time_difference != null ? time_difference.hashCode() : 0);
            result = result * 37 + (favour_num != null ? favour_num.hashCode() : 0);
            result = result * 37 + (parent_comment_id_list != null ? parent_comment_id_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CommentItem> {

        public String comment_id;
        public String comment_uuid;
        public ByteString content;
        public Integer floor;
        public Integer timestamp;
        public Integer time_difference;
        public Integer favour_num;
        public List<String> parent_comment_id_list;

        public Builder() {
        }

        /**
         * Only the list goes through copyOf, and the scalars are taken directly; a null message
         * leaves all fields unset.
         */
        public Builder(CommentItem message) {
            super(message);
            if (message == null) return;
            this.comment_id = message.comment_id;
            this.comment_uuid = message.comment_uuid;
            this.content = message.content;
            this.floor = message.floor;
            this.timestamp = message.timestamp;
            this.time_difference = message.time_difference;
            this.favour_num = message.favour_num;
            this.parent_comment_id_list = copyOf(message.parent_comment_id_list);
        }

        public Builder comment_id(String comment_id) {
            this.comment_id = comment_id;
            return this;
        }

        public Builder comment_uuid(String comment_uuid) {
            this.comment_uuid = comment_uuid;
            return this;
        }

        public Builder content(ByteString content) {
            this.content = content;
            return this;
        }

        public Builder floor(Integer floor) {
            this.floor = floor;
            return this;
        }

        public Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder time_difference(Integer time_difference) {
            this.time_difference = time_difference;
            return this;
        }

        public Builder favour_num(Integer favour_num) {
            this.favour_num = favour_num;
            return this;
        }

        /**
         * The list setter passes its argument through checkForNulls before storing it, while the
         * scalar setters store theirs unchecked.
         */
        public Builder parent_comment_id_list(List<String> parent_comment_id_list) {
            this.parent_comment_id_list = checkForNulls(parent_comment_id_list);
            return this;
        }

        @Override
        public CommentItem build() {
            // Builds without checkRequiredFields because no field of CommentItem is REQUIRED, so
            // an untouched builder yields an item with every scalar field null.
            return new CommentItem(this);
        }
    }
}
