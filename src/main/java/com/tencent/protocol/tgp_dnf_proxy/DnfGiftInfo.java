/*
 * Defines the Wire protobuf message for one gift entry: a number, a raw-byte name, a type code, a
 * picture url, a status and a repeated list of uint32 condition values. The public constructor is
 * the single place where fields are assigned, and Builder.build reaches it through the private
 * constructor. condition is the only field passed through immutableCopyOf. equals and the cached
 * hashCode walk all six fields in declaration order.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * One honor gift. status 1 means obtained; condition lists what it needs.
 */
public final class DnfGiftInfo extends Message {

    public static final Integer DEFAULT_GIFT_NO = 0;
    public static final ByteString DEFAULT_NAME = ByteString.EMPTY;
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_URL = "";
    public static final Integer DEFAULT_STATUS = 0;
    /**
     * None of these defaults are applied when building, so a field that is not set stays null.
     */
    public static final List<Integer> DEFAULT_CONDITION = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer gift_no;

    /**
     * The name travels as BYTES while url is a STRING, so only url is decoded as UTF-8 text when
     * the message is read.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString name;

    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer type;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String url;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer status;

    /**
     * A repeated uint32 becomes List<Integer>, and each element keeps Java's signed int view, so
     * values past Integer.MAX_VALUE appear negative.
     */
    @ProtoField(tag = 6, type = Datatype.UINT32, label = Label.REPEATED)
    public final List<Integer> condition;

    public DnfGiftInfo(Integer gift_no, ByteString name, Integer type, String url, Integer status, List<Integer> condition) {
        this.gift_no = gift_no;
        this.name = name;
        this.type = type;
        this.url = url;
        this.status = status;
        this.condition = immutableCopyOf(condition);
    }

    private DnfGiftInfo(Builder builder) {
        this(builder.gift_no, builder.name, builder.type, builder.url, builder.status, builder.condition);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof DnfGiftInfo)) return false;
        DnfGiftInfo o = (DnfGiftInfo) obj;
        return equals(gift_no, o.gift_no)
                && equals(name, o.name)
                && equals(type, o.type)
                && equals(url, o.url)
                && equals(status, o.status)
                && equals(condition, o.condition);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = gift_no != null ? gift_no.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (url != null ? url.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            // A null condition list adds 1. With gift_no 2 and every other field null, the steps
            // give 74, 2738, 101306, 3748322 and finally 3748322*37+1 = 138687915.
            result = result * 37 + (condition != null ? condition.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DnfGiftInfo> {

        public Integer gift_no;
        public ByteString name;
        public Integer type;
        public String url;
        public Integer status;
        public List<Integer> condition;

        public Builder() {
        }

        public Builder(DnfGiftInfo message) {
            super(message);
            if (message == null) return;
            this.gift_no = message.gift_no;
            this.name = message.name;
            this.type = message.type;
            this.url = message.url;
            this.status = message.status;
            // condition goes through copyOf; the other fields are immutable values and are shared
            // directly.
            this.condition = copyOf(message.condition);
        }

        public Builder gift_no(Integer gift_no) {
            this.gift_no = gift_no;
            return this;
        }

        public Builder name(ByteString name) {
            this.name = name;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder condition(List<Integer> condition) {
            // Only this setter filters its input through checkForNulls; the scalar setters accept
            // null, which leaves the field unset.
            this.condition = checkForNulls(condition);
            return this;
        }

        @Override
        public DnfGiftInfo build() {
            return new DnfGiftInfo(this);
        }
    }
}
