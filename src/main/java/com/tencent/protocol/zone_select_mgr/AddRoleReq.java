/*
 * Defines an immutable Wire protobuf request that carries a required unsigned 64-bit uin and an
 * optional nested TGPRole made of zone, area, role id and raw-byte role name. Callers fill a
 * Builder, and its build() checks required fields before passing itself to the private
 * constructor. That constructor assigns the fields and then calls setBuilder. equals compares
 * fields pairwise through the base class's null-aware helper, and hashCode folds the fields with a
 * multiplier of 37 and caches the result in the inherited hashCode field.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class AddRoleReq extends Message {

    /**
     * The constructor never substitutes this default, so an unset uin stays null in the field and
     * readers must fall back to this constant themselves.
     */
    public static final Long DEFAULT_UIN = 0L;

    /**
     * Tagged REQUIRED, so Builder.build() rejects a builder whose uin is still null, but the
     * public constructor does no such check.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT64, label = Message.Label.REQUIRED)
    public final Long uin;

    @ProtoField(tag = 2)
    public final TGPRole tgp_role;

    public AddRoleReq(Long uin, TGPRole tgp_role) {
        this.uin = uin;
        this.tgp_role = tgp_role;
    }

    /**
     * Used only by Builder.build(). setBuilder runs after the fields are assigned so the base
     * Message can take over any state the builder holds beyond these two fields.
     */
    private AddRoleReq(Builder builder) {
        this(builder.uin, builder.tgp_role);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AddRoleReq)) return false;
        AddRoleReq o = (AddRoleReq) obj;
        return equals(uin, o.uin)
                && equals(tgp_role, o.tgp_role);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means "not yet computed", so a message whose fields hash to exactly
        // 0, such as one with both fields null, recomputes on every call. Example: uin=5 and no
        // tgp_role gives 5*37+0=185, which is cached.
        int result = hashCode;
        if (result == 0) {
            result = uin != null ? uin.hashCode() : 0;
            result = result * 37 + (tgp_role != null ? tgp_role.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AddRoleReq> {

        public Long uin;
        public TGPRole tgp_role;

        public Builder() {
        }

        /**
         * A null message yields an empty builder. Otherwise both references are copied as they
         * are, so the builder and the source message share the same TGPRole instance.
         */
        public Builder(AddRoleReq message) {
            super(message);
            if (message == null) return;
            this.uin = message.uin;
            this.tgp_role = message.tgp_role;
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
        public AddRoleReq build() {
            // Fails while uin is null. tgp_role may be left unset.
            checkRequiredFields();
            return new AddRoleReq(this);
        }
    }

    /**
     * All four fields are optional and its build() has no required-field check. The UINT32 ids are
     * held in signed Integer, so wire values at or above 2^31 read as negative in Java.
     */
    public static final class TGPRole extends Message {

        public static final Integer DEFAULT_ZONE_ID = 0;
        public static final Integer DEFAULT_AREA = 0;
        public static final Integer DEFAULT_ROLE_ID = 0;
        public static final ByteString DEFAULT_ROLE_NAME = ByteString.EMPTY;

        @ProtoField(tag = 1, type = Message.Datatype.UINT32)
        public final Integer zone_id;

        @ProtoField(tag = 2, type = Message.Datatype.UINT32)
        public final Integer area;

        @ProtoField(tag = 3, type = Message.Datatype.UINT32)
        public final Integer role_id;

        /**
         * Raw bytes rather than a String, so no character encoding is applied here and turning it
         * into text is up to the caller.
         */
        @ProtoField(tag = 4, type = Message.Datatype.BYTES)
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
            if (obj == this) return true;
            if (!(obj instanceof TGPRole)) return false;
            TGPRole o = (TGPRole) obj;
            return equals(zone_id, o.zone_id)
                    && equals(area, o.area)
                    && equals(role_id, o.role_id)
                    && equals(role_name, o.role_name);
        }

        @Override
        public int hashCode() {
            // Chains the four fields. Example: zone_id=1, area=2, role_id=3 and role_name null
            // give ((1*37+2)*37+3)*37+0 = 53502.
            int result = hashCode;
            if (result == 0) {
                result = zone_id != null ? zone_id.hashCode() : 0;
                result = result * 37 + (area != null ? area.hashCode() : 0);
                result = result * 37 + (role_id != null ? role_id.hashCode() : 0);
                result = result * 37 + (role_name != null ? role_name.hashCode() : 0);
                hashCode = result;
            }
            return result;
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
                if (message == null) return;
                this.zone_id = message.zone_id;
                this.area = message.area;
                this.role_id = message.role_id;
                this.role_name = message.role_name;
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
                return new TGPRole(this);
            }
        }
    }
}
