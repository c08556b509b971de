/*
 * Request for one role, carrying a required uin and zone_id; Builder's build throws if either is
 * missing, and equals and hashCode cover both fields.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetRoleReq extends Message {

    public static final Long DEFAULT_UIN = 0L;
    public static final Integer DEFAULT_ZONE_ID = 0;
    /**
     * Both fields are required, and their unsigned wire types sit in signed Java boxes, so values
     * past the signed maximum read back negative.
     */
    @ProtoField(tag = 1, type = Datatype.UINT64, label = Label.REQUIRED)
    public final Long uin;
    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer zone_id;

    public GetRoleReq(Long uin, Integer zone_id) {
        this.uin = uin;
        this.zone_id = zone_id;
    }

    private GetRoleReq(Builder builder) {
        this(builder.uin, builder.zone_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == this)
                || (obj instanceof GetRoleReq)
                && equals(uin, ((GetRoleReq) obj).uin)
                && equals(zone_id, ((GetRoleReq) obj).zone_id);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Example: uin 5 and zone_id 3 give 5 * 37 + 3 = 188, which is then cached in the base
            // class field for later calls.
            hashCode = (((uin != null ? uin.hashCode() : 0) * 37 + (zone_id != null ? zone_id.hashCode() : 0)));
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<GetRoleReq> {

        public Long uin;
        public Integer zone_id;

        public Builder() {
        }

        public Builder(GetRoleReq message) {
            super(message);
            if (message != null) {
                this.uin = message.uin;
                this.zone_id = message.zone_id;
            }
        }

        public Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        public Builder zone_id(Integer zone_id) {
            this.zone_id = zone_id;
            return this;
        }

        @Override
        public GetRoleReq build() {
            // Throws when uin or zone_id is null, so both setters must be called, or the source
            // message must have carried both, before build.
            checkRequiredFields();
            return new GetRoleReq(this);
        }
    }
}
