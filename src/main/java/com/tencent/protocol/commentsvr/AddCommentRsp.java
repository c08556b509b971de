/*
 * Holds the comment server's answer to a posted comment as a Wire protobuf message: a required
 * uint32 result, optional error text, the created comment's id and a uint32 timestamp.
 * Builder.build() checks required fields before the private constructor copies the builder's
 * values and registers the builder with setBuilder.
 */
package com.tencent.protocol.commentsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Reply to AddCommentReq: the new comment id and its time in seconds.
 */
public final class AddCommentRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERROR_MSG = "";
    public static final String DEFAULT_COMMENT_ID = "";
    public static final Integer DEFAULT_TIMESTAMP = 0;

    /**
     * result is the only REQUIRED field, which is why build() runs checkRequiredFields while the
     * request builders shown here do not.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_msg;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String comment_id;

    /**
     * timestamp is a uint32 held in a signed Integer, so values from 2^31 upward read as negative
     * in Java.
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer timestamp;

    public AddCommentRsp(Integer result, String error_msg, String comment_id, Integer timestamp) {
        this.result = result;
        this.error_msg = error_msg;
        this.comment_id = comment_id;
        this.timestamp = timestamp;
    }

    private AddCommentRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.comment_id, builder.timestamp);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AddCommentRsp)) return false;
        AddCommentRsp o = (AddCommentRsp) obj;
        return equals(result, o.result)
                && equals(error_msg, o.error_msg)
                && equals(comment_id, o.comment_id)
                && equals(timestamp, o.timestamp);
    }

    @Override
    public int hashCode() {
        // With every field null the fold is 0, the same value that marks "not yet computed", so
        // such a message recomputes on each call. With result 1 and the rest null the steps are 1,
        // 37, 1369, 50653.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AddCommentRsp> {

        public Integer result;
        public String error_msg;
        public String comment_id;
        public Integer timestamp;

        public Builder() {
        }

        /**
         * Copies all four fields from message so a reply can be rebuilt with changes; a null
         * message leaves the builder empty.
         */
        public Builder(AddCommentRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
            this.comment_id = message.comment_id;
            this.timestamp = message.timestamp;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public Builder comment_id(String comment_id) {
            this.comment_id = comment_id;
            return this;
        }

        public Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public AddCommentRsp build() {
            // Runs before construction, so a reply with no result is rejected here rather than
            // built.
            checkRequiredFields();
            return new AddCommentRsp(this);
        }
    }
}
