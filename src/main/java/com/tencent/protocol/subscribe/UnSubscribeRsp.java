/*
 * Immutable Wire protobuf response holding a required unsigned 32-bit result and an optional
 * unsigned 64-bit uin. It is assembled through its Builder, compared by both fields, and its hash
 * is cached after the first call.
 */
package com.tencent.protocol.subscribe;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UnSubscribeRsp extends Message {

    /**
     * These constants are not applied by the constructors; an absent field stays null.
     */
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final Long DEFAULT_UIN = Long.valueOf(0L);

    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer result;

    /**
     * Tag 3 leaves tag 2 unused in this message; uin keeps the same tag number it has in
     * SubscribeRsp, where tag 2 carries the element.
     */
    @ProtoField(tag = 3, type = UINT64)
    public final Long uin;

    public UnSubscribeRsp(Integer result, Long uin) {
        this.result = result;
        this.uin = uin;
    }

    private UnSubscribeRsp(Builder builder) {
        this(builder.result, builder.uin);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UnSubscribeRsp)) return false;
        UnSubscribeRsp o = (UnSubscribeRsp) other;
        return equals(result, o.result)
                && equals(uin, o.uin);
    }

    @Override
    public int hashCode() {
        int result1 = hashCode;
        if (result1 == 0) {
            result1 = result != null ? result.hashCode() : 0;
            // Example: with result 0 and uin null the hash is 0*37+0 = 0. Because 0 also marks the
            // cache as empty, that hash is recomputed on each call.
            result1 = result1 * 37 + (uin != null ? uin.hashCode() : 0);
            hashCode = result1;
        }
        return result1;
    }

    public static final class Builder extends Message.Builder<UnSubscribeRsp> {
        public Integer result;
        public Long uin;

        public Builder() {
        }

        public Builder(UnSubscribeRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.uin = message.uin;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        @Override
        public UnSubscribeRsp build() {
            // Only result is REQUIRED, so a builder with uin unset still builds.
            checkRequiredFields();
            return new UnSubscribeRsp(this);
        }
    }
}
