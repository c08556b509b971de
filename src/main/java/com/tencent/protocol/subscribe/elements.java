/*
 * Immutable Wire protobuf message pairing a required element type with a required unsigned 64-bit
 * element id; SubscribeRsp embeds one as its element field. Values go into the Builder, and
 * build() checks that both are set. The private constructor then copies them and attaches the
 * builder's unknown fields via setBuilder. Equality compares both fields, and the hash is cached
 * after the first call.
 */
package com.tencent.protocol.subscribe;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class elements extends Message {

    /**
     * Defaults to the enum's only constant. The constructor does not apply it, so an unset type
     * stays null.
     */
    public static final subscribe_elements_types DEFAULT_ELEMENT_TYPE = subscribe_elements_types.ELEMENTS_DNF_ACTIVITY;
    public static final Long DEFAULT_ELEMENT_ID = Long.valueOf(0L);

    @ProtoField(tag = 1, type = ENUM, label = REQUIRED)
    public final subscribe_elements_types element_type;

    @ProtoField(tag = 2, type = UINT64, label = REQUIRED)
    public final Long element_id;

    public elements(subscribe_elements_types element_type, Long element_id) {
        this.element_type = element_type;
        this.element_id = element_id;
    }

    private elements(Builder builder) {
        this(builder.element_type, builder.element_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof elements)) return false;
        elements o = (elements) other;
        return equals(element_type, o.element_type)
                && equals(element_id, o.element_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = element_type != null ? element_type.hashCode() : 0;
            // element_type hashes by identity as an enum, so equal messages share a hash within
            // one run, but the value can change between runs.
            result = result * 37 + (element_id != null ? element_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<elements> {
        public subscribe_elements_types element_type;
        public Long element_id;

        public Builder() {
        }

        public Builder(elements message) {
            super(message);
            if (message == null) return;
            this.element_type = message.element_type;
            this.element_id = message.element_id;
        }

        public Builder element_type(subscribe_elements_types element_type) {
            this.element_type = element_type;
            return this;
        }

        public Builder element_id(Long element_id) {
            this.element_id = element_id;
            return this;
        }

        @Override
        public elements build() {
            // Both fields are REQUIRED, so building with either one left null fails here.
            checkRequiredFields();
            return new elements(this);
        }
    }
}
