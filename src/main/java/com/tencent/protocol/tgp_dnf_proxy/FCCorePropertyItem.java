/*
 * Defines the Wire protobuf message for one core property entry: a uint32 id and value, a logo
 * given as a string and a name given as raw bytes. Builder collects the four fields, and build
 * passes them through the private constructor to the public one, which stores them unchanged.
 * equals and the cached hash compare all four fields in tag order.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * One core property of the fighting capacity.
 */
public final class FCCorePropertyItem extends Message {

    /**
     * These defaults are not applied anywhere in construction, so an unset value stays null, not
     * 0.
     */
    public static final Integer DEFAULT_ID = 0;
    public static final Integer DEFAULT_VALUE = 0;
    public static final String DEFAULT_LOGO = "";
    public static final ByteString DEFAULT_NAME = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer id;

    /**
     * value is a uint32 held as an Integer, so anything above 2147483647 reads as negative.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer value;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String logo;

    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString name;

    public FCCorePropertyItem(Integer id, Integer value, String logo, ByteString name) {
        this.id = id;
        this.value = value;
        this.logo = logo;
        this.name = name;
    }

    private FCCorePropertyItem(Builder builder) {
        this(builder.id, builder.value, builder.logo, builder.name);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof FCCorePropertyItem)) return false;
        FCCorePropertyItem o = (FCCorePropertyItem) obj;
        return equals(id, o.id)
                && equals(value, o.value)
                && equals(logo, o.logo)
                && equals(name, o.name);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (value != null ? value.hashCode() : 0);
            result = result * 37 + (logo != null ? logo.hashCode() : 0);
            // With id 1, value 10 and both text fields null, the hash is ((1*37+10)*37+0)*37+0 =
            // 64343.
            result = result * 37 + (name != null ? name.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FCCorePropertyItem> {

        public Integer id;
        public Integer value;
        public String logo;
        public ByteString name;

        public Builder() {
        }

        public Builder(FCCorePropertyItem message) {
            super(message);
            // A null message leaves all four fields null.
            if (message == null) return;
            this.id = message.id;
            this.value = message.value;
            this.logo = message.logo;
            this.name = message.name;
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder value(Integer value) {
            this.value = value;
            return this;
        }

        public Builder logo(String logo) {
            this.logo = logo;
            return this;
        }

        public Builder name(ByteString name) {
            this.name = name;
            return this;
        }

        /**
         * There are no required fields, so build never rejects a builder, even an empty one.
         */
        @Override
        public FCCorePropertyItem build() {
            return new FCCorePropertyItem(this);
        }
    }
}
