/*
 * Holds the reply to a role-list query as an immutable Wire protobuf message: a signed result
 * code, optional error text, the 64-bit user id, and a repeated list of nested role records.
 * Messages are made either through the public constructor or by filling a Builder and calling
 * build, which first rejects a missing result or uin. equals and hashCode cover all four top-level
 * fields, and the role list joins in through each role's own equals and hashCode. The nested role
 * type is its own class here and is not the role type carried by SetSelectedRoleReq.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetRoleListRsp extends Message {

    /**
     * Declared defaults for absent fields; the constructors never substitute them, so a null
     * argument stays null in the message and readers must fall back to these themselves.
     */
    public static final String DEFAULT_ERROR_INFO = "";
    public static final Integer DEFAULT_RESULT = 0;
    public static final Long DEFAULT_UIN = 0L;
    public static final List<TGPRole> DEFAULT_TGP_ROLE_LIST = Collections.emptyList();
    /**
     * Required and encoded as sint32, so negative codes use zigzag encoding and stay short on the
     * wire.
     */
    @ProtoField(tag = 1, type = Datatype.SINT32, label = Label.REQUIRED)
    public final Integer result;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_info;
    /**
     * Required uint64 held in a signed Long, so ids above Long.MAX_VALUE read back as negative
     * numbers.
     */
    @ProtoField(tag = 3, type = Datatype.UINT64, label = Label.REQUIRED)
    public final Long uin;
    @ProtoField(tag = 4, label = Label.REPEATED, messageType = TGPRole.class)
    public final List<TGPRole> tgp_role_list;

    public GetRoleListRsp(Integer result, String error_info, Long uin, List<TGPRole> tgp_role_list) {
        this.result = result;
        this.error_info = error_info;
        this.uin = uin;
        this.tgp_role_list = immutableCopyOf(tgp_role_list);
    }

    private GetRoleListRsp(Builder builder) {
        this(builder.result, builder.error_info, builder.uin, builder.tgp_role_list);
        // Runs after the fields are set, so state kept by the base builder, such as unknown
        // fields, is carried into the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Because && binds tighter than ||, this reads as same instance, or same type with all
        // four fields equal; the base class's two-argument equals treats two nulls as equal.
        return (obj == this)
                || (obj instanceof GetRoleListRsp)
                && equals(result, ((GetRoleListRsp) obj).result)
                && equals(error_info, ((GetRoleListRsp) obj).error_info)
                && equals(uin, ((GetRoleListRsp) obj).uin)
                && equals(tgp_role_list, ((GetRoleListRsp) obj).tgp_role_list);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // The hash is cached in the base class field; a sum that comes out as 0 looks the same as
        // "not yet computed" and is recalculated on every call.
        if (hashCode == 0) {
            // Folds the fields in declaration order with factor 37; a null scalar adds 0 while a
            // null list adds 1. Example: result 0, error_info "", uin 7 and an empty list give
            // ((0*37+0)*37+7)*37+1 = 260, since an empty list hashes to 1.
            hashCode = (((result != null ? result.hashCode() : 0) * 37 + (error_info != null ? error_info.hashCode() : 0)) * 37 + (uin != null ? uin.hashCode() : 0)) * 37 + (tgp_role_list != null ? tgp_role_list.hashCode() : 1);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * Mutable accumulator whose setters return this for chaining; the scalar setters store values
     * as given, and only the list setter checks its input before build.
     */
    public static final class Builder extends Message.Builder<GetRoleListRsp> {

        public Integer result;
        public String error_info;
        public Long uin;
        public List<TGPRole> tgp_role_list;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message for copy-and-modify; super(message) runs first,
         * and a null message leaves every field unset.
         */
        public Builder(GetRoleListRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.error_info = message.error_info;
                this.uin = message.uin;
                this.tgp_role_list = copyOf(message.tgp_role_list);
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

        public Builder tgp_role_list(List<TGPRole> tgp_role_list) {
            // checkForNulls fails when the list holds a null element, so a bad role list is caught
            // here rather than later when the message is used.
            this.tgp_role_list = checkForNulls(tgp_role_list);
            return this;
        }

        @Override
        public GetRoleListRsp build() {
            // checkRequiredFields throws if result or uin is still null; error_info and the role
            // list may be left unset.
            checkRequiredFields();
            return new GetRoleListRsp(this);
        }
    }

    /**
     * One entry of the role list, with all seven fields optional; SetSelectedRoleReq.TGPRole
     * shares some field names but has fewer fields and different tags, so moving a role between
     * the two types means copying it field by field.
     */
    public static final class TGPRole extends Message {

        public static final Integer DEFAULT_ZONE_ID = 0;
        public static final Integer DEFAULT_AREA = 0;
        public static final ByteString DEFAULT_ROLE_NAME = ByteString.EMPTY;
        public static final ByteString DEFAULT_LOGO_URL = ByteString.EMPTY;
        public static final Integer DEFAULT_IS_SELECTED = 0;
        public static final Integer DEFAULT_ROLE_ID = 0;
        public static final Integer DEFAULT_LOGIN_TS = 0;
        @ProtoField(tag = 1, type = Datatype.UINT32)
        public final Integer zone_id;
        @ProtoField(tag = 2, type = Datatype.UINT32)
        public final Integer area;
        /**
         * 游戏大区内角色昵称
         */
        @ProtoField(tag = 3, type = Datatype.BYTES)
        public final ByteString role_name;
        @ProtoField(tag = 4, type = Datatype.BYTES)
        public final ByteString logo_url;
        /**
         * A plain uint32 rather than a bool; nothing in this class gives its values a meaning, so
         * any flag convention belongs to the code that reads it.
         */
        @ProtoField(tag = 5, type = Datatype.UINT32)
        public final Integer is_selected;
        @ProtoField(tag = 6, type = Datatype.UINT32)
        public final Integer role_id;
        /**
         * uint32 in a signed Integer, so values past Integer.MAX_VALUE read back negative.
         */
        @ProtoField(tag = 7, type = Datatype.UINT32)
        public final Integer login_ts;

        public TGPRole(Integer zone_id, Integer area, ByteString role_name, ByteString logo_url, Integer is_selected, Integer role_id, Integer login_ts) {
            this.zone_id = zone_id;
            this.area = area;
            this.role_name = role_name;
            this.logo_url = logo_url;
            this.is_selected = is_selected;
            this.role_id = role_id;
            this.login_ts = login_ts;
        }

        private TGPRole(Builder builder) {
            this(builder.zone_id, builder.area, builder.role_name, builder.logo_url, builder.is_selected, builder.role_id, builder.login_ts);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            return (obj == this)
                    || (obj instanceof TGPRole)
                    && equals(zone_id, ((TGPRole) obj).zone_id)
                    && equals(area, ((TGPRole) obj).area)
                    && equals(role_name, ((TGPRole) obj).role_name)
                    && equals(logo_url, ((TGPRole) obj).logo_url)
                    && equals(is_selected, ((TGPRole) obj).is_selected)
                    && equals(role_id, ((TGPRole) obj).role_id)
                    && equals(login_ts, ((TGPRole) obj).login_ts);
        }

        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                // Seven fields folded with factor 37 in declaration order, each null adding 0;
                // role_name and logo_url hash by their byte content, so equal bytes give equal
                // hashes.
                hashCode = ((((((zone_id != null ? zone_id.hashCode() : 0) * 37 + (area != null ? area.hashCode() : 0)) * 37 + (role_name != null ? role_name.hashCode() : 0)) * 37 + (logo_url != null ? logo_url.hashCode() : 0)) * 37 + (is_selected != null ? is_selected.hashCode() : 0)) * 37 + (role_id != null ? role_id.hashCode() : 0)) * 37 + (login_ts != null ? login_ts.hashCode() : 0);
                this.hashCode = hashCode;
            }
            return hashCode;
        }

        public static final class Builder extends Message.Builder<TGPRole> {

            public Integer zone_id;
            public Integer area;
            public ByteString role_name;
            public ByteString logo_url;
            public Integer is_selected;
            public Integer role_id;
            public Integer login_ts;

            public Builder() {
            }

            public Builder(TGPRole message) {
                super(message);
                if (message != null) {
                    this.zone_id = message.zone_id;
                    this.area = message.area;
                    this.role_name = message.role_name;
                    this.logo_url = message.logo_url;
                    this.is_selected = message.is_selected;
                    this.role_id = message.role_id;
                    this.login_ts = message.login_ts;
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

            public Builder role_name(ByteString role_name) {
                this.role_name = role_name;
                return this;
            }

            public Builder logo_url(ByteString logo_url) {
                this.logo_url = logo_url;
                return this;
            }

            public Builder is_selected(Integer is_selected) {
                this.is_selected = is_selected;
                return this;
            }

            public Builder role_id(Integer role_id) {
                this.role_id = role_id;
                return this;
            }

            public Builder login_ts(Integer login_ts) {
                this.login_ts = login_ts;
                return this;
            }

            @Override
            public TGPRole build() {
                // No field here is required, so build skips checkRequiredFields and never rejects
                // an empty role.
                return new TGPRole(this);
            }
        }
    }
}
