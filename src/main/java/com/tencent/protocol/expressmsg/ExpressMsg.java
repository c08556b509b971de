/*
 * Packs one pushed notification as an immutable Wire message: a business type number and an opaque
 * byte payload whose layout that number decides. Callers set both on the nested Builder, and build
 * constructs the message without a required-field check; equals and hashCode cover both fields.
 */
package com.tencent.protocol.expressmsg;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * One pushed notification; content is parsed according to business_type.
 */
public final class ExpressMsg extends Message {

    public static final Integer DEFAULT_BUSINESS_TYPE = 0;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

    /**
     * Held as a plain Integer rather than as the BusinessType enum, so unknown numbers survive
     * decoding and the reader has to map them.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer business_type;

    /**
     * Opaque bytes; decoding them is left to code that has already switched on business_type.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString content;

    public ExpressMsg(Integer business_type, ByteString content) {
        this.business_type = business_type;
        this.content = content;
    }

    private ExpressMsg(Builder builder) {
        this(builder.business_type, builder.content);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ExpressMsg)) return false;
        ExpressMsg o = (ExpressMsg) obj;
        return equals(business_type, o.business_type)
                && equals(content, o.content);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: business_type 2 with null content gives 2*37+0=74.
            result = business_type != null ? business_type.hashCode() : 0;
            result = result * 37 + (content != null ? content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ExpressMsg> {

        public Integer business_type;
        public ByteString content;

        public Builder() {
        }

        /**
         * A null message gives an empty builder; otherwise both fields are shared by reference.
         */
        public Builder(ExpressMsg message) {
            super(message);
            if (message == null) return;
            this.business_type = message.business_type;
            this.content = message.content;
        }

        public Builder business_type(Integer business_type) {
            this.business_type = business_type;
            return this;
        }

        public Builder content(ByteString content) {
            this.content = content;
            return this;
        }

        @Override
        public ExpressMsg build() {
            return new ExpressMsg(this);
        }
    }
}
