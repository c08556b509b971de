/*
 * Immutable protobuf message for Square Wire holding a required unsigned 32-bit result, an
 * optional nested elements message and an optional unsigned 64-bit uin. Values are set on the
 * mutable Builder. Its build() checks the required field before the private constructor copies the
 * values and attaches the builder through setBuilder. Equality compares all three fields by value,
 * and the hash is computed once and cached.
 */
package com.tencent.protocol.subscribe;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SubscribeRsp extends Message {

    /**
     * The constructors never apply these defaults, so an unset field stays null and readers must
     * substitute these values themselves.
     */
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final Long DEFAULT_UIN = Long.valueOf(0L);

    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer result;

    /**
     * No type is given here, so Wire treats the field as an embedded message of the elements
     * class.
     */
    @ProtoField(tag = 2)
    public final elements element;

    @ProtoField(tag = 3, type = UINT64)
    public final Long uin;

    public SubscribeRsp(Integer result, elements element, Long uin) {
        this.result = result;
        this.element = element;
        this.uin = uin;
    }

    private SubscribeRsp(Builder builder) {
        this(builder.result, builder.element, builder.uin);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SubscribeRsp)) return false;
        SubscribeRsp o = (SubscribeRsp) other;
        return equals(result, o.result)
                && equals(element, o.element)
                && equals(uin, o.uin);
    }

    @Override
    public int hashCode() {
        // Named result1 so it does not shadow the result field read below. A cached 0 means the
        // hash is not yet computed, so a message whose hash works out to 0, such as one with all
        // three fields null, recomputes it on every call.
        int result1 = hashCode;
        if (result1 == 0) {
            result1 = result != null ? result.hashCode() : 0;
            result1 = result1 * 37 + (element != null ? element.hashCode() : 0);
            result1 = result1 * 37 + (uin != null ? uin.hashCode() : 0);
            hashCode = result1;
        }
        return result1;
    }

    public static final class Builder extends Message.Builder<SubscribeRsp> {
        public Integer result;
        public elements element;
        public Long uin;

        public Builder() {
        }

        public Builder(SubscribeRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.element = message.element;
            this.uin = message.uin;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder element(elements element) {
            this.element = element;
            return this;
        }

        public Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        @Override
        public SubscribeRsp build() {
            // Fails if result is still null, since it is the only REQUIRED field here.
            checkRequiredFields();
            return new SubscribeRsp(this);
        }
    }
}
