/*
 * Names the game, area and role a request refers to, as an immutable protobuf message in which all
 * three fields are optional. Values are set through the constructor or through Builder. Equality
 * covers every field, and the hash is computed once and then kept in the cached field inherited
 * from Message.
 */
package com.tencent.protocol.mtgp_common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * 游戏上下文: game, area and role a request is about.
 */
public final class GameContext extends Message {

    /**
     * The constructor never applies these defaults; an unset field stays null.
     */
    public static final Integer DEFAULT_GAME_ID = 0;
    public static final Integer DEFAULT_AREA_ID = 0;
    public static final ByteString DEFAULT_ROLE = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer game_id;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer area_id;

    /**
     * role is raw bytes rather than a String, so whoever fills or reads it chooses the text
     * encoding.
     */
    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString role;

    public GameContext(Integer game_id, Integer area_id, ByteString role) {
        this.game_id = game_id;
        this.area_id = area_id;
        this.role = role;
    }

    private GameContext(Builder builder) {
        // Shares the constructor's assignment path; setBuilder carries the builder's unknown
        // fields.
        this(builder.game_id, builder.area_id, builder.role);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GameContext)) return false;
        GameContext o = (GameContext) obj;
        return equals(game_id, o.game_id)
                && equals(area_id, o.area_id)
                && equals(role, o.role);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: game_id 3, area_id 4 and role null give 3, then 3*37+4=115, then
            // 115*37+0=4255.
            result = game_id != null ? game_id.hashCode() : 0;
            result = result * 37 + (area_id != null ? area_id.hashCode() : 0);
            result = result * 37 + (role != null ? role.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GameContext> {

        public Integer game_id;
        public Integer area_id;
        public ByteString role;

        public Builder() {
        }

        public Builder(GameContext message) {
            super(message);
            // A null source leaves the builder empty.
            if (message == null) return;
            this.game_id = message.game_id;
            this.area_id = message.area_id;
            this.role = message.role;
        }

        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder area_id(Integer area_id) {
            this.area_id = area_id;
            return this;
        }

        public Builder role(ByteString role) {
            this.role = role;
            return this;
        }

        @Override
        public GameContext build() {
            // There is no required field, so build accepts any combination of nulls.
            return new GameContext(this);
        }
    }
}
