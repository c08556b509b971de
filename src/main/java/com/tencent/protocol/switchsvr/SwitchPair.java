/*
 * Defines the Wire protobuf message that pairs a switch name, kept as raw bytes, with a uint32
 * value; SetSwitchReq carries a list of these. Builder fills the two fields, and build goes
 * through the private constructor to the public one. equals and the cached hashCode compare both
 * fields.
 */
package com.tencent.protocol.switchsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * One named switch and its value.
 */
public final class SwitchPair extends Message {

    public static final ByteString DEFAULT_SWITCH_NAME = ByteString.EMPTY;
    public static final Integer DEFAULT_SWITCH_VALUE = 0;

    /**
     * The name is held as a ByteString, so no text decoding happens here; turning it into a string
     * is left to whoever reads it.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString switch_name;

    /**
     * uint32 maps to Integer, so a wire value above Integer.MAX_VALUE reads back negative, for
     * example 4294967295 as -1.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer switch_value;

    public SwitchPair(ByteString switch_name, Integer switch_value) {
        this.switch_name = switch_name;
        this.switch_value = switch_value;
    }

    private SwitchPair(Builder builder) {
        this(builder.switch_name, builder.switch_value);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SwitchPair)) return false;
        SwitchPair o = (SwitchPair) obj;
        return equals(switch_name, o.switch_name)
                && equals(switch_value, o.switch_value);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = switch_name != null ? switch_name.hashCode() : 0;
            // With switch_name null and switch_value 5, the hash is 0*37+5 = 5, since an Integer's
            // hash is its value.
            result = result * 37 + (switch_value != null ? switch_value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SwitchPair> {

        public ByteString switch_name;
        public Integer switch_value;

        public Builder() {
        }

        public Builder(SwitchPair message) {
            super(message);
            // A null message leaves both fields null.
            if (message == null) return;
            this.switch_name = message.switch_name;
            this.switch_value = message.switch_value;
        }

        public Builder switch_name(ByteString switch_name) {
            this.switch_name = switch_name;
            return this;
        }

        public Builder switch_value(Integer switch_value) {
            this.switch_value = switch_value;
            return this;
        }

        @Override
        public SwitchPair build() {
            return new SwitchPair(this);
        }
    }
}
