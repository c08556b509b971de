/*
 * A reply carrying a required numeric result and an optional text errMsg. Builder.build throws
 * while result is null, and equality and the cached hash cover both fields.
 */
package com.tencent.protocol.serviceproxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Reply to QTLoginReq.
 */
public final class QTLoginRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERRMSG = "";

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    /**
     * errMsg is a STRING field, unlike the byte fields in the requests, so it arrives as Java text
     * with no decoding needed.
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String errMsg;

    public QTLoginRsp(Integer result, String errMsg) {
        this.result = result;
        this.errMsg = errMsg;
    }

    private QTLoginRsp(Builder builder) {
        this(builder.result, builder.errMsg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof QTLoginRsp)) return false;
        QTLoginRsp o = (QTLoginRsp) obj;
        return equals(result, o.result)
                && equals(errMsg, o.errMsg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: result 1 with errMsg null gives 1*37+0=37. Result 0 with errMsg null gives
            // 0, which stays uncached.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (errMsg != null ? errMsg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<QTLoginRsp> {

        public Integer result;
        public String errMsg;

        public Builder() {
        }

        public Builder(QTLoginRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.errMsg = message.errMsg;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        @Override
        public QTLoginRsp build() {
            // Only result is checked; errMsg may remain null.
            checkRequiredFields();
            return new QTLoginRsp(this);
        }
    }
}
