/*
 * Request that names one role for a user: the required uin plus an optional nested role record of
 * zone, area, role id and name. The outer Builder's build rejects a missing uin but accepts a
 * missing role, and the nested role builder rejects nothing. equals and hashCode on the outer
 * message reach into the nested role through its own equals and hashCode.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class SetSelectedRoleReq extends Message {

    public static final Long DEFAULT_UIN = 0L;
    @ProtoField(tag = 1, type = Datatype.UINT64, label = Label.REQUIRED)
    public final Long uin;
    /**
     * An embedded message with no label, so it is optional and a request built without it still
     * passes build.
     */
    @ProtoField(tag = 2)
    public final TGPRole tgp_role;

    public SetSelectedRoleReq(Long uin, TGPRole tgp_role) {
        this.uin = uin;
        // The role is kept by reference; its fields are final, so it cannot change underneath the
        // outer message.
        this.tgp_role = tgp_role;
    }

    private SetSelectedRoleReq(Builder builder) {
        this(builder.uin, builder.tgp_role);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == this)
                || (obj instanceof SetSelectedRoleReq)
                && equals(uin, ((SetSelectedRoleReq) obj).uin)
                && equals(tgp_role, ((SetSelectedRoleReq) obj).tgp_role);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null role adds 0, otherwise its own cached hash; example: uin 2 and no role give 2
            // * 37 + 0 = 74.
            hashCode = (((uin != null ? uin.hashCode() : 0) * 37 + (tgp_role != null ? tgp_role.hashCode() : 0)));
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<SetSelectedRoleReq> {

        public Long uin;
        public TGPRole tgp_role;

        public Builder() {
        }

        public Builder(SetSelectedRoleReq message) {
            super(message);
            if (message != null) {
                this.uin = message.uin;
                this.tgp_role = message.tgp_role;
            }
        }

        public Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        public Builder tgp_role(TGPRole tgp_role) {
            this.tgp_role = tgp_role;
            return this;
        }

        @Override
        public SetSelectedRoleReq build() {
            // Throws only when uin is null; the role may be absent.
            checkRequiredFields();
            return new SetSelectedRoleReq(this);
        }
    }

    /**
     * Smaller role record than GetRoleListRsp.TGPRole: four optional fields with role_id at tag 3
     * and role_name at tag 4, where that type puts role_name at 3 and role_id at 6, so the two
     * types do not match on the wire and must be copied field by field.
     */
    public static final class TGPRole extends Message {

        public static final Integer DEFAULT_ZONE_ID = 0;
        public static final Integer DEFAULT_AREA = 0;
        public static final Integer DEFAULT_ROLE_ID = 0;
        public static final ByteString DEFAULT_ROLE_NAME = ByteString.EMPTY;
        @ProtoField(tag = 1, type = Datatype.UINT32)
        public final Integer zone_id;
        @ProtoField(tag = 2, type = Datatype.UINT32)
        public final Integer area;
        @ProtoField(tag = 3, type = Datatype.UINT32)
        public final Integer role_id;
        /**
         * 游戏大区内角色昵称
         */
        @ProtoField(tag = 4, type = Datatype.BYTES)
        public final ByteString role_name;

        public TGPRole(Integer zone_id, Integer area, Integer role_id, ByteString role_name) {
            this.zone_id = zone_id;
            this.area = area;
            this.role_id = role_id;
            this.role_name = role_name;
        }

        private TGPRole(Builder builder) {
            this(builder.zone_id, builder.area, builder.role_id, builder.role_name);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            return (obj == this)
                    || (obj instanceof TGPRole)
                    && equals(zone_id, ((TGPRole) obj).zone_id)
                    && equals(area, ((TGPRole) obj).area)
                    && equals(role_id, ((TGPRole) obj).role_id)
                    && equals(role_name, ((TGPRole) obj).role_name);
        }

        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                // Folds zone_id, area, role_id and role_name with factor 37, nulls as 0; example:
                // zone 1, area 2, id 3 and no name give (1*37+2)*37+3 = 1446, then 1446*37 =
                // 53502.
                hashCode = (((((zone_id != null ? zone_id.hashCode() : 0) * 37 + (area != null ? area.hashCode() : 0)) * 37 + (role_id != null ? role_id.hashCode() : 0)) * 37 + (role_name != null ? role_name.hashCode() : 0)));
                this.hashCode = hashCode;
            }
            return hashCode;
        }

        public static final class Builder extends Message.Builder<TGPRole> {

            public Integer zone_id;
            public Integer area;
            public Integer role_id;
            public ByteString role_name;

            public Builder() {
            }

            public Builder(TGPRole message) {
                super(message);
                if (message != null) {
                    this.zone_id = message.zone_id;
                    this.area = message.area;
                    this.role_id = message.role_id;
                    this.role_name = message.role_name;
                }
            }

            public Builder zone_id(Integer zone_id) {
                this.zone_id = zone_id;
                return this;
            }

            public Builder area(Integer area) {
                this.area = area;
                return this;
            }

            public Builder role_id(Integer role_id) {
                this.role_id = role_id;
                return this;
            }

            public Builder role_name(ByteString role_name) {
                this.role_name = role_name;
                return this;
            }

            @Override
            public TGPRole build() {
                // No field is required, so build never throws and an all-null role is accepted.
                return new TGPRole(this);
            }
        }
    }
}
