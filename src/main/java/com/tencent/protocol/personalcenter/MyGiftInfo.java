/*
 * MyGiftInfo is an immutable Wire protobuf message that describes one gift the user owns. It holds
 * the gift ID, game ID, gift type, gift name, redemption code, exchange deadline, logo URL and
 * redemption URL under tags 1 to 8. It is created through the eight-argument constructor or
 * through Builder.build(). Equality compares all eight fields, and the hash folds them together in
 * tag order and caches the result.
 */
package com.tencent.protocol.personalcenter;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MyGiftInfo extends Message {

    /**
     * Neither constructor applies these defaults, so any field that was not set stays null rather
     * than taking 0 or "".
     */
    public static final Integer DEFAULT_GIFTID = 0;
    public static final Integer DEFAULT_GAMEID = 0;
    public static final Integer DEFAULT_GIFT_TYPE = 0;
    public static final String DEFAULT_GIFT_NAME = "";
    public static final String DEFAULT_CDKEY = "";
    /**
     * end_time is a uint32 held in Java Integer, so a wire value above 2147483647 reads back as a
     * negative number.
     */
    public static final Integer DEFAULT_END_TIME = 0;
    public static final String DEFAULT_GIFT_LOGO = "";
    public static final String DEFAULT_CHANGE_URL = "";

    //礼品ID
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer giftid;

    //游戏ID
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer gameid;

    //礼品类型
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer gift_type;

    //礼品名称
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String gift_name;

    //兑换码
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String cdkey;

    //兑换截止时间
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer end_time;

    //礼品logo url
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String gift_logo;

    //兑奖url
    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String change_url;

    /**
     * The parameters follow tag order; because several neighbouring parameters share a type, such
     * as giftid, gameid and gift_type, swapping them would still compile without error.
     */
    public MyGiftInfo(Integer giftid, Integer gameid, Integer gift_type, String gift_name, String cdkey, Integer end_time, String gift_logo, String change_url) {
        this.giftid = giftid;
        this.gameid = gameid;
        this.gift_type = gift_type;
        this.gift_name = gift_name;
        this.cdkey = cdkey;
        this.end_time = end_time;
        this.gift_logo = gift_logo;
        this.change_url = change_url;
    }

    private MyGiftInfo(Builder builder) {
        // Each builder field is passed in the same position as the public constructor's parameter
        // list, so adding a field means changing both places.
        this(builder.giftid, builder.gameid, builder.gift_type, builder.gift_name, builder.cdkey, builder.end_time, builder.gift_logo, builder.change_url);
        // Passes the builder to the Wire base class so that anything the builder kept, such as
        // unknown fields, carries over to the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MyGiftInfo))
            return false;
        MyGiftInfo o = (MyGiftInfo) obj;
        // The comparison stops at the first field that differs, and nulls on both sides count as
        // equal.
        return equals(giftid, o.giftid)
                && equals(gameid, o.gameid)
                && equals(gift_type, o.gift_type)
                && equals(gift_name, o.gift_name)
                && equals(cdkey, o.cdkey)
                && equals(end_time, o.end_time)
                && equals(gift_logo, o.gift_logo)
                && equals(change_url, o.change_url);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet, so a message whose real
        // hash is 0 is rehashed on every call.
        int result = hashCode;
        if (result == 0) {
            // Example: giftid 1 and gameid 2, with every other field null, give 1, then 39, and
            // each later null multiplies by 37 and adds 0, ending at 39 * 37^6.
            result = giftid != null ? giftid.hashCode() : 0;
            result = result * 37 + (gameid != null ? gameid.hashCode() : 0);
            result = result * 37 + (gift_type != null ? gift_type.hashCode() : 0);
            result = result * 37 + (gift_name != null ? gift_name.hashCode() : 0);
            result = result * 37 + (cdkey != null ? cdkey.hashCode() : 0);
            result = result * 37 + (end_time != null ? end_time.hashCode() : 0);
            result = result * 37 + (gift_logo != null ? gift_logo.hashCode() : 0);
            result = result * 37 + (change_url != null ? change_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MyGiftInfo> {

        public Integer giftid;
        public Integer gameid;
        public Integer gift_type;
        public String gift_name;
        public String cdkey;
        public Integer end_time;
        public String gift_logo;
        public String change_url;

        public Builder() {
            super();
        }

        /**
         * A null source message leaves all eight fields null; otherwise the builder starts from
         * the message's current field references.
         */
        public Builder(MyGiftInfo message) {
            super(message);
            if (message == null)
                return;
            this.giftid = message.giftid;
            this.gameid = message.gameid;
            this.gift_type = message.gift_type;
            this.gift_name = message.gift_name;
            this.cdkey = message.cdkey;
            this.end_time = message.end_time;
            this.gift_logo = message.gift_logo;
            this.change_url = message.change_url;
        }

        public Builder giftid(Integer giftid) {
            this.giftid = giftid;
            return this;
        }

        public Builder gameid(Integer gameid) {
            this.gameid = gameid;
            return this;
        }

        public Builder gift_type(Integer gift_type) {
            this.gift_type = gift_type;
            return this;
        }

        public Builder gift_name(String gift_name) {
            this.gift_name = gift_name;
            return this;
        }

        public Builder cdkey(String cdkey) {
            this.cdkey = cdkey;
            return this;
        }

        public Builder end_time(Integer end_time) {
            this.end_time = end_time;
            return this;
        }

        public Builder gift_logo(String gift_logo) {
            this.gift_logo = gift_logo;
            return this;
        }

        public Builder change_url(String change_url) {
            this.change_url = change_url;
            return this;
        }

        @Override
        public MyGiftInfo build() {
            // build() does not check any field, so a message can be built with some or all fields
            // null.
            return new MyGiftInfo(this);
        }
    }

}
