/*
 * GetGiftListReq is an immutable Wire protobuf request for the gift list. It holds the user's QQ
 * number, the login uuid, a game ID and a list offset under tags 1 to 4. Instances come from the
 * constructor or from Builder.build(), and the Builder's chained setters can change each field
 * before the message is built. Equality and the cached hash cover all four fields in tag order.
 */
package com.tencent.protocol.personalcenter;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetGiftListReq extends Message {

    /**
     * Neither constructor applies these defaults, so any field that was left unset, including
     * offset, stays null.
     */
    public static final Long DEFAULT_UIN = 0L;
    public static final String DEFAULT_UUID = "";
    public static final Integer DEFAULT_GAMEID = 0;
    public static final Integer DEFAULT_OFFSET = 0;

    //用户QQ号码
    @ProtoField(tag = 1, type = Datatype.UINT64)
    public final Long uin;

    //qq登录的uuid
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String uuid;

    //游戏ID
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer gameid;

    //偏移量
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer offset;

    public GetGiftListReq(Long uin, String uuid, Integer gameid, Integer offset) {
        this.uin = uin;
        this.uuid = uuid;
        this.gameid = gameid;
        this.offset = offset;
    }

    /**
     * Passes the builder to the Wire base class so that anything the builder kept, such as unknown
     * fields, carries over to the message.
     */
    private GetGiftListReq(Builder builder) {
        this(builder.uin, builder.uuid, builder.gameid, builder.offset);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        // GetMyGiftReq has the same four fields, yet this check makes it unequal to a
        // GetGiftListReq.
        if (!(obj instanceof GetGiftListReq))
            return false;
        GetGiftListReq o = (GetGiftListReq) obj;
        return equals(uin, o.uin)
                && equals(uuid, o.uuid)
                && equals(gameid, o.gameid)
                && equals(offset, o.offset);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: uin 1L, a null uuid, gameid 2 and offset 0 give 1, then 37, then 1371, then
            // 1371 * 37 + 0 = 50727.
            result = uin != null ? uin.hashCode() : 0;
            result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
            result = result * 37 + (gameid != null ? gameid.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            // The hash is stored in the field inherited from the Wire base class; a stored 0 means
            // it has not been computed, so a real hash of 0 is recomputed on every call.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGiftListReq> {

        public Long uin;
        public String uuid;
        public Integer gameid;
        public Integer offset;

        public Builder() {
            super();
        }

        /**
         * A null source message leaves every field null, the same as the no-argument constructor.
         */
        public Builder(GetGiftListReq message) {
            super(message);
            if (message == null)
                return;
            this.uin = message.uin;
            this.uuid = message.uuid;
            this.gameid = message.gameid;
            this.offset = message.offset;
        }

        public Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder gameid(Integer gameid) {
            this.gameid = gameid;
            return this;
        }

        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        @Override
        public GetGiftListReq build() {
            return new GetGiftListReq(this);
        }
    }

}
