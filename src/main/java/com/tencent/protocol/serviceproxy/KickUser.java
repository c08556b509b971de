/*
 * Wraps one optional byte string of text in an immutable protobuf message, built directly or
 * through Builder. With no required field, build accepts an empty builder and message_info may be
 * null.
 */
package com.tencent.protocol.serviceproxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Body of a kick-off push: the text to show the user.
 */
public final class KickUser extends Message {

    public static final ByteString DEFAULT_MESSAGE_INFO = ByteString.EMPTY;

    /**
     * This is bytes rather than a String, so the text encoding is left to whoever decodes it.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString message_info;

    public KickUser(ByteString message_info) {
        this.message_info = message_info;
    }

    private KickUser(Builder builder) {
        this(builder.message_info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof KickUser)) return false;
        KickUser o = (KickUser) obj;
        return equals(message_info, o.message_info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null message_info hashes to 0, which is also the marker for "not computed", so
            // that case is recomputed on each call.
            result = message_info != null ? message_info.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<KickUser> {

        public ByteString message_info;

        public Builder() {
        }

        public Builder(KickUser message) {
            super(message);
            if (message == null) return;
            this.message_info = message.message_info;
        }

        public Builder message_info(ByteString message_info) {
            this.message_info = message_info;
            return this;
        }

        @Override
        public KickUser build() {
            // Builds without a check; a builder on which nothing was set produces a message with a
            // null message_info.
            return new KickUser(this);
        }
    }
}
