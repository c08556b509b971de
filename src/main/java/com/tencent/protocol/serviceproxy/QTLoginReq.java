/*
 * Bundles four optional byte strings, openid, uuid, qt_token and machine_code, into an immutable
 * protobuf request. Callers fill it through the constructor or Builder. build runs no
 * required-field check, so any field may stay null. Equality spans all four fields, and the hash
 * is cached in the field inherited from Message.
 */
package com.tencent.protocol.serviceproxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Logs in on the proxy channel with the ticket from the auth server.
 */
public final class QTLoginReq extends Message {

    public static final ByteString DEFAULT_OPENID = ByteString.EMPTY;
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final ByteString DEFAULT_QT_TOKEN = ByteString.EMPTY;
    public static final ByteString DEFAULT_MACHINE_CODE = ByteString.EMPTY;

    /**
     * Every field is bytes rather than a String, so text values must be encoded by the caller
     * before they go in.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString openid;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString uuid;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString qt_token;

    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString machine_code;

    public QTLoginReq(ByteString openid, ByteString uuid, ByteString qt_token, ByteString machine_code) {
        this.openid = openid;
        this.uuid = uuid;
        this.qt_token = qt_token;
        this.machine_code = machine_code;
    }

    private QTLoginReq(Builder builder) {
        // Shares the public constructor's assignment; setBuilder then adds the builder's unknown
        // fields.
        this(builder.openid, builder.uuid, builder.qt_token, builder.machine_code);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof QTLoginReq)) return false;
        QTLoginReq o = (QTLoginReq) obj;
        // qt_token and machine_code take part in equality, so two requests with the same openid
        // but different tokens are not equal.
        return equals(openid, o.openid)
                && equals(uuid, o.uuid)
                && equals(qt_token, o.qt_token)
                && equals(machine_code, o.machine_code);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The four terms combine as ((a*37+b)*37+c)*37+d, so openid's hash is weighted by
            // 37*37*37=50653 and machine_code's by 1. With all four fields null the result is 0
            // and is recomputed each time.
            result = openid != null ? openid.hashCode() : 0;
            result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
            result = result * 37 + (qt_token != null ? qt_token.hashCode() : 0);
            result = result * 37 + (machine_code != null ? machine_code.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<QTLoginReq> {

        public ByteString openid;
        public ByteString uuid;
        public ByteString qt_token;
        public ByteString machine_code;

        public Builder() {
        }

        public Builder(QTLoginReq message) {
            super(message);
            // A null source leaves all four builder fields null.
            if (message == null) return;
            this.openid = message.openid;
            this.uuid = message.uuid;
            this.qt_token = message.qt_token;
            this.machine_code = message.machine_code;
        }

        public Builder openid(ByteString openid) {
            this.openid = openid;
            return this;
        }

        public Builder uuid(ByteString uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder qt_token(ByteString qt_token) {
            this.qt_token = qt_token;
            return this;
        }

        public Builder machine_code(ByteString machine_code) {
            this.machine_code = machine_code;
            return this;
        }

        @Override
        public QTLoginReq build() {
            // There is no required field, so build never throws for missing values.
            return new QTLoginReq(this);
        }
    }
}
