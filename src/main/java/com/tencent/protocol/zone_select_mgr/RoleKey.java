/*
 * Wire message of four optional fields: three unsigned numbers and a raw-bytes role name. The
 * Builder sets any subset, and build() passes them straight to the private constructor, which
 * fills the public final fields and hands the builder to the Message base. Nothing is required, so
 * an empty builder yields a message with all fields null. equals compares all four fields and
 * hashCode folds them in the same order, so two keys with the same four values compare and hash
 * alike.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Names one role: zone, area, role id and role name.
 */
public final class RoleKey extends Message {

    public static final Integer DEFAULT_ZONE_ID = 0;
    public static final Integer DEFAULT_AREA = 0;
    public static final Integer DEFAULT_ROLE_ID = 0;
    /**
     * Defaults for unset fields are 0 for the numbers and an empty ByteString for the name.
     */
    public static final ByteString DEFAULT_ROLE_NAME = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer zone_id;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer area;

    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer role_id;

    /**
     * The name is raw bytes, so equality compares bytes, not decoded text.
     */
    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString role_name;

    public RoleKey(Integer zone_id, Integer area, Integer role_id, ByteString role_name) {
        this.zone_id = zone_id;
        this.area = area;
        this.role_id = role_id;
        this.role_name = role_name;
    }

    private RoleKey(Builder builder) {
        this(builder.zone_id, builder.area, builder.role_id, builder.role_name);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof RoleKey)) return false;
        RoleKey o = (RoleKey) obj;
        return equals(zone_id, o.zone_id)
                && equals(area, o.area)
                && equals(role_id, o.role_id)
                && equals(role_name, o.role_name);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = zone_id != null ? zone_id.hashCode() : 0;
            result = result * 37 + (area != null ? area.hashCode() : 0);
            result = result * 37 + (role_id != null ? role_id.hashCode() : 0);
            // Example: zone 1, area 2, role 3 and a null name give 1*37+2 = 39, then 39*37+3 =
            // 1446, then 1446*37+0 = 53502.
            result = result * 37 + (role_name != null ? role_name.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RoleKey> {

        public Integer zone_id;
        public Integer area;
        public Integer role_id;
        public ByteString role_name;

        public Builder() {
        }

        public Builder(RoleKey message) {
            super(message);
            // A null message leaves all four builder fields null.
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
        public RoleKey build() {
            return new RoleKey(this);
        }
    }
}
