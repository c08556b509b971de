/*
 * Holds a Wire protobuf request of four optional fields in tag order: client type, mcode, account
 * name and account type. Builder's chained setters collect the values, and build passes them to
 * the private constructor without any check, so unset fields stay null and readers use the
 * DEFAULT_ constants. equals and hashCode cover all four fields, with the hash cached in the
 * inherited hashCode field.
 */
package com.tencent.protocol.authsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Asks channel 2 for the service proxy addresses of one account.
 */
public final class ServiceProxyListReq extends Message {

    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final ByteString DEFAULT_MCODE = ByteString.EMPTY;
    public static final ByteString DEFAULT_ACCOUNT_NAME = ByteString.EMPTY;
    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

    /**
     * UINT32 is mapped to Integer, so values over 2147483647 show as negative.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer client_type;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString mcode;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString account_name;

    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer account_type;

    public ServiceProxyListReq(Integer client_type, ByteString mcode, ByteString account_name, Integer account_type) {
        this.client_type = client_type;
        this.mcode = mcode;
        this.account_name = account_name;
        this.account_type = account_type;
    }

    private ServiceProxyListReq(Builder builder) {
        this(builder.client_type, builder.mcode, builder.account_name, builder.account_type);
        // Carries the builder's extra state, such as unknown fields, over to the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ServiceProxyListReq)) return false;
        ServiceProxyListReq o = (ServiceProxyListReq) obj;
        return equals(client_type, o.client_type)
                && equals(mcode, o.mcode)
                && equals(account_name, o.account_name)
                && equals(account_type, o.account_type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // 0 means nothing is cached yet. Example: client_type 1 with the other fields null gives
        // 1, then 37, 1369 and finally 50653.
        if (result == 0) {
            result = client_type != null ? client_type.hashCode() : 0;
            result = result * 37 + (mcode != null ? mcode.hashCode() : 0);
            result = result * 37 + (account_name != null ? account_name.hashCode() : 0);
            result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ServiceProxyListReq> {

        public Integer client_type;
        public ByteString mcode;
        public ByteString account_name;
        public Integer account_type;

        public Builder() {
        }

        public Builder(ServiceProxyListReq message) {
            super(message);
            // A null message leaves an empty builder.
            if (message == null) return;
            this.client_type = message.client_type;
            this.mcode = message.mcode;
            this.account_name = message.account_name;
            this.account_type = message.account_type;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder mcode(ByteString mcode) {
            this.mcode = mcode;
            return this;
        }

        public Builder account_name(ByteString account_name) {
            this.account_name = account_name;
            return this;
        }

        public Builder account_type(Integer account_type) {
            this.account_type = account_type;
            return this;
        }

        @Override
        public ServiceProxyListReq build() {
            // No field is required, so nothing is checked before building.
            return new ServiceProxyListReq(this);
        }
    }
}
