/*
 * Carries a user number and a zone id, both REQUIRED, mapped to protobuf tags 1 and 2 through Wire
 * annotations. A message is made directly or through the nested Builder, whose build() checks both
 * fields before the private constructor takes them and records the builder.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetGameRoleListReq extends Message {

    public static final Long DEFAULT_UIN = 0L;
    public static final Integer DEFAULT_ZONE_ID = 0;
    @ProtoField(tag = 1, type = Datatype.UINT64, label = Label.REQUIRED)
    public final Long uin;
    /**
     * UINT32 is held in an Integer, so ids above Integer.MAX_VALUE read back as negative.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer zone_id;

    public GetGameRoleListReq(Long uin, Integer zone_id) {
        this.uin = uin;
        this.zone_id = zone_id;
    }

    private GetGameRoleListReq(GetGameRoleListReq.Builder builder) {
        this(builder.uin, builder.zone_id);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetGameRoleListReq)) {
            return false;
        }

        GetGameRoleListReq o = (GetGameRoleListReq)obj;
        return equals(uin, o.uin) &&
        equals(zone_id, o.zone_id);
    }

    public int hashCode() {
        int result = hashCode;
        // Example: uin 3 and zone_id 7 give 3*37+7 = 118, which is cached in the inherited
        // hashCode field. uin 0 with zone_id 0 gives 0, which is never cached and is recomputed on
        // each call.
        if (result == 0) {
            result = uin != null ? uin.hashCode() : 0;
            result = result * 37 + (zone_id != null ? zone_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGameRoleListReq> {
        public Long uin;
        public Integer zone_id;

        public Builder() {
        }

        public Builder(GetGameRoleListReq message) {
            super(message);
            // A null message leaves both fields null, so build() on that builder will not pass the
            // required-field check until both are set.
            if (message == null) {
                return;
            }

            this.uin = message.uin;
            this.zone_id = message.zone_id;
        }

        public GetGameRoleListReq.Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        public GetGameRoleListReq.Builder zone_id(Integer zone_id) {
            this.zone_id = zone_id;
            return this;
        }

        public GetGameRoleListReq build() {
            // Both uin and zone_id are REQUIRED, so both must be set before any message is made.
            checkRequiredFields();
            return new GetGameRoleListReq(this);
        }
    }
}
