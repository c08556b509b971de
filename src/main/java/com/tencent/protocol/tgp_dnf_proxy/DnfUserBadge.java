/*
 * Defines the Wire protobuf message describing one badge and a user's state on it, as fourteen
 * optional fields tagged 1 to 14. Numeric codes are carried as uint32, the display texts (name,
 * related info, achievement, task description) as raw bytes, and one url as a string. There are no
 * repeated fields, so both constructors store each argument as given. Builder mirrors every field
 * with a public member and a chaining setter, and build hands the builder to the private
 * constructor, which forwards all fourteen values in order to the public one.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * One honor badge and the user's standing on it.
 */
public final class DnfUserBadge extends Message {

    public static final Integer DEFAULT_ID = 0;
    public static final ByteString DEFAULT_NAME = ByteString.EMPTY;
    public static final String DEFAULT_URL = "";
    public static final Integer DEFAULT_GOT_TYPE = 0;
    public static final Integer DEFAULT_STATS = 0;
    public static final ByteString DEFAULT_RELATED_INFO = ByteString.EMPTY;
    public static final Integer DEFAULT_HONOR_TYPE = 0;
    public static final Integer DEFAULT_DIFFICULTY = 0;
    public static final Integer DEFAULT_BADGE_LEVEL = 0;
    public static final ByteString DEFAULT_GAME_ACHIVEMENT = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_TASK_DESC = ByteString.EMPTY;
    public static final Integer DEFAULT_COST_ACTIVE_POINT = 0;
    public static final Integer DEFAULT_HONOR_POINT = 0;
    /**
     * Constructors never read these defaults, so an unset field stays null and readers see null
     * rather than 0 or an empty value.
     */
    public static final Integer DEFAULT_TIME_PER_UIN = 0;

