/*
 * Immutable Wire protobuf message for one element record: a required unsigned 64-bit elements_id,
 * an optional attention flag, an optional unsigned 32-bit follow_time and an optional string
 * element_json. The Builder collects the four values, and build() checks that elements_id is set.
 * The private constructor then copies them and attaches the builder via setBuilder. equals
 * compares all four fields by value. hashCode folds them in declaration order and caches the
 * result.
 */
package com.tencent.protocol.subscribe;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class subscriptions extends Message {

    public static final String DEFAULT_ELEMENT_JSON = "";
    public static final Long DEFAULT_ELEMENTS_ID = Long.valueOf(0L);
    /**
     * Autoboxed from the primitive false. Like the other defaults, it is only a constant for
     * readers and is never written into unset fields.
     */
    public static final Boolean DEFAULT_ATTENTION = false;
    public static final Integer DEFAULT_FOLLOW_TIME = Integer.valueOf(0);

    @ProtoField(tag = 1, type = UINT64, label = REQUIRED)
    public final Long elements_id;

    @ProtoField(tag = 2, type = BOOL)
    public final Boolean attention;

    /**
     * Declared UINT32 but held in a signed Integer, so wire values above 2^31-1 read back as
     * negative; 4294967295, for example, appears as -1.
     */
    @ProtoField(tag = 3, type = UINT32)
    public final Integer follow_time;

    @ProtoField(tag = 4, type = STRING)
    public final String element_json;

    public subscriptions(Long elements_id, Boolean attention, Integer follow_time, String element_json) {
        this.elements_id = elements_id;
        this.attention = attention;
        this.follow_time = follow_time;
        this.element_json = element_json;
    }

    private subscriptions(Builder builder) {
        this(builder.elements_id, builder.attention, builder.follow_time, builder.element_json);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof subscriptions)) return false;
        subscriptions o = (subscriptions) other;
        return equals(elements_id, o.elements_id)
                && equals(attention, o.attention)
                && equals(follow_time, o.follow_time)
                && equals(element_json, o.element_json);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies by 37 before adding the next field. With elements_id 1 and the
            // other fields null, the hash is ((1*37+0)*37+0)*37+0 = 50653.
            result = elements_id != null ? elements_id.hashCode() : 0;
            result = result * 37 + (attention != null ? attention.hashCode() : 0);
            result = result * 37 + (follow_time != null ? follow_time.hashCode() : 0);
            result = result * 37 + (element_json != null ? element_json.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<subscriptions> {
        public Long elements_id;
        public Boolean attention;
        public Integer follow_time;
        public String element_json;

        public Builder() {
        }

        public Builder(subscriptions message) {
            // super(message) also carries the message's unknown fields over to the builder; a null
            // message leaves every field null.
            super(message);
            if (message == null) return;
            this.elements_id = message.elements_id;
            this.attention = message.attention;
            this.follow_time = message.follow_time;
            this.element_json = message.element_json;
        }

        public Builder elements_id(Long elements_id) {
            this.elements_id = elements_id;
            return this;
        }

        public Builder attention(Boolean attention) {
            this.attention = attention;
            return this;
        }

        public Builder follow_time(Integer follow_time) {
            this.follow_time = follow_time;
            return this;
        }

        public Builder element_json(String element_json) {
            this.element_json = element_json;
            return this;
        }

        @Override
        public subscriptions build() {
            // Only elements_id is REQUIRED; attention, follow_time and element_json may stay null.
            checkRequiredFields();
            return new subscriptions(this);
        }
    }
}
