/*
 * Carries a list of raw byte strings in an immutable protobuf message, constructed directly or via
 * Builder. The list passes through immutableCopyOf, and equality and the cached hash depend on it
 * alone.
 */
package com.tencent.protocol.serviceproxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * A push on SUBCMD_SERVICEPROXY_PUSH; each body entry is an encoded ExpressMsg.
 */
public final class PushNotify extends Message {

    public static final List<ByteString> DEFAULT_BODY = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REPEATED)
    public final List<ByteString> body;

    public PushNotify(List<ByteString> body) {
        // immutableCopyOf is applied on both creation paths, because the builder path also ends
        // here.
        this.body = immutableCopyOf(body);
    }

    private PushNotify(Builder builder) {
        this(builder.body);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PushNotify)) return false;
        PushNotify o = (PushNotify) obj;
        return equals(body, o.body);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list adds 1 rather than 0, and an empty list also hashes to 1 under the List
            // hash rule, so both cases give the same hash.
            result = body != null ? body.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PushNotify> {

        public List<ByteString> body;

        public Builder() {
        }

        public Builder(PushNotify message) {
            super(message);
            if (message == null) return;
            // The builder starts from the message's body list.
            this.body = copyOf(message.body);
        }

        public Builder body(List<ByteString> body) {
            // checkForNulls throws on a null entry but lets a null list through.
            this.body = checkForNulls(body);
            return this;
        }

        @Override
        public PushNotify build() {
            return new PushNotify(this);
        }
    }
}
