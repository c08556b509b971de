/*
 * Wire reply with a required signed result and an optional error string. Values go from the
 * Builder through build(), which checks that result is set. The private constructor fills the
 * public final fields and hands the builder to the Message base. equals and hashCode are computed
 * over both fields.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Reply to DelRoleReq.
 */
public final class DelRoleRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERROR_INFO = "";

    /**
     * Zigzag-encoded SINT32, so a negative result costs as few bytes as a small positive one.
     */
    @ProtoField(tag = 1, type = Datatype.SINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_info;

    public DelRoleRsp(Integer result, String error_info) {
        this.result = result;
        this.error_info = error_info;
    }

    private DelRoleRsp(Builder builder) {
        this(builder.result, builder.error_info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof DelRoleRsp)) return false;
        DelRoleRsp o = (DelRoleRsp) obj;
        return equals(result, o.result)
                && equals(error_info, o.error_info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            // Example: result 2 and a null error_info give 2*37+0 = 74, and that value is then
            // kept in hashCode.
            result = result * 37 + (error_info != null ? error_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DelRoleRsp> {

        public Integer result;
        public String error_info;

        public Builder() {
        }

        public Builder(DelRoleRsp message) {
            super(message);
            // Returns early on a null message, leaving both fields null, so build() fails on
            // result.
            if (message == null) return;
            this.result = message.result;
            this.error_info = message.error_info;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_info(String error_info) {
            this.error_info = error_info;
            return this;
        }

        @Override
        public DelRoleRsp build() {
            checkRequiredFields();
            return new DelRoleRsp(this);
        }
    }
}
