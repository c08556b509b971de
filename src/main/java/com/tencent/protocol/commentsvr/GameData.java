/*
 * Describes a game account as three optional numbers, a 64-bit uin and 32-bit area_id and game_id,
 * and is embedded as field 7 of FavourCommentReq. No field is required, so build never fails for
 * missing values and an empty builder yields a message with all three fields null.
 */
package com.tencent.protocol.commentsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Game account of the user who writes or favours a comment.
 */
public final class GameData extends Message {

    public static final Long DEFAULT_UIN = 0L;
    public static final Integer DEFAULT_AREA_ID = 0;
    public static final Integer DEFAULT_GAME_ID = 0;

    /**
     * Declared uint64 but held in a signed Long, so values at or above 2^63 show up negative in
     * Java.
     */
    @ProtoField(tag = 1, type = Datatype.UINT64)
    public final Long uin;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer area_id;

    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer game_id;

    public GameData(Long uin, Integer area_id, Integer game_id) {
        this.uin = uin;
        this.area_id = area_id;
        this.game_id = game_id;
    }

    private GameData(Builder builder) {
        this(builder.uin, builder.area_id, builder.game_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GameData)) return false;
        GameData o = (GameData) obj;
        return equals(uin, o.uin)
                && equals(area_id, o.area_id)
                && equals(game_id, o.game_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Fields are folded in declaration order with multiplier 37: uin 1, area_id 2 and
            // game_id 3 give (1*37+2)*37+3 = 1446.
            result = uin != null ? uin.hashCode() : 0;
            result = result * 37 + (area_id != null ? area_id.hashCode() : 0);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GameData> {

        public Long uin;
        public Integer area_id;
        public Integer game_id;

        public Builder() {
        }

        public Builder(GameData message) {
            super(message);
            // A null source leaves every field null, the same as the no-argument constructor.
            if (message == null) return;
            this.uin = message.uin;
            this.area_id = message.area_id;
            this.game_id = message.game_id;
        }

        public Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        public Builder area_id(Integer area_id) {
            this.area_id = area_id;
            return this;
        }

        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        @Override
        public GameData build() {
            return new GameData(this);
        }
    }
}
