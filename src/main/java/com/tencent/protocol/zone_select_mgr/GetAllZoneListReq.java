/*
 * Defines a Wire protobuf request with a single optional uint64 uin. It is built directly or
 * through its Builder, whose build() has no required-field check.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetAllZoneListReq extends Message {

    public static final Long DEFAULT_UIN = 0L;

    /**
     * Not REQUIRED here, so a message with a null uin builds and its hash is 0.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT64)
    public final Long uin;

    public GetAllZoneListReq(Long uin) {
        this.uin = uin;
    }

    private GetAllZoneListReq(Builder builder) {
        this(builder.uin);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetAllZoneListReq)) return false;
        GetAllZoneListReq o = (GetAllZoneListReq) obj;
        return equals(uin, o.uin);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is just the uin's hash. Example: uin=5 gives 5. A null uin gives 0, which
            // is never cached, so it is recomputed on each call.
            result = uin != null ? uin.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetAllZoneListReq> {

        public Long uin;

        public Builder() {
        }

        public Builder(GetAllZoneListReq message) {
            super(message);
            if (message == null) return;
            this.uin = message.uin;
        }

        public Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        @Override
        public GetAllZoneListReq build() {
            return new GetAllZoneListReq(this);
        }
    }
}
