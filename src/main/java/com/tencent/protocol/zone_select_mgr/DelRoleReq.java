/*
 * Defines a Wire protobuf request with a required uint64 uin and a repeated list of TGPRole
 * entries, each made of zone, area, role id and raw-byte role name. Builders fill public fields,
 * and build() hands the builder to a private constructor that assigns them and calls setBuilder.
 * Only the outer build() checks required fields. equals works field by field, and hashCode folds
 * with 37 and caches the result in the inherited field.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class DelRoleReq extends Message {

    public static final Long DEFAULT_UIN = 0L;
    public static final List<TGPRole> DEFAULT_TGP_ROLE_LIST = Collections.emptyList();

    /**
     * REQUIRED, so build() rejects a null uin. The public constructor does not check it.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT64, label = Message.Label.REQUIRED)
    public final Long uin;

    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = TGPRole.class)
    public final List<TGPRole> tgp_role_list;

    public DelRoleReq(Long uin, List<TGPRole> tgp_role_list) {
        this.uin = uin;
        // The repeated list is stored through immutableCopyOf, the base class's helper for list
        // fields.
        this.tgp_role_list = immutableCopyOf(tgp_role_list);
    }

    private DelRoleReq(Builder builder) {
        this(builder.uin, builder.tgp_role_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof DelRoleReq)) return false;
        DelRoleReq o = (DelRoleReq) obj;
        return equals(uin, o.uin)
                && equals(tgp_role_list, o.tgp_role_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = uin != null ? uin.hashCode() : 0;
            // A null list adds 1 rather than 0, matching an empty list. Example: uin=5 and no
            // roles give 5*37+1 = 186.
            result = result * 37 + (tgp_role_list != null ? tgp_role_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * A separate nested class from AddRoleReq.TGPRole, though with the same fields. Its equals
     * tests instanceof against this class only, so an AddRoleReq.TGPRole with identical values
     * never equals one of these.
     */
    public static final class TGPRole extends Message {

        public static final Integer DEFAULT_ZONE_ID = 0;
        public static final Integer DEFAULT_AREA = 0;
        public static final Integer DEFAULT_ROLE_ID = 0;
        public static final ByteString DEFAULT_ROLE_NAME = ByteString.EMPTY;

        /**
         * The UINT32 ids are held in signed Integer, so wire values at or above 2^31 read as
         * negative in Java.
         */
        @ProtoField(tag = 1, type = Message.Datatype.UINT32)
        public final Integer zone_id;

        @ProtoField(tag = 2, type = Message.Datatype.UINT32)
        public final Integer area;

        @ProtoField(tag = 3, type = Message.Datatype.UINT32)
        public final Integer role_id;

        /**
         * Raw bytes, so no character encoding is applied to the role name here.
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
            int result = hashCode;
            if (result == 0) {
                // Example: zone_id=1, area=2, role_id=3 and role_name null give
                // ((1*37+2)*37+3)*37+0 = 53502.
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

    public static final class Builder extends Message.Builder<DelRoleReq> {

        public Long uin;
        public List<TGPRole> tgp_role_list;

        public Builder() {
        }

        public Builder(DelRoleReq message) {
            super(message);
            if (message == null) return;
            this.uin = message.uin;
            // copyOf gives the builder its own list. The TGPRole elements are shared with the
            // source message.
            this.tgp_role_list = copyOf(message.tgp_role_list);
        }

        public Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        public Builder tgp_role_list(List<TGPRole> tgp_role_list) {
            // checkForNulls guards the list against null elements before it is stored.
            this.tgp_role_list = checkForNulls(tgp_role_list);
            return this;
        }

        @Override
        public DelRoleReq build() {
            // Fails while uin is null. An empty or unset role list is accepted.
            checkRequiredFields();
            return new DelRoleReq(this);
        }
    }
}
