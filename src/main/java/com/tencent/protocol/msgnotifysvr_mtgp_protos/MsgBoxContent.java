/*
 * Describes one message box entry and, nested inside it, that entry's time stamp, both as
 * immutable protobuf messages with their own Builder classes. An entry holds opaque body bytes, a
 * numeric type, an optional MsgTimestamp and a random_value number. MsgTimestamp keeps seconds and
 * microseconds as two separate numbers. Neither type has a required field, so build never rejects
 * input and any field may be null. Both types compare all their fields and cache their hash in the
 * field inherited from Message.
 */
package com.tencent.protocol.msgnotifysvr_mtgp_protos;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * One message box entry. msg_content is the body, parsed according to msg_type.
 */
public final class MsgBoxContent extends Message {

    /**
     * These defaults are not applied by the constructor, so an unset field reads as null.
     */
    public static final ByteString DEFAULT_MSG_CONTENT = ByteString.EMPTY;
    public static final Integer DEFAULT_MSG_TYPE = 0;
    public static final Integer DEFAULT_RANDOM_VALUE = 0;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString msg_content;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer msg_type;

    /**
     * This is a nested message field, so its part in equality and hashing comes from
     * MsgTimestamp's own equals and hashCode.
     */
    @ProtoField(tag = 3)
    public final MsgTimestamp msg_timestamp;

    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer random_value;

    public MsgBoxContent(ByteString msg_content, Integer msg_type, MsgTimestamp msg_timestamp, Integer random_value) {
        this.msg_content = msg_content;
        this.msg_type = msg_type;
        this.msg_timestamp = msg_timestamp;
        this.random_value = random_value;
    }

    private MsgBoxContent(Builder builder) {
        // Shares the public constructor's assignment path; setBuilder adds the builder's unknown
        // fields.
        this(builder.msg_content, builder.msg_type, builder.msg_timestamp, builder.random_value);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MsgBoxContent)) return false;
        MsgBoxContent o = (MsgBoxContent) obj;
        // msg_timestamp is compared through MsgTimestamp.equals, so entries with equal second and
        // microsecond values match even when they hold different timestamp objects.
        return equals(msg_content, o.msg_content)
                && equals(msg_type, o.msg_type)
                && equals(msg_timestamp, o.msg_timestamp)
                && equals(random_value, o.random_value);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Example: msg_content null, msg_type 2, msg_timestamp null and random_value 5 give 0,
        // then 0*37+2=2, then 2*37+0=74, then 74*37+5=2743.
        if (result == 0) {
            result = msg_content != null ? msg_content.hashCode() : 0;
            result = result * 37 + (msg_type != null ? msg_type.hashCode() : 0);
            result = result * 37 + (msg_timestamp != null ? msg_timestamp.hashCode() : 0);
            result = result * 37 + (random_value != null ? random_value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MsgBoxContent> {

        public ByteString msg_content;
        public Integer msg_type;
        public MsgTimestamp msg_timestamp;
        public Integer random_value;

        public Builder() {
        }

        public Builder(MsgBoxContent message) {
            super(message);
            // A null source leaves every builder field null.
            if (message == null) return;
            this.msg_content = message.msg_content;
            this.msg_type = message.msg_type;
            this.msg_timestamp = message.msg_timestamp;
            this.random_value = message.random_value;
        }

        public Builder msg_content(ByteString msg_content) {
            this.msg_content = msg_content;
            return this;
        }

        public Builder msg_type(Integer msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        public Builder msg_timestamp(MsgTimestamp msg_timestamp) {
            this.msg_timestamp = msg_timestamp;
            return this;
        }

        public Builder random_value(Integer random_value) {
            this.random_value = random_value;
            return this;
        }

        @Override
        public MsgBoxContent build() {
            // There is no required field, so build runs no check and accepts a builder on which
            // nothing was set.
            return new MsgBoxContent(this);
        }
    }

    /**
     * Time of an entry: seconds and microseconds.
     */
    public static final class MsgTimestamp extends Message {

        public static final Integer DEFAULT_MSG_SEC = 0;
        public static final Integer DEFAULT_MSG_USEC = 0;

        /**
         * Seconds and microseconds are stored apart rather than combined; a reader joins them, so
         * msg_sec 10 with msg_usec 500000 means 10.5 seconds.
         */
        @ProtoField(tag = 1, type = Datatype.UINT32)
        public final Integer msg_sec;

        @ProtoField(tag = 2, type = Datatype.UINT32)
        public final Integer msg_usec;

        public MsgTimestamp(Integer msg_sec, Integer msg_usec) {
            this.msg_sec = msg_sec;
            this.msg_usec = msg_usec;
        }

        private MsgTimestamp(Builder builder) {
            // Uses the same assignment path as the public constructor, then takes over the
            // builder's unknown fields.
            this(builder.msg_sec, builder.msg_usec);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof MsgTimestamp)) return false;
            MsgTimestamp o = (MsgTimestamp) obj;
            return equals(msg_sec, o.msg_sec)
                    && equals(msg_usec, o.msg_usec);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Example: msg_sec 1 and msg_usec 2 hash to 1*37+2=39; both fields null hash to 0,
                // which is never cached.
                result = msg_sec != null ? msg_sec.hashCode() : 0;
                result = result * 37 + (msg_usec != null ? msg_usec.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<MsgTimestamp> {

            public Integer msg_sec;
            public Integer msg_usec;

            public Builder() {
            }

            public Builder(MsgTimestamp message) {
                super(message);
                // A null source gives an empty builder.
                if (message == null) return;
                this.msg_sec = message.msg_sec;
                this.msg_usec = message.msg_usec;
            }

            public Builder msg_sec(Integer msg_sec) {
                this.msg_sec = msg_sec;
                return this;
            }

            public Builder msg_usec(Integer msg_usec) {
                this.msg_usec = msg_usec;
                return this;
            }

            @Override
            public MsgTimestamp build() {
                // Builds without any check, so a time stamp with both parts null is allowed.
                return new MsgTimestamp(this);
            }
        }
    }
}
