/*
 * Holds a reply with a signed result code, optional error text, a 64-bit user number and a list of
 * zone entries, mapped to protobuf tags and wire types through Wire annotations. A message is made
 * either with the public constructor or through the nested Builder, whose build() runs the
 * required-field check and then the private constructor, which also records the builder. The
 * nested GameItem type describes one zone entry and follows the same builder pattern. Every field
 * is final, so to change a message you copy it into a new Builder, edit it and build again.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetAllZoneListRsp extends Message {

    /**
     * Defaults that match each field's protobuf default: zero, empty text and an empty list.
     */
    public static final List<GameItem> DEFAULT_TGP_GAME_LIST = Collections.emptyList();
    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERROR_INFO = "";
    public static final Long DEFAULT_UIN = 0L;
    /**
     * SINT32 uses zigzag encoding, so negative result codes stay short on the wire; REQUIRED means
     * build() expects this field to be set.
     */
    @ProtoField(tag = 1, type = Datatype.SINT32, label = Label.REQUIRED)
    public final Integer result;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_info;
    /**
     * UINT64 is held in a signed Long, so values above Long.MAX_VALUE read back as negative
     * numbers in Java.
     */
    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long uin;
    @ProtoField(tag = 4, label = Label.REPEATED, messageType = GameItem.class)
    public final List<GameItem> tgp_game_list;

    public GetAllZoneListRsp(Integer result, String error_info, Long uin, List<GameItem> tgp_game_list) {
        this.result = result;
        this.error_info = error_info;
        this.uin = uin;
        // Only the list is wrapped with immutableCopyOf; the scalar fields are immutable boxed
        // values and are stored as given.
        this.tgp_game_list = immutableCopyOf(tgp_game_list);
    }

    private GetAllZoneListRsp(GetAllZoneListRsp.Builder builder) {
        this(builder.result, builder.error_info, builder.uin, builder.tgp_game_list);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetAllZoneListRsp)) {
            return false;
        }

        GetAllZoneListRsp o = (GetAllZoneListRsp)obj;
        // The class is final, so the instanceof test above amounts to an exact type check before
        // all four fields are compared.
        return equals(result, o.result) &&
        equals(error_info, o.error_info) &&
        equals(uin, o.uin) &&
        equals(tgp_game_list, o.tgp_game_list);
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose fields hash to 0 is recomputed on every call. Example: result 0 with every
        // other field null gives 0, 0, 0, then 0*37+1 = 1, and 1 is cached.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (this.error_info != null ? this.error_info.hashCode() : 0);
            result = result * 37 + (this.uin != null ? this.uin.hashCode() : 0);
            // A null list adds 1 rather than 0, unlike the scalar fields.
            result = result * 37 + (this.tgp_game_list != null ? this.tgp_game_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable counterpart with the same four fields as public values; set them directly or through
     * the chained setters, then call build().
     */
    public static final class Builder extends Message.Builder<GetAllZoneListRsp> {
        public Integer result;
        public String error_info;
        public Long uin;
        public List<GetAllZoneListRsp.GameItem> tgp_game_list;

        public Builder() {
        }

        /**
         * A null message returns early and leaves every field null; otherwise the scalars are
         * shared and the list goes through copyOf.
         */
        public Builder(GetAllZoneListRsp message) {
            super(message);
            if (message == null) {
                return;
            }

            this.result = message.result;
            this.error_info = message.error_info;
            this.uin = message.uin;
            this.tgp_game_list = copyOf(message.tgp_game_list);
        }

        public GetAllZoneListRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public GetAllZoneListRsp.Builder error_info(String error_info) {
            this.error_info = error_info;
            return this;
        }

        public GetAllZoneListRsp.Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        public GetAllZoneListRsp.Builder tgp_game_list(List<GetAllZoneListRsp.GameItem> tgp_game_list) {
            // The list is stored after checkForNulls and becomes the message's immutable list only
            // when build() runs the constructor.
            this.tgp_game_list = checkForNulls(tgp_game_list);
            return this;
        }

        public GetAllZoneListRsp build() {
            // result is the only REQUIRED field here, so error_info, uin and the list may stay
            // unset.
            checkRequiredFields();
            return new GetAllZoneListRsp(this);
        }
    }

    /**
     * One zone entry: a numeric id plus a name and a picture kept as raw bytes, which are not
     * decoded here.
     */
    public static final class GameItem extends Message {

        public static final Integer DEFAULT_ZONE_ID = 0;
        public static final ByteString DEFAULT_ZONE_NAME = ByteString.EMPTY;
        public static final ByteString DEFAULT_ZONE_PIC = ByteString.EMPTY;
        /**
         * UINT32 is held in an Integer, so ids above Integer.MAX_VALUE read back as negative.
         */
        @ProtoField(tag = 1, type = Datatype.UINT32)
        public final Integer zone_id;
        @ProtoField(tag = 2, type = Datatype.BYTES)
        public final ByteString zone_name;
        @ProtoField(tag = 3, type = Datatype.BYTES)
        public final ByteString zone_pic;

        public GameItem(Integer zone_id, ByteString zone_name, ByteString zone_pic) {
            this.zone_id = zone_id;
            this.zone_name = zone_name;
            this.zone_pic = zone_pic;
        }

        private GameItem(GetAllZoneListRsp.GameItem.Builder builder) {
            this(builder.zone_id, builder.zone_name, builder.zone_pic);
            setBuilder(builder);
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetAllZoneListRsp.GameItem)) {
                return false;
            }

            GetAllZoneListRsp.GameItem o = (GetAllZoneListRsp.GameItem)obj;
            return equals(zone_id, o.zone_id) &&
            equals(zone_name, o.zone_name) &&
            equals(zone_pic, o.zone_pic);
        }

        public int hashCode() {
            // Uses the same caching as the outer hashCode, but an entry with all three fields null
            // hashes to 0, which is never cached, so it is rehashed on each call.
            int result = hashCode;
            if (result == 0) {
                result = zone_id != null ? zone_id.hashCode() : 0;
                result = result * 37 + (zone_name != null ? zone_name.hashCode() : 0);
                result = result * 37 + (zone_pic != null ? zone_pic.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<GetAllZoneListRsp.GameItem> {
            public Integer zone_id;
            public ByteString zone_name;
            public ByteString zone_pic;

            public Builder() {
            }

            public Builder(GetAllZoneListRsp.GameItem message) {
                super(message);
                if (message == null) {
                    return;
                }

                this.zone_id = message.zone_id;
                this.zone_name = message.zone_name;
                this.zone_pic = message.zone_pic;
            }

            public GetAllZoneListRsp.GameItem.Builder zone_id(Integer zone_id) {
                this.zone_id = zone_id;
                return this;
            }

            public GetAllZoneListRsp.GameItem.Builder zone_name(ByteString zone_name) {
                this.zone_name = zone_name;
                return this;
            }

            public GetAllZoneListRsp.GameItem.Builder zone_pic(ByteString zone_pic) {
                this.zone_pic = zone_pic;
                return this;
            }

            /**
             * There is no checkRequiredFields call because GameItem has no REQUIRED field; build()
             * with nothing set gives an entry whose three fields are all null.
             */
            public GetAllZoneListRsp.GameItem build() {
                return new GetAllZoneListRsp.GameItem(this);
            }
        }
    }

}
