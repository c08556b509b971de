/*
 * Carries a REQUIRED user number and an optional nested RoleKey message, mapped to protobuf tags 1
 * and 2 through Wire annotations. Builder.build() checks that uin is set, then the private
 * constructor takes the builder's two fields and records the builder.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetGameRoleInfoReq extends Message {

    public static final Long DEFAULT_UIN = 0L;
    @ProtoField(tag = 1, type = Datatype.UINT64, label = Label.REQUIRED)
    public final Long uin;
    /**
     * No Datatype is given, so the field is encoded as the nested RoleKey message; it is stored by
     * reference, not copied.
     */
    @ProtoField(tag = 2)
    public final RoleKey role_key;

    public GetGameRoleInfoReq(Long uin, RoleKey role_key) {
        this.uin = uin;
        this.role_key = role_key;
    }

    private GetGameRoleInfoReq(GetGameRoleInfoReq.Builder builder) {
        this(builder.uin, builder.role_key);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetGameRoleInfoReq)) {
            return false;
        }

        GetGameRoleInfoReq o = (GetGameRoleInfoReq)obj;
        return equals(uin, o.uin) &&
        equals(role_key, o.role_key);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = uin != null ? uin.hashCode() : 0;
            // Both fields add 0 when null, so a message with neither set hashes to 0 and is
            // recomputed on every call rather than cached.
            result = result * 37 + (role_key != null ? role_key.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGameRoleInfoReq> {
        public Long uin;
        public RoleKey role_key;

        public Builder() {
        }

        public Builder(GetGameRoleInfoReq message) {
            super(message);
            if (message == null) {
                return;
            }

            this.uin = message.uin;
            // The RoleKey is shared with the source message, not copied.
            this.role_key = message.role_key;
        }

        public GetGameRoleInfoReq.Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        public GetGameRoleInfoReq.Builder role_key(RoleKey role_key) {
            this.role_key = role_key;
            return this;
        }

        public GetGameRoleInfoReq build() {
            // Only uin is REQUIRED; role_key may be left null.
            checkRequiredFields();
            return new GetGameRoleInfoReq(this);
        }
    }
}
