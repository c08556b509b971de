/*
 * Wire reply carrying a required result and an optional raw-bytes error message. The Builder
 * collects both, and build() checks that result is set. The private constructor fills the fields
 * and hands the builder to the Message base. equals and hashCode use both fields.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Reply to SetUserProfileReq.
 */
public final class SetUserProfileRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    /**
     * The message stays as raw bytes in a ByteString, and decoding it to text is left to the
     * reader.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString errmsg;

    public SetUserProfileRsp(Integer result, ByteString errmsg) {
        this.result = result;
        this.errmsg = errmsg;
    }

    private SetUserProfileRsp(Builder builder) {
        this(builder.result, builder.errmsg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SetUserProfileRsp)) return false;
        SetUserProfileRsp o = (SetUserProfileRsp) obj;
        return equals(result, o.result)
                && equals(errmsg, o.errmsg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: result 3 and a null errmsg give 3*37+0 = 111. A hash of exactly 0 is not
            // cached and is recomputed on each call.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetUserProfileRsp> {

        public Integer result;
        public ByteString errmsg;

        public Builder() {
        }

        public Builder(SetUserProfileRsp message) {
            super(message);
            // A null message gives an empty builder that will not build until result is set.
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errmsg(ByteString errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        @Override
        public SetUserProfileRsp build() {
            checkRequiredFields();
            return new SetUserProfileRsp(this);
        }
    }
}