    /**
     * Tag numbers are each field's identity on the wire, so renumbering any of the fourteen breaks
     * decoding against peers that use the existing numbers.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer id;

    /**
     * Bytes fields are not decoded here, so turning name into text is left to the reader; url, by
     * contrast, is a STRING and is decoded as UTF-8.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString name;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String url;

    /**
     * got_type, stats and the later uint32 codes arrive as signed Integer, so a value above
     * Integer.MAX_VALUE reads negative, for example 4294967295 as -1.
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer got_type;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer stats;

    @ProtoField(tag = 6, type = Datatype.BYTES)
    public final ByteString related_info;

    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer honor_type;

    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer difficulty;

    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer badge_level;

    @ProtoField(tag = 10, type = Datatype.BYTES)
    public final ByteString game_achivement;

    @ProtoField(tag = 11, type = Datatype.BYTES)
    public final ByteString game_task_desc;

    @ProtoField(tag = 12, type = Datatype.UINT32)
    public final Integer cost_active_point;

    @ProtoField(tag = 13, type = Datatype.UINT32)
    public final Integer honor_point;

    @ProtoField(tag = 14, type = Datatype.UINT32)
    public final Integer time_per_uin;

    /**
     * Each argument goes into its field unchanged, with no null check and no copy, since Integer,
     * String and ByteString are all immutable.
     */
    public DnfUserBadge(Integer id, ByteString name, String url, Integer got_type, Integer stats, ByteString related_info, Integer honor_type, Integer difficulty, Integer badge_level, ByteString game_achivement, ByteString game_task_desc, Integer cost_active_point, Integer honor_point, Integer time_per_uin) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.got_type = got_type;
        this.stats = stats;
        this.related_info = related_info;
        this.honor_type = honor_type;
        this.difficulty = difficulty;
        this.badge_level = badge_level;
        this.game_achivement = game_achivement;
        this.game_task_desc = game_task_desc;
        this.cost_active_point = cost_active_point;
        this.honor_point = honor_point;
        this.time_per_uin = time_per_uin;
    }

    private DnfUserBadge(Builder builder) {
        // The argument order must match the public constructor's parameter order exactly, because
        // adjacent parameters of the same type would swap without a compile error.
        this(builder.id, builder.name, builder.url, builder.got_type, builder.stats, builder.related_info, builder.honor_type, builder.difficulty, builder.badge_level, builder.game_achivement, builder.game_task_desc, builder.cost_active_point, builder.honor_point, builder.time_per_uin);
        // setBuilder comes after this(...) because Java requires the delegating constructor call
        // to come first.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof DnfUserBadge)) return false;
        DnfUserBadge o = (DnfUserBadge) obj;
        // Fields are compared in tag order, and the && chain stops at the first mismatch.
        return equals(id, o.id)
                && equals(name, o.name)
                && equals(url, o.url)
                && equals(got_type, o.got_type)
                && equals(stats, o.stats)
                && equals(related_info, o.related_info)
                && equals(honor_type, o.honor_type)
                && equals(difficulty, o.difficulty)
                && equals(badge_level, o.badge_level)
                && equals(game_achivement, o.game_achivement)
                && equals(game_task_desc, o.game_task_desc)
                && equals(cost_active_point, o.cost_active_point)
                && equals(honor_point, o.honor_point)
                && equals(time_per_uin, o.time_per_uin);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The cache is keyed on 0, so a badge whose hash is 0, such as one with every field null,
        // is recomputed on each call.
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (url != null ? url.hashCode() : 0);
            result = result * 37 + (got_type != null ? got_type.hashCode() : 0);
            result = result * 37 + (stats != null ? stats.hashCode() : 0);
            result = result * 37 + (related_info != null ? related_info.hashCode() : 0);
            result = result * 37 + (honor_type != null ? honor_type.hashCode() : 0);
            result = result * 37 + (difficulty != null ? difficulty.hashCode() : 0);
            result = result * 37 + (badge_level != null ? badge_level.hashCode() : 0);
            result = result * 37 + (game_achivement != null ? game_achivement.hashCode() : 0);
            result = result * 37 + (game_task_desc != null ? game_task_desc.hashCode() : 0);
            result = result * 37 + (cost_active_point != null ? cost_active_point.hashCode() : 0);
            result = result * 37 + (honor_point != null ? honor_point.hashCode() : 0);
            // Each step multiplies by 37 and adds the next field's hash, wrapping on int overflow.
            // With only time_per_uin set to 7 and the rest null, every earlier step stays 0 and
            // the result is 7.
            result = result * 37 + (time_per_uin != null ? time_per_uin.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DnfUserBadge> {

        public Integer id;
        public ByteString name;
        public String url;
        public Integer got_type;
        public Integer stats;
        public ByteString related_info;
        public Integer honor_type;
        public Integer difficulty;
        public Integer badge_level;
        public ByteString game_achivement;
        public ByteString game_task_desc;
        public Integer cost_active_point;
        public Integer honor_point;
        public Integer time_per_uin;

        public Builder() {
        }

        public Builder(DnfUserBadge message) {
            super(message);
            // A null message leaves all fourteen fields null, the same as the no-arg constructor.
            if (message == null) return;
            this.id = message.id;
            this.name = message.name;
            this.url = message.url;
            this.got_type = message.got_type;
            this.stats = message.stats;
            this.related_info = message.related_info;
            this.honor_type = message.honor_type;
            this.difficulty = message.difficulty;
            this.badge_level = message.badge_level;
            this.game_achivement = message.game_achivement;
            this.game_task_desc = message.game_task_desc;
            this.cost_active_point = message.cost_active_point;
            this.honor_point = message.honor_point;
            this.time_per_uin = message.time_per_uin;
        }

        /**
         * Setters store the value as given, null included, and return the builder so calls can be
         * chained; none of them check ranges.
         */
        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder name(ByteString name) {
            this.name = name;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder got_type(Integer got_type) {
            this.got_type = got_type;
            return this;
        }

        public Builder stats(Integer stats) {
            this.stats = stats;
            return this;
        }

        public Builder related_info(ByteString related_info) {
            this.related_info = related_info;
            return this;
        }

        public Builder honor_type(Integer honor_type) {
            this.honor_type = honor_type;
            return this;
        }

        public Builder difficulty(Integer difficulty) {
            this.difficulty = difficulty;
            return this;
        }

        public Builder badge_level(Integer badge_level) {
            this.badge_level = badge_level;
            return this;
        }

        public Builder game_achivement(ByteString game_achivement) {
            this.game_achivement = game_achivement;
            return this;
        }

        public Builder game_task_desc(ByteString game_task_desc) {
            this.game_task_desc = game_task_desc;
            return this;
        }

        public Builder cost_active_point(Integer cost_active_point) {
            this.cost_active_point = cost_active_point;
            return this;
        }

        public Builder honor_point(Integer honor_point) {
            this.honor_point = honor_point;
            return this;
        }

        public Builder time_per_uin(Integer time_per_uin) {
            this.time_per_uin = time_per_uin;
            return this;
        }

        @Override
        public DnfUserBadge build() {
            // There is no checkRequiredFields call because no field here is REQUIRED, so a builder
            // with nothing set still yields a message.
            return new DnfUserBadge(this);
        }
    }
}
