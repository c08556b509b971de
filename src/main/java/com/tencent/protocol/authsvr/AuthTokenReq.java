/*
 * Defines a Wire protobuf message with eight optional fields, each tagged with its wire number and
 * type. Messages are made through Builder, whose setters chain and whose build passes the builder
 * to the private constructor; the public constructor takes every field in tag order. Fields are
 * final and may be null when unset, in which case readers fall back to the DEFAULT_ constants.
 * equals compares field by field, and hashCode caches its result in the inherited hashCode field.
 */
package com.tencent.protocol.authsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Trades a QQ st signature (st_buf) for a TGP ticket on channel 3.
 */
public final class AuthTokenReq extends Message {

    /**
     * Values for unset fields, all empty byte strings or zeros; the constructors never fill these
     * in themselves.
     */
    public static final ByteString DEFAULT_ACCOUNT_NAME = ByteString.EMPTY;
    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final Integer DEFAULT_AREAID = 0;
    public static final Integer DEFAULT_ST_TYPE = 0;
    public static final Long DEFAULT_OPENAPPID = 0L;
    public static final ByteString DEFAULT_ST_BUF = ByteString.EMPTY;
    public static final ByteString DEFAULT_MCODE = ByteString.EMPTY;

    /**
     * Tag numbers, not field order, define the encoding, so changing one breaks agreement with the
     * other end.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString account_name;

    /**
     * UINT32 is held in a Java Integer, so values above 2147483647 appear negative.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer account_type;

    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer client_type;

    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer areaid;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer st_type;

    /**
     * UINT64 is held in a Long, so values above Long.MAX_VALUE appear negative in the same way.
     */
    @ProtoField(tag = 6, type = Datatype.UINT64)
    public final Long openappid;

    @ProtoField(tag = 7, type = Datatype.BYTES)
    public final ByteString st_buf;

    @ProtoField(tag = 8, type = Datatype.BYTES)
    public final ByteString mcode;

    public AuthTokenReq(ByteString account_name, Integer account_type, Integer client_type, Integer areaid, Integer st_type, Long openappid, ByteString st_buf, ByteString mcode) {
        this.account_name = account_name;
        this.account_type = account_type;
        this.client_type = client_type;
        this.areaid = areaid;
        this.st_type = st_type;
        this.openappid = openappid;
        this.st_buf = st_buf;
        this.mcode = mcode;
    }

    private AuthTokenReq(Builder builder) {
        this(builder.account_name, builder.account_type, builder.client_type, builder.areaid, builder.st_type, builder.openappid, builder.st_buf, builder.mcode);
        // setBuilder carries over what the builder holds besides the declared fields, such as
        // unknown fields read off the wire.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AuthTokenReq)) return false;
        AuthTokenReq o = (AuthTokenReq) obj;
        // Uses Message's null-aware equals for each pair, so two messages that leave the same
        // fields unset compare equal.
        return equals(account_name, o.account_name)
                && equals(account_type, o.account_type)
                && equals(client_type, o.client_type)
                && equals(areaid, o.areaid)
                && equals(st_type, o.st_type)
                && equals(openappid, o.openappid)
                && equals(st_buf, o.st_buf)
                && equals(mcode, o.mcode);
    }

    @Override
    public int hashCode() {
        // 0 marks a hash not yet computed; a message whose fields really hash to 0 is recomputed
        // on each call, which gives the same value each time since the fields are final.
        int result = hashCode;
        if (result == 0) {
            result = account_name != null ? account_name.hashCode() : 0;
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0:
            // for account_name null, account_type 1 and client_type 2, the running value goes 0,
            // 1, 39.
            result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (areaid != null ? areaid.hashCode() : 0);
            result = result * 37 + (st_type != null ? st_type.hashCode() : 0);
            result = result * 37 + (openappid != null ? openappid.hashCode() : 0);
            result = result * 37 + (st_buf != null ? st_buf.hashCode() : 0);
            result = result * 37 + (mcode != null ? mcode.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AuthTokenReq> {

        public ByteString account_name;
        public Integer account_type;
        public Integer client_type;
        public Integer areaid;
        public Integer st_type;
        public Long openappid;
        public ByteString st_buf;
        public ByteString mcode;

        public Builder() {
        }

        public Builder(AuthTokenReq message) {
            super(message);
            // A null message leaves every field null, as the no-argument constructor does.
            if (message == null) return;
            this.account_name = message.account_name;
            this.account_type = message.account_type;
            this.client_type = message.client_type;
            this.areaid = message.areaid;
            this.st_type = message.st_type;
            this.openappid = message.openappid;
            this.st_buf = message.st_buf;
            this.mcode = message.mcode;
        }

        public Builder account_name(ByteString account_name) {
            this.account_name = account_name;
            return this;
        }

        public Builder account_type(Integer account_type) {
            this.account_type = account_type;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder areaid(Integer areaid) {
            this.areaid = areaid;
            return this;
        }

        public Builder st_type(Integer st_type) {
            this.st_type = st_type;
            return this;
        }

        public Builder openappid(Long openappid) {
            this.openappid = openappid;
            return this;
        }

        public Builder st_buf(ByteString st_buf) {
            this.st_buf = st_buf;
            return this;
        }

        public Builder mcode(ByteString mcode) {
            this.mcode = mcode;
            return this;
        }

        @Override
        public AuthTokenReq build() {
            // No field is required, so build checks nothing and unset fields stay null.
            return new AuthTokenReq(this);
        }
    }
}
