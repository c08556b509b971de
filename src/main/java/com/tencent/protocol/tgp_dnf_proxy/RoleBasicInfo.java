/*
 * Value message describing a game role. It holds an unsigned 64-bit uin, nine unsigned 32-bit
 * numbers such as area, role id, career, level and last play time, the role name as raw bytes, and
 * a face URL as text. No field is REQUIRED, so Builder.build() creates the message without a
 * required-field check. The private constructor routes the builder's fields through the public
 * one. equals compares all eleven fields, and hashCode folds them in declaration order with
 * multiplier 37, caching the total. GetPlayerRoleInfoRsp carries one of these in its role_info
 * field.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RoleBasicInfo extends Message {

    /**
     * Per-field defaults: empty text for face_url, empty bytes for role_name and zero for the
     * numbers. The message fields stay null when unset, so readers must apply these defaults
     * themselves.
     */
    public static final String DEFAULT_FACE_URL = "";
    public static final Long DEFAULT_UIN = 0L;
    public static final Integer DEFAULT_AREA_ID = 0;
    public static final Integer DEFAULT_ROLE_ID = 0;
    public static final ByteString DEFAULT_ROLE_NAME = ByteString.EMPTY;
    public static final Integer DEFAULT_CAREER = 0;
    public static final Integer DEFAULT_ADVANCE = 0;
    public static final Integer DEFAULT_DISILLUSION = 0;
    public static final Integer DEFAULT_LEVEL = 0;
    public static final Integer DEFAULT_EXPERIENCE = 0;
    public static final Integer DEFAULT_LASTPLAYTIME = 0;

    /**
     * UINT64 held in a signed Long, so a wire value of 2^63 or more reads as negative in Java.
     */
    @ProtoField(tag = 1, type = Datatype.UINT64)
    public final Long uin;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer area_id;

    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer role_id;

    /**
     * The name is stored as bytes, so any text decoding is left to the reader; face_url at tag 11
     * is the only STRING field.
     */
    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString role_name;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer career;

    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer advance;

    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer disillusion;

    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer level;

    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer experience;

    /**
     * Held in an Integer like the other UINT32 fields, so any value above 2147483647 reads as
     * negative.
     */
    @ProtoField(tag = 10, type = Datatype.UINT32)
    public final Integer lastplaytime;

    @ProtoField(tag = 11, type = Datatype.STRING)
    public final String face_url;

    /**
     * Parameters follow tag order 1 to 11, and the private constructor must pass them in exactly
     * that sequence. Several neighbouring parameters share the Integer type, so a swapped pair
     * still compiles.
     */
    public RoleBasicInfo(Long uin, Integer area_id, Integer role_id, ByteString role_name, Integer career, Integer advance, Integer disillusion, Integer level, Integer experience, Integer lastplaytime, String face_url) {
        this.uin = uin;
        this.area_id = area_id;
        this.role_id = role_id;
        this.role_name = role_name;
        this.career = career;
        this.advance = advance;
        this.disillusion = disillusion;
        this.level = level;
        this.experience = experience;
        this.lastplaytime = lastplaytime;
        this.face_url = face_url;
    }

    private RoleBasicInfo(Builder builder) {
        this(builder.uin, builder.area_id, builder.role_id, builder.role_name, builder.career, builder.advance, builder.disillusion, builder.level, builder.experience, builder.lastplaytime, builder.face_url);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof RoleBasicInfo)) return false;
        RoleBasicInfo o = (RoleBasicInfo) obj;
        return equals(uin, o.uin)
                && equals(area_id, o.area_id)
                && equals(role_id, o.role_id)
                && equals(role_name, o.role_name)
                && equals(career, o.career)
                && equals(advance, o.advance)
                && equals(disillusion, o.disillusion)
                && equals(level, o.level)
                && equals(experience, o.experience)
                && equals(lastplaytime, o.lastplaytime)
                && equals(face_url, o.face_url);
    }

    @Override
    public int hashCode() {
        // Example: uin 7 with all other fields null gives 7 multiplied by 37 ten times, because
        // each null adds 0; the int arithmetic wraps on overflow.
        int result = hashCode;
        if (result == 0) {
            result = (uin != null ? uin.hashCode() : 0);
            result = result * 37 + (area_id != null ? area_id.hashCode() : 0);
            result = result * 37 + (role_id != null ? role_id.hashCode() : 0);
            result = result * 37 + (role_name != null ? role_name.hashCode() : 0);
            result = result * 37 + (career != null ? career.hashCode() : 0);
            result = result * 37 + (advance != null ? advance.hashCode() : 0);
            result = result * 37 + (disillusion != null ? disillusion.hashCode() : 0);
            result = result * 37 + (level != null ? level.hashCode() : 0);
            result = result * 37 + (experience != null ? experience.hashCode() : 0);
            result = result * 37 + (lastplaytime != null ? lastplaytime.hashCode() : 0);
            result = result * 37 + (face_url != null ? face_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RoleBasicInfo> {

        public Long uin;
        public Integer area_id;
        public Integer role_id;
        public ByteString role_name;
        public Integer career;
        public Integer advance;
        public Integer disillusion;
        public Integer level;
        public Integer experience;
        public Integer lastplaytime;
        public String face_url;

        public Builder() {
        }

        /**
         * Copies all eleven fields from an existing role so individual ones can be overwritten; a
         * null message yields an empty builder.
         */
        public Builder(RoleBasicInfo message) {
            super(message);
            if (message == null) return;
            this.uin = message.uin;
            this.area_id = message.area_id;
            this.role_id = message.role_id;
            this.role_name = message.role_name;
            this.career = message.career;
            this.advance = message.advance;
            this.disillusion = message.disillusion;
            this.level = message.level;
            this.experience = message.experience;
            this.lastplaytime = message.lastplaytime;
            this.face_url = message.face_url;
        }

        public Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        public Builder area_id(Integer area_id) {
            this.area_id = area_id;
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

        public Builder career(Integer career) {
            this.career = career;
            return this;
        }

        public Builder advance(Integer advance) {
            this.advance = advance;
            return this;
        }

        public Builder disillusion(Integer disillusion) {
            this.disillusion = disillusion;
            return this;
        }

        public Builder level(Integer level) {
            this.level = level;
            return this;
        }

        public Builder experience(Integer experience) {
            this.experience = experience;
            return this;
        }

        public Builder lastplaytime(Integer lastplaytime) {
            this.lastplaytime = lastplaytime;
            return this;
        }

        public Builder face_url(String face_url) {
            this.face_url = face_url;
            return this;
        }

        @Override
        public RoleBasicInfo build() {
            // With no REQUIRED field declared, even an empty builder yields a message whose fields
            // are all null.
            return new RoleBasicInfo(this);
        }
    }
}
