/*
 * Wire reply holding a required result, an optional raw-bytes error message and a single nested
 * UserProfile. The Builder gathers the fields, and build() checks that result is set. The private
 * constructor stores the fields and hands the builder to the Message base. equals and hashCode
 * compare and hash the three fields, and the nested profile is handled through its own equals and
 * hashCode.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Reply to GetUserProfileReq.
 */
public final class GetUserProfileRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString errmsg;

    /**
     * No datatype is given, so the field's type makes it a nested message field: a single
     * UserProfile, not a list.
     */
    @ProtoField(tag = 3)
    public final UserProfile info;

    public GetUserProfileRsp(Integer result, ByteString errmsg, UserProfile info) {
        this.result = result;
        this.errmsg = errmsg;
        this.info = info;
    }

    private GetUserProfileRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetUserProfileRsp)) return false;
        GetUserProfileRsp o = (GetUserProfileRsp) obj;
        return equals(result, o.result)
                && equals(errmsg, o.errmsg)
                && equals(info, o.info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            // Unlike the list field in the by-type reply, a null single profile adds 0, matching
            // the other nullable fields.
            result = result * 37 + (info != null ? info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetUserProfileRsp> {

        public Integer result;
        public ByteString errmsg;
        public UserProfile info;

        public Builder() {
        }

        public Builder(GetUserProfileRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            // The profile reference is taken as is, with no copyOf step such as list fields get.
            this.info = message.info;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errmsg(ByteString errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        public Builder info(UserProfile info) {
            this.info = info;
            return this;
        }

        @Override
        public GetUserProfileRsp build() {
            // Fails while result is still null; errmsg and info may stay unset.
            checkRequiredFields();
            return new GetUserProfileRsp(this);
        }
    }
}
