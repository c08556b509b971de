/*
 * Holds a reply as a Wire protobuf message of ten fields, of which only result is marked required.
 * Decoding or Builder fills the fields, and build rejects a builder whose result is missing before
 * the private constructor copies the values. Every other field may stay null, leaving readers to
 * use the DEFAULT_ constants. Byte parts are ByteString and text parts are String, matching their
 * BYTES and STRING wire types. equals compares every field, and hashCode caches a 37-based
 * combination in the inherited hashCode field.
 */
package com.tencent.protocol.authsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Reply to AuthTokenReq: the ticket parts. qt_auth is encrypted with the st key of the request;
 * expires is in seconds from now.
 */
public final class AuthTokenRsp extends Message {

    /**
     * Fallbacks for unset fields; result has one too, although it is required on the wire.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERRMSG = "";
    public static final String DEFAULT_UUID = "";
    public static final String DEFAULT_OPENID = "";
    public static final ByteString DEFAULT_QT_TOKEN = ByteString.EMPTY;
    public static final String DEFAULT_QT_ACCESS_TOKEN = "";
    public static final ByteString DEFAULT_QT_AUTH = ByteString.EMPTY;
    public static final Integer DEFAULT_EXPIRES = 0;
    public static final Integer DEFAULT_IS_NEW_USER = 0;
    public static final ByteString DEFAULT_IM_TOKEN = ByteString.EMPTY;

    /**
     * REQUIRED means build refuses a null result; the public constructor does no such check.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String errmsg;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String uuid;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String openid;

    @ProtoField(tag = 5, type = Datatype.BYTES)
    public final ByteString qt_token;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String qt_access_token;

    @ProtoField(tag = 7, type = Datatype.BYTES)
    public final ByteString qt_auth;

    /**
     * Held in an Integer though it is UINT32, so a value past 2147483647 reads as negative.
     */
    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer expires;

    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer is_new_user;

    @ProtoField(tag = 10, type = Datatype.BYTES)
    public final ByteString im_token;

    public AuthTokenRsp(Integer result, String errmsg, String uuid, String openid, ByteString qt_token, String qt_access_token, ByteString qt_auth, Integer expires, Integer is_new_user, ByteString im_token) {
        this.result = result;
        this.errmsg = errmsg;
        this.uuid = uuid;
        this.openid = openid;
        this.qt_token = qt_token;
        this.qt_access_token = qt_access_token;
        this.qt_auth = qt_auth;
        this.expires = expires;
        this.is_new_user = is_new_user;
        this.im_token = im_token;
    }

    private AuthTokenRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.uuid, builder.openid, builder.qt_token, builder.qt_access_token, builder.qt_auth, builder.expires, builder.is_new_user, builder.im_token);
        // Copies the builder's extra state, such as unknown fields, into the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AuthTokenRsp)) return false;
        AuthTokenRsp o = (AuthTokenRsp) obj;
        // Field-by-field comparison using Message's null-aware equals; two replies that differ
        // only in im_token are not equal.
        return equals(result, o.result)
                && equals(errmsg, o.errmsg)
                && equals(uuid, o.uuid)
                && equals(openid, o.openid)
                && equals(qt_token, o.qt_token)
                && equals(qt_access_token, o.qt_access_token)
                && equals(qt_auth, o.qt_auth)
                && equals(expires, o.expires)
                && equals(is_new_user, o.is_new_user)
                && equals(im_token, o.im_token);
    }

    @Override
    public int hashCode() {
        // The local result shadows the result field, which is why the first term reads
        // this.result.
        int result = hashCode;
        // A cached 0 means not yet computed, so the combination runs again whenever it works out
        // to 0.
        if (result == 0) {
            // Example of the fold: result 0 and errmsg null give 0, a uuid with hash h then gives
            // h, and each later field first multiplies the running value by 37.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
            result = result * 37 + (openid != null ? openid.hashCode() : 0);
            result = result * 37 + (qt_token != null ? qt_token.hashCode() : 0);
            result = result * 37 + (qt_access_token != null ? qt_access_token.hashCode() : 0);
            result = result * 37 + (qt_auth != null ? qt_auth.hashCode() : 0);
            result = result * 37 + (expires != null ? expires.hashCode() : 0);
            result = result * 37 + (is_new_user != null ? is_new_user.hashCode() : 0);
            result = result * 37 + (im_token != null ? im_token.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AuthTokenRsp> {

        public Integer result;
        public String errmsg;
        public String uuid;
        public String openid;
        public ByteString qt_token;
        public String qt_access_token;
        public ByteString qt_auth;
        public Integer expires;
        public Integer is_new_user;
        public ByteString im_token;

        public Builder() {
        }

        public Builder(AuthTokenRsp message) {
            super(message);
            // A null message gives an empty builder, and build would then fail on the missing
            // result.
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            this.uuid = message.uuid;
            this.openid = message.openid;
            this.qt_token = message.qt_token;
            this.qt_access_token = message.qt_access_token;
            this.qt_auth = message.qt_auth;
            this.expires = message.expires;
            this.is_new_user = message.is_new_user;
            this.im_token = message.im_token;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errmsg(String errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder openid(String openid) {
            this.openid = openid;
            return this;
        }

        public Builder qt_token(ByteString qt_token) {
            this.qt_token = qt_token;
            return this;
        }

        public Builder qt_access_token(String qt_access_token) {
            this.qt_access_token = qt_access_token;
            return this;
        }

        public Builder qt_auth(ByteString qt_auth) {
            this.qt_auth = qt_auth;
            return this;
        }

        public Builder expires(Integer expires) {
            this.expires = expires;
            return this;
        }

        public Builder is_new_user(Integer is_new_user) {
            this.is_new_user = is_new_user;
            return this;
        }

        public Builder im_token(ByteString im_token) {
            this.im_token = im_token;
            return this;
        }

        @Override
        public AuthTokenRsp build() {
            // Stops with an exception when result is null, so every AuthTokenRsp built here
            // carries one.
            checkRequiredFields();
            return new AuthTokenRsp(this);
        }
    }
}
