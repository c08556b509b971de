/*
 * Wire request holding a string uuid and two numeric switches, all optional. The Builder gathers
 * the values, and build() hands them to the private constructor without any required-field check.
 * The constructor fills the public final fields and hands the builder to the Message base. equals
 * and hashCode both run over the three fields in the same order.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Asks for the profile of one user by uuid.
 */
public final class GetUserProfileReq extends Message {

    /**
     * Defaults for unset fields are an empty uuid and 0 for both numeric flags.
     */
    public static final String DEFAULT_UUID = "";
    public static final Integer DEFAULT_QUERY_ONLINE = 0;
    public static final Integer DEFAULT_NOT_QUERY_TGP_LEVEL = 0;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String uuid;

    /**
     * The flag is kept as a UINT32 number, not a protobuf bool, so any unsigned value fits on the
     * wire.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer query_online;

    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer not_query_tgp_level;

    public GetUserProfileReq(String uuid, Integer query_online, Integer not_query_tgp_level) {
        this.uuid = uuid;
        this.query_online = query_online;
        this.not_query_tgp_level = not_query_tgp_level;
    }

    private GetUserProfileReq(Builder builder) {
        this(builder.uuid, builder.query_online, builder.not_query_tgp_level);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetUserProfileReq)) return false;
        GetUserProfileReq o = (GetUserProfileReq) obj;
        return equals(uuid, o.uuid)
                && equals(query_online, o.query_online)
                && equals(not_query_tgp_level, o.not_query_tgp_level);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = uuid != null ? uuid.hashCode() : 0;
            // Example with a null uuid, query_online 1 and not_query_tgp_level 0: 0*37+1 = 1, then
            // 1*37+0 = 37.
            result = result * 37 + (query_online != null ? query_online.hashCode() : 0);
            result = result * 37 + (not_query_tgp_level != null ? not_query_tgp_level.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetUserProfileReq> {

        public String uuid;
        public Integer query_online;
        public Integer not_query_tgp_level;

        public Builder() {
        }

        public Builder(GetUserProfileReq message) {
            super(message);
            // A null message leaves the builder empty, and it still builds because no field is
            // required.
            if (message == null) return;
            this.uuid = message.uuid;
            this.query_online = message.query_online;
            this.not_query_tgp_level = message.not_query_tgp_level;
        }

        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder query_online(Integer query_online) {
            this.query_online = query_online;
            return this;
        }

        public Builder not_query_tgp_level(Integer not_query_tgp_level) {
            this.not_query_tgp_level = not_query_tgp_level;
            return this;
        }

        @Override
        public GetUserProfileReq build() {
            // There is no checkRequiredFields call because no field here is labelled REQUIRED.
            return new GetUserProfileReq(this);
        }
    }
}
