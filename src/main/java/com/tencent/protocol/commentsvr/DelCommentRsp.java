/*
 * Holds the server's answer to a comment deletion as a Wire protobuf message: a required unsigned
 * result and an optional error text. Callers either pass both values to the public constructor or
 * fill the nested Builder, whose build rejects a missing result before the private constructor
 * takes over the builder's values.
 */
package com.tencent.protocol.commentsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Reply to DelCommentReq.
 */
public final class DelCommentRsp extends Message {

    /**
     * Neither constructor applies these defaults; an unset field stays null, so code reading it
     * must fall back to these constants itself.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERROR_MSG = "";

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_msg;

    public DelCommentRsp(Integer result, String error_msg) {
        this.result = result;
        this.error_msg = error_msg;
    }

    private DelCommentRsp(Builder builder) {
        this(builder.result, builder.error_msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof DelCommentRsp)) return false;
        DelCommentRsp o = (DelCommentRsp) obj;
        return equals(result, o.result)
                && equals(error_msg, o.error_msg);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with zero meaning not yet computed;
        // result 1 with a null error_msg gives 1*37+0 = 37, while result 0 with an empty error_msg
        // also sums to 0 and is therefore recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DelCommentRsp> {

        public Integer result;
        public String error_msg;

        public Builder() {
        }

        public Builder(DelCommentRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        @Override
        public DelCommentRsp build() {
            // checkRequiredFields makes build fail while result, the only required field, is still
            // null.
            checkRequiredFields();
            return new DelCommentRsp(this);
        }
    }
}
