/*
 * Wraps the single required result code of the reply to a comment report. The nested Builder holds
 * result until build, which rejects an unset result before constructing; equals and hashCode
 * depend only on that one field.
 */
package com.tencent.protocol.commentsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Reply to ReportCommentReq.
 */
public final class ReportCommentRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;

    /**
     * A UINT32 held in an Integer; because it is required, build never yields a message without
     * it.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    public ReportCommentRsp(Integer result) {
        this.result = result;
    }

    private ReportCommentRsp(Builder builder) {
        this(builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ReportCommentRsp)) return false;
        ReportCommentRsp o = (ReportCommentRsp) obj;
        return equals(result, o.result);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash equals the result's own hash: result 5 hashes to 5, while result 0 hashes
            // to 0, which leaves the cache empty so it is recomputed on every call.
            result = this.result != null ? this.result.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ReportCommentRsp> {

        public Integer result;

        public Builder() {
        }

        public Builder(ReportCommentRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        @Override
        public ReportCommentRsp build() {
            // checkRequiredFields stops the build when result is null.
            checkRequiredFields();
            return new ReportCommentRsp(this);
        }
    }
}
