/*
 * Carries the server's combined comment page: a required result, the topic_id, three repeated
 * CommentItem lists, the end_sec/end_usec pair, totals for the time and hot lists, and next_start.
 * The public constructor stores each list through immutableCopyOf, the Builder copy constructor
 * takes lists through copyOf, and the Builder's list setters pass them through checkForNulls.
 * build fails while result is unset.
 */
package com.tencent.protocol.commentsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Reply to GetCommentListCombinReq. end_sec/end_usec is where the next time query resumes;
 * parent_comment_list holds the comments the listed ones reply to.
 */
public final class GetCommentListCombinRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_TOPIC_ID = "";
    /**
     * The list defaults are shared Collections.emptyList instances, which throw on any add, so
     * they cannot serve as a starting list to append to.
     */
    public static final List<CommentItem> DEFAULT_PARENT_COMMENT_LIST = Collections.emptyList();
    public static final List<CommentItem> DEFAULT_TIME_COMMENT_LIST = Collections.emptyList();
    public static final List<CommentItem> DEFAULT_HOT_COMMENT_LIST = Collections.emptyList();
    public static final Integer DEFAULT_END_SEC = 0;
    public static final Integer DEFAULT_END_USEC = 0;
    public static final Integer DEFAULT_TIME_TOTAL_NUM = 0;
    public static final Integer DEFAULT_HOT_TOTAL_NUM = 0;
    public static final Integer DEFAULT_NEXT_START = 0;

    /**
     * result is the only REQUIRED field; build refuses a builder without it, while every other
     * field may be null.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String topic_id;

    /**
     * Repeated fields name messageType because the declared type List loses its element type at
     * runtime, so Wire needs CommentItem.class to decode each element.
     */
    @ProtoField(tag = 3, label = Label.REPEATED, messageType = CommentItem.class)
    public final List<CommentItem> parent_comment_list;

    @ProtoField(tag = 4, label = Label.REPEATED, messageType = CommentItem.class)
    public final List<CommentItem> time_comment_list;

    @ProtoField(tag = 5, label = Label.REPEATED, messageType = CommentItem.class)
    public final List<CommentItem> hot_comment_list;

    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer end_sec;

    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer end_usec;

    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer time_total_num;

    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer hot_total_num;

    @ProtoField(tag = 10, type = Datatype.UINT32)
    public final Integer next_start;

    public GetCommentListCombinRsp(Integer result, String topic_id, List<CommentItem> parent_comment_list, List<CommentItem> time_comment_list, List<CommentItem> hot_comment_list, Integer end_sec, Integer end_usec, Integer time_total_num, Integer hot_total_num, Integer next_start) {
        this.result = result;
        this.topic_id = topic_id;
        // Lists go through Wire's immutableCopyOf instead of being stored as passed, unlike the
        // scalar fields beside them.
        this.parent_comment_list = immutableCopyOf(parent_comment_list);
        this.time_comment_list = immutableCopyOf(time_comment_list);
        this.hot_comment_list = immutableCopyOf(hot_comment_list);
        this.end_sec = end_sec;
        this.end_usec = end_usec;
        this.time_total_num = time_total_num;
        this.hot_total_num = hot_total_num;
        this.next_start = next_start;
    }

    private GetCommentListCombinRsp(Builder builder) {
        // Ten values are forwarded by position; five Integers in a row (end_sec through
        // next_start) would swap silently if this order stopped matching the constructor's.
        this(builder.result, builder.topic_id, builder.parent_comment_list, builder.time_comment_list, builder.hot_comment_list, builder.end_sec, builder.end_usec, builder.time_total_num, builder.hot_total_num, builder.next_start);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetCommentListCombinRsp)) return false;
        GetCommentListCombinRsp o = (GetCommentListCombinRsp) obj;
        return equals(result, o.result)
                && equals(topic_id, o.topic_id)
                && equals(parent_comment_list, o.parent_comment_list)
                && equals(time_comment_list, o.time_comment_list)
                && equals(hot_comment_list, o.hot_comment_list)
                && equals(end_sec, o.end_sec)
                && equals(end_usec, o.end_usec)
                && equals(time_total_num, o.time_total_num)
                && equals(hot_total_num, o.hot_total_num)
                && equals(next_start, o.next_start);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            // Null lists add 1 rather than 0, and an empty list also hashes to 1 under the List
            // contract, so both weigh the same; with result 1, no topic_id and three empty lists
            // the running value goes 1, 37, 1370, 50691, 1875568, and the later multiplications
            // wrap around in int arithmetic.
            result = result * 37 + (parent_comment_list != null ? parent_comment_list.hashCode() : 1);
            result = result * 37 + (time_comment_list != null ? time_comment_list.hashCode() : 1);
            result = result * 37 + (hot_comment_list != null ? hot_comment_list.hashCode() : 1);
            result = result * 37 + (end_sec != null ? end_sec.hashCode() : 0);
            result = result * 37 + (end_usec != null ? end_usec.hashCode() : 0);
            result = result * 37 + (time_total_num != null ? time_total_num.hashCode() : 0);
            result = result * 37 + (hot_total_num != null ? hot_total_num.hashCode() : 0);
            result = result * 37 + (next_start != null ? next_start.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetCommentListCombinRsp> {

        public Integer result;
        public String topic_id;
        public List<CommentItem> parent_comment_list;
        public List<CommentItem> time_comment_list;
        public List<CommentItem> hot_comment_list;
        public Integer end_sec;
        public Integer end_usec;
        public Integer time_total_num;
        public Integer hot_total_num;
        public Integer next_start;

        public Builder() {
        }

        public Builder(GetCommentListCombinRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.topic_id = message.topic_id;
            // Lists are taken through copyOf while the scalar fields are assigned directly.
            this.parent_comment_list = copyOf(message.parent_comment_list);
            this.time_comment_list = copyOf(message.time_comment_list);
            this.hot_comment_list = copyOf(message.hot_comment_list);
            this.end_sec = message.end_sec;
            this.end_usec = message.end_usec;
            this.time_total_num = message.time_total_num;
            this.hot_total_num = message.hot_total_num;
            this.next_start = message.next_start;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder topic_id(String topic_id) {
            this.topic_id = topic_id;
            return this;
        }

        public Builder parent_comment_list(List<CommentItem> parent_comment_list) {
            // checkForNulls screens the list for null elements; assigning the public field
            // directly skips this check.
            this.parent_comment_list = checkForNulls(parent_comment_list);
            return this;
        }

        public Builder time_comment_list(List<CommentItem> time_comment_list) {
            this.time_comment_list = checkForNulls(time_comment_list);
            return this;
        }

        public Builder hot_comment_list(List<CommentItem> hot_comment_list) {
            this.hot_comment_list = checkForNulls(hot_comment_list);
            return this;
        }

        public Builder end_sec(Integer end_sec) {
            this.end_sec = end_sec;
            return this;
        }

        public Builder end_usec(Integer end_usec) {
            this.end_usec = end_usec;
            return this;
        }

        public Builder time_total_num(Integer time_total_num) {
            this.time_total_num = time_total_num;
            return this;
        }

        public Builder hot_total_num(Integer hot_total_num) {
            this.hot_total_num = hot_total_num;
            return this;
        }

        public Builder next_start(Integer next_start) {
            this.next_start = next_start;
            return this;
        }

        @Override
        public GetCommentListCombinRsp build() {
            // checkRequiredFields stops build while result is null.
            checkRequiredFields();
            return new GetCommentListCombinRsp(this);
        }
    }
}
