/*
 * Defines a Wire protobuf response with three levels of nesting. The top message has a required
 * sint32 result, an optional error_info string and a repeated list of UserGameItems. Each
 * UserGameItems pairs a uin with a repeated list of GameItem, and each GameItem holds a zone id, a
 * raw-byte zone name and a login_ts. Every level follows the same pattern: a Builder fills public
 * fields, build() hands the builder to a private constructor that assigns them and calls
 * setBuilder, and hashCode folds fields with 37 and caches the result. Only the top-level build()
 * checks required fields.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class BatchGetPlayedZoneListRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERROR_INFO = "";
    public static final List<UserGameItems> DEFAULT_USER_GAME_ITEMS = Collections.emptyList();

    /**
     * SINT32 uses protobuf zigzag encoding, so negative result codes stay short on the wire.
     * REQUIRED makes build() fail while it is null.
     */
    @ProtoField(tag = 1, type = Message.Datatype.SINT32, label = Message.Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String error_info;

    @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = UserGameItems.class)
    public final List<UserGameItems> user_game_items;

    public BatchGetPlayedZoneListRsp(Integer result, String error_info,
                                     List<UserGameItems> user_game_items) {
        this.result = result;
        this.error_info = error_info;
        this.user_game_items = immutableCopyOf(user_game_items);
    }

    private BatchGetPlayedZoneListRsp(Builder builder) {
        this(builder.result, builder.error_info, builder.user_game_items);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof BatchGetPlayedZoneListRsp)) return false;
        BatchGetPlayedZoneListRsp o = (BatchGetPlayedZoneListRsp) obj;
        return equals(result, o.result)
                && equals(error_info, o.error_info)
                && equals(user_game_items, o.user_game_items);
    }

    @Override
    public int hashCode() {
        // The local named result shadows the field, which is why the field is read as this.result.
        // Example: result=0, error_info null and user_game_items null give (0*37+0)*37+1 = 1.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (error_info != null ? error_info.hashCode() : 0);
            // A null list adds 1 rather than 0, matching the hash of an empty list.
            result = result * 37 + (user_game_items != null ? user_game_items.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * Groups one uin with its GameItem entries. Both fields are optional, so its builder checks
     * nothing on build().
     */
    public static final class UserGameItems extends Message {

        public static final Long DEFAULT_UIN = 0L;
        public static final List<GameItem> DEFAULT_GAME_ITEMS = Collections.emptyList();

        @ProtoField(tag = 1, type = Message.Datatype.UINT64)
        public final Long uin;

        @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = GameItem.class)
        public final List<GameItem> game_items;

        public UserGameItems(Long uin, List<GameItem> game_items) {
            this.uin = uin;
            this.game_items = immutableCopyOf(game_items);
        }

        private UserGameItems(Builder builder) {
            this(builder.uin, builder.game_items);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof UserGameItems)) return false;
            UserGameItems o = (UserGameItems) obj;
            return equals(uin, o.uin)
                    && equals(game_items, o.game_items);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Example: uin=7 and an empty game_items list give 7*37+1 = 260.
                result = uin != null ? uin.hashCode() : 0;
                result = result * 37 + (game_items != null ? game_items.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<UserGameItems> {

            public Long uin;
            public List<GameItem> game_items;

            public Builder() {
            }

            public Builder(UserGameItems message) {
                super(message);
                if (message == null) return;
                this.uin = message.uin;
                this.game_items = copyOf(message.game_items);
            }

            public Builder uin(Long uin) {
                this.uin = uin;
                return this;
            }

            public Builder game_items(List<GameItem> game_items) {
                this.game_items = checkForNulls(game_items);
                return this;
            }

            @Override
            public UserGameItems build() {
                return new UserGameItems(this);
            }
        }
    }

    /**
     * One zone entry. login_ts is UINT32 held in a signed Integer, so values at or above 2^31 read
     * as negative in Java.
     */
    public static final class GameItem extends Message {

        public static final Integer DEFAULT_ZONE_ID = 0;
        public static final ByteString DEFAULT_ZONE_NAME = ByteString.EMPTY;
        public static final Integer DEFAULT_LOGIN_TS = 0;

        @ProtoField(tag = 1, type = Message.Datatype.UINT32)
        public final Integer zone_id;

        /**
         * Bytes, not a String, so any text decoding of the zone name is left to the caller.
         */
        @ProtoField(tag = 2, type = Message.Datatype.BYTES)
        public final ByteString zone_name;

        @ProtoField(tag = 3, type = Message.Datatype.UINT32)
        public final Integer login_ts;

        public GameItem(Integer zone_id, ByteString zone_name, Integer login_ts) {
            this.zone_id = zone_id;
            this.zone_name = zone_name;
            this.login_ts = login_ts;
        }

        private GameItem(Builder builder) {
            this(builder.zone_id, builder.zone_name, builder.login_ts);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof GameItem)) return false;
            GameItem o = (GameItem) obj;
            return equals(zone_id, o.zone_id)
                    && equals(zone_name, o.zone_name)
                    && equals(login_ts, o.login_ts);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Example: zone_id=1, zone_name null and login_ts=0 give (1*37+0)*37+0 = 1369.
                result = zone_id != null ? zone_id.hashCode() : 0;
                result = result * 37 + (zone_name != null ? zone_name.hashCode() : 0);
                result = result * 37 + (login_ts != null ? login_ts.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<GameItem> {

            public Integer zone_id;
            public ByteString zone_name;
            public Integer login_ts;

            public Builder() {
            }

            public Builder(GameItem message) {
                super(message);
                if (message == null) return;
                this.zone_id = message.zone_id;
                this.zone_name = message.zone_name;
                this.login_ts = message.login_ts;
            }

            public Builder zone_id(Integer zone_id) {
                this.zone_id = zone_id;
                return this;
            }

            public Builder zone_name(ByteString zone_name) {
                this.zone_name = zone_name;
                return this;
            }

            public Builder login_ts(Integer login_ts) {
                this.login_ts = login_ts;
                return this;
            }

            @Override
            public GameItem build() {
                return new GameItem(this);
            }
        }
    }

    public static final class Builder extends Message.Builder<BatchGetPlayedZoneListRsp> {

        public Integer result;
        public String error_info;
        public List<UserGameItems> user_game_items;

        public Builder() {
        }

        public Builder(BatchGetPlayedZoneListRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.error_info = message.error_info;
            // copyOf gives the builder its own list. The UserGameItems elements themselves are
            // shared with the source message.
            this.user_game_items = copyOf(message.user_game_items);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_info(String error_info) {
            this.error_info = error_info;
            return this;
        }

        public Builder user_game_items(List<UserGameItems> user_game_items) {
            // checkForNulls guards the list against null elements before it is stored.
            this.user_game_items = checkForNulls(user_game_items);
            return this;
        }

        @Override
        public BatchGetPlayedZoneListRsp build() {
            // Fails while result is null. error_info and the list may stay unset.
            checkRequiredFields();
            return new BatchGetPlayedZoneListRsp(this);
        }
    }
}
