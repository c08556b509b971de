/*
 * UserContext is an immutable Wire protobuf message that carries a user's account ID as a string
 * under tag 1 and a UIN as a 64-bit unsigned number under tag 2. Callers can pass both values
 * straight to the public constructor, or fill a Builder through its chained setters and then call
 * build(). equals and hashCode compare only these two fields, and the hash is cached in the
 * hashCode field inherited from the Wire base class.
 */
package com.tencent.protocol.mtgp_common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 用户上下文
 */
public final class UserContext extends Message {

    /**
     * Neither constructor applies these defaults, so a field that was never set stays null rather
     * than becoming "" or 0.
     */
    public static final String DEFAULT_USER_ID = "";
    public static final Long DEFAULT_UIN = 0L;

    /**
     * 用户账号ID
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String user_id;

    /**
     * 用户UIN
     */
    @ProtoField(tag = 2, type = Datatype.UINT64)
    public final Long uin;

    public UserContext(String user_id, Long uin) {
        this.user_id = user_id;
        this.uin = uin;
    }

    private UserContext(Builder builder) {
        this(builder.user_id, builder.uin);
        // Passes the builder to the Wire base class so that anything the builder kept, such as
        // unknown fields, carries over to the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof UserContext))
            return false;
        UserContext o = (UserContext) obj;
        // The base-class equals helper counts two nulls as equal, so two contexts that both lack a
        // uin can still be equal.
        return equals(user_id, o.user_id)
                && equals(uin, o.uin);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet; a message whose real hash
        // is 0 is therefore recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = user_id != null ? user_id.hashCode() : 0;
            // Example: user_id null and uin 5L give 0 * 37 + 5 = 5.
            result = result * 37 + (uin != null ? uin.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserContext> {

        public String user_id;
        public Long uin;

        public Builder() {
            super();
        }

        public Builder(UserContext message) {
            super(message);
            // A null source message leaves both fields null, which gives the same result as the
            // no-argument constructor.
            if (message == null)
                return;
            this.user_id = message.user_id;
            this.uin = message.uin;
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        @Override
        public UserContext build() {
            return new UserContext(this);
        }
    }

}
