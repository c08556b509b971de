/*
 * Reply to a single-role query as an immutable Wire message: result code and optional error text,
 * the required uin and zone_id, then optional role data with area, name and logo as raw bytes, and
 * role id. It holds the same kind of role facts as a list entry but as flat fields, without
 * is_selected or login_ts. Builder collects the values and build rejects a missing result, uin or
 * zone_id; equals and hashCode cover all eight fields in declaration order.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetRoleRsp extends Message {

    /**
     * Defaults for absent fields; the constructor stores nulls as given, so readers fall back to
     * these themselves.
     */
    public static final String DEFAULT_ERROR_INFO = "";
    public static final Integer DEFAULT_RESULT = 0;
    public static final Long DEFAULT_UIN = 0L;
    public static final Integer DEFAULT_ZONE_ID = 0;
    public static final Integer DEFAULT_AREA = 0;
    public static final ByteString DEFAULT_ROLE_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_LOGO_URL = ByteString.EMPTY;
    public static final Integer DEFAULT_ROLE_ID = 0;
    /**
     * sint32 uses zigzag encoding, which keeps negative result codes compact on the wire.
     */
    @ProtoField(tag = 1, type = Datatype.SINT32, label = Label.REQUIRED)
    public final Integer result;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_info;
    @ProtoField(tag = 3, type = Datatype.UINT64, label = Label.REQUIRED)
    public final Long uin;
    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer zone_id;
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer area;
    /**
     * 游戏大区内角色昵称
     */
    @ProtoField(tag = 6, type = Datatype.BYTES)
    public final ByteString role_name;
    /**
     * Bytes rather than a string, so the text encoding is left to whoever reads it, and equality
     * compares raw bytes.
     */
    @ProtoField(tag = 7, type = Datatype.BYTES)
    public final ByteString logo_url;
    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer role_id;

    public GetRoleRsp(Integer result, String error_info, Long uin, Integer zone_id, Integer area, ByteString role_name, ByteString logo_url, Integer role_id) {
        this.result = result;
        this.error_info = error_info;
        this.uin = uin;
        this.zone_id = zone_id;
        this.area = area;
        this.role_name = role_name;
        this.logo_url = logo_url;
        this.role_id = role_id;
    }

    private GetRoleRsp(Builder builder) {
        this(builder.result, builder.error_info, builder.uin, builder.zone_id, builder.area, builder.role_name, builder.logo_url, builder.role_id);
        // Runs after the fields are set, so state kept by the base builder, such as unknown
        // fields, is carried into the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == this)
                || (obj instanceof GetRoleRsp)
                && equals(result, ((GetRoleRsp) obj).result)
                && equals(error_info, ((GetRoleRsp) obj).error_info)
                && equals(uin, ((GetRoleRsp) obj).uin)
                && equals(zone_id, ((GetRoleRsp) obj).zone_id)
                && equals(area, ((GetRoleRsp) obj).area)
                && equals(role_name, ((GetRoleRsp) obj).role_name)
                && equals(logo_url, ((GetRoleRsp) obj).logo_url)
                && equals(role_id, ((GetRoleRsp) obj).role_id);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Eight fields folded with factor 37, each null adding 0. Example with only result 0,
            // uin 1 and zone_id 2 set: 0, 0, 1, 39 after the first four terms, then 1443, 53391,
            // 1975467 and finally 73092279.
            hashCode = (((((((result != null ? result.hashCode() : 0) * 37 + (error_info != null ? error_info.hashCode() : 0)) * 37 + (uin != null ? uin.hashCode() : 0)) * 37 + (zone_id != null ? zone_id.hashCode() : 0)) * 37 + (area != null ? area.hashCode() : 0)) * 37 + (role_name != null ? role_name.hashCode() : 0)) * 37 + (logo_url != null ? logo_url.hashCode() : 0)) * 37 + (role_id != null ? role_id.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<GetRoleRsp> {

        public Integer result;
        public String error_info;
        public Long uin;
        public Integer zone_id;
        public Integer area;
        public ByteString role_name;
        public ByteString logo_url;
        public Integer role_id;

        public Builder() {
        }

        /**
         * Copies every field of an existing message; a null message leaves all fields unset.
         */
        public Builder(GetRoleRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.error_info = message.error_info;
                this.uin = message.uin;
                this.zone_id = message.zone_id;
                this.area = message.area;
                this.role_name = message.role_name;
                this.logo_url = message.logo_url;
                this.role_id = message.role_id;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_info(String error_info) {
            this.error_info = error_info;
            return this;
        }

        public Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        public Builder zone_id(Integer zone_id) {
            this.zone_id = zone_id;
            return this;
        }

        public Builder area(Integer area) {
            this.area = area;
            return this;
        }

        public Builder role_name(ByteString role_name) {
            this.role_name = role_name;
            return this;
        }

        public Builder logo_url(ByteString logo_url) {
            this.logo_url = logo_url;
            return this;
        }

        public Builder role_id(Integer role_id) {
            this.role_id = role_id;
            return this;
        }

        @Override
        public GetRoleRsp build() {
            // Throws when result, uin or zone_id is null; the five optional fields may stay unset.
            checkRequiredFields();
            return new GetRoleRsp(this);
        }
    }
}
