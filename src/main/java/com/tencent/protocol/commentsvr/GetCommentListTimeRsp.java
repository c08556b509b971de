/*
 * Holds the comment server's reply to a time-ordered comment list query as an immutable Wire
 * message: a required result code, the topic, a resume point split into seconds and microseconds,
 * a total count and two lists of CommentItem. Callers fill the nested Builder's public fields or
 * its chained setters and then call build. build checks that result is set and passes every field
 * to the public constructor, which stores the two lists through immutableCopyOf. equals compares
 * all seven fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.tencent.protocol.commentsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Reply to GetCommentListTimeReq. end_sec/end_usec is where the next query resumes.
 */
public final class GetCommentListTimeRsp extends Message {

    /**
     * These defaults only tell a reader what an unset field means; the constructor never applies
     * them, so an unset field stays null in the message.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_TOPIC_ID = "";
    public static final Integer DEFAULT_END_SEC = 0;
    public static final Integer DEFAULT_END_USEC = 0;
    public static final Integer DEFAULT_TOTAL_NUM = 0;
    public static final List<CommentItem> DEFAULT_PARENT_COMMENT_LIST = Collections.emptyList();
    public static final List<CommentItem> DEFAULT_TIME_COMMENT_LIST = Collections.emptyList();

    /**
     * Tag 1 is the only REQUIRED field here, which is why build runs checkRequiredFields before
     * constructing.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String topic_id;

    /**
     * Seconds part of the resume point, paired with end_usec at tag 4; the two are set and read
     * separately and nothing here ties them together.
     */
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer end_sec;

    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer end_usec;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer total_num;

    /**
     * Both repeated fields carry CommentItem messages and differ on the wire only by tag, 6 versus
     * 7.
     */
    @ProtoField(tag = 6, label = Label.REPEATED, messageType = CommentItem.class)
    public final List<CommentItem> parent_comment_list;

    @ProtoField(tag = 7, label = Label.REPEATED, messageType = CommentItem.class)
    public final List<CommentItem> time_comment_list;

    /**
     * Scalars are stored exactly as given with no validation; only the two lists go through
     * immutableCopyOf.
     */
    public GetCommentListTimeRsp(Integer result, String topic_id, Integer end_sec, Integer end_usec, Integer total_num, List<CommentItem> parent_comment_list, List<CommentItem> time_comment_list) {
        this.result = result;
        this.topic_id = topic_id;
        this.end_sec = end_sec;
        this.end_usec = end_usec;
        this.total_num = total_num;
        this.parent_comment_list = immutableCopyOf(parent_comment_list);
        this.time_comment_list = immutableCopyOf(time_comment_list);
    }

    /**
     * Reuses the public constructor, then setBuilder hands the builder to the Message base so that
     * state the base keeps on the builder reaches the message.
     */
    private GetCommentListTimeRsp(Builder builder) {
        this(builder.result, builder.topic_id, builder.end_sec, builder.end_usec, builder.total_num, builder.parent_comment_list, builder.time_comment_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits first, and anything that is not a GetCommentListTimeRsp, null
        // included, is unequal; the rest uses the base class's null-aware equals on each field in
        // declaration order.
        if (obj == this) return true;
        if (!(obj instanceof GetCommentListTimeRsp)) return false;
        GetCommentListTimeRsp o = (GetCommentListTimeRsp) obj;
        return equals(result, o.result)
                && equals(topic_id, o.topic_id)
                && equals(end_sec, o.end_sec)
                && equals(end_usec, o.end_usec)
                && equals(total_num, o.total_num)
                && equals(parent_comment_list, o.parent_comment_list)
                && equals(time_comment_list, o.time_comment_list);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field is the cache, and 0 means not yet computed, so a message
        // whose real hash is 0 recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            // Example: result 0 with every other field null gives 0 through the five scalars, then
            // 0*37+1=1 for the null parent list and 1*37+1=38 for the null time list.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (end_sec != null ? end_sec.hashCode() : 0);
            result = result * 37 + (end_usec != null ? end_usec.hashCode() : 0);
            result = result * 37 + (total_num != null ? total_num.hashCode() : 0);
            // A null list adds 1 rather than the 0 a null scalar adds.
            result = result * 37 + (parent_comment_list != null ? parent_comment_list.hashCode() : 1);
            result = result * 37 + (time_comment_list != null ? time_comment_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging object: its fields are public and can be set directly or through the
     * setters, each of which returns this for chaining.
     */
    public static final class Builder extends Message.Builder<GetCommentListTimeRsp> {

        public Integer result;
        public String topic_id;
        public Integer end_sec;
        public Integer end_usec;
        public Integer total_num;
        public List<CommentItem> parent_comment_list;
        public List<CommentItem> time_comment_list;

        public Builder() {
        }

        /**
         * Starts from an existing message so it can be edited; a null message leaves every field
         * null. Scalars are assigned as they are, while the lists are taken through copyOf.
         */
        public Builder(GetCommentListTimeRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.topic_id = message.topic_id;
            this.end_sec = message.end_sec;
            this.end_usec = message.end_usec;
            this.total_num = message.total_num;
            this.parent_comment_list = copyOf(message.parent_comment_list);
            this.time_comment_list = copyOf(message.time_comment_list);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder topic_id(String topic_id) {
            this.topic_id = topic_id;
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

        public Builder total_num(Integer total_num) {
            this.total_num = total_num;
            return this;
        }

        /**
         * checkForNulls vets the list for null elements before it is stored.
         */
        public Builder parent_comment_list(List<CommentItem> parent_comment_list) {
            this.parent_comment_list = checkForNulls(parent_comment_list);
            return this;
        }

        public Builder time_comment_list(List<CommentItem> time_comment_list) {
            this.time_comment_list = checkForNulls(time_comment_list);
            return this;
        }

        @Override
        public GetCommentListTimeRsp build() {
            // checkRequiredFields rejects a builder whose result is still null, so build cannot
            // produce a message that lacks required tag 1.
            checkRequiredFields();
            return new GetCommentListTimeRsp(this);
        }
    }
}
