/*
 * Carries a signed result code, optional error text, the user number, a RoleKey and a GameRoleInfo
 * through the Wire protobuf runtime. A message is made directly or through the nested Builder,
 * whose build() checks that result, the one REQUIRED field, is set before the private constructor
 * takes all five fields and records the builder. Nested messages are held by reference, so
 * equality and hashing depend on the equals and hashCode of RoleKey and GameRoleInfo.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetGameRoleInfoRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERROR_INFO = "";
    public static final Long DEFAULT_UIN = 0L;
    /**
     * SINT32 zigzag encoding keeps negative result codes short on the wire; REQUIRED ties this
     * field to the check in build().
     */
    @ProtoField(tag = 1, type = Datatype.SINT32, label = Label.REQUIRED)
    public final Integer result;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_info;
    /**
     * Optional here, unlike in GetGameRoleInfoReq; UINT64 values above Long.MAX_VALUE read back as
     * negative.
     */
    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long uin;
    /**
     * Tags 4 and 5 carry nested messages, whose type comes from the field's class rather than from
     * a Datatype.
     */
    @ProtoField(tag = 4)
    public final RoleKey role_key;
    @ProtoField(tag = 5)
    public final GameRoleInfo game_role_info;

    public GetGameRoleInfoRsp(Integer result, String error_info, Long uin, RoleKey role_key, GameRoleInfo game_role_info) {
        this.result = result;
        this.error_info = error_info;
        this.uin = uin;
        this.role_key = role_key;
        this.game_role_info = game_role_info;
    }

    private GetGameRoleInfoRsp(GetGameRoleInfoRsp.Builder builder) {
        this(builder.result, builder.error_info, builder.uin, builder.role_key, builder.game_role_info);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetGameRoleInfoRsp)) {
            return false;
        }

        GetGameRoleInfoRsp o = (GetGameRoleInfoRsp)obj;
        // Compares all five fields and relies on RoleKey and GameRoleInfo for the two nested ones.
        return equals(result, o.result) &&
        equals(error_info, o.error_info) &&
        equals(uin, o.uin) &&
        equals(role_key, o.role_key) &&
        equals(game_role_info, o.game_role_info);
    }

    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not computed. Example: result 1
        // with everything else null gives 1, 37, 1369, 50653, 1874161. A result of 0 with
        // everything else null stays 0 and is never cached.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (this.error_info != null ? this.error_info.hashCode() : 0);
            result = result * 37 + (this.uin != null ? this.uin.hashCode() : 0);
            result = result * 37 + (this.role_key != null ? this.role_key.hashCode() : 0);
            result = result * 37 + (this.game_role_info != null ? this.game_role_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
	
    public static final class Builder extends Message.Builder<GetGameRoleInfoRsp> {


        public Integer result;
        public String error_info;
        public Long uin;
        public RoleKey role_key;
        public GameRoleInfo game_role_info;

        public Builder() {
        }

        /**
         * A null message returns early with every field null; otherwise the nested messages are
         * shared, not copied.
         */
        public Builder(GetGameRoleInfoRsp message) {
            super(message);
            if (message == null) {
                return;
            }

            this.result = message.result;
            this.error_info = message.error_info;
            this.uin = message.uin;
            this.role_key = message.role_key;
            this.game_role_info = message.game_role_info;
        }

        public GetGameRoleInfoRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public GetGameRoleInfoRsp.Builder error_info(String error_info) {
            this.error_info = error_info;
            return this;
        }

        public GetGameRoleInfoRsp.Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        public GetGameRoleInfoRsp.Builder role_key(RoleKey role_key) {
            this.role_key = role_key;
            return this;
        }

        public GetGameRoleInfoRsp.Builder game_role_info(GameRoleInfo game_role_info) {
            this.game_role_info = game_role_info;
            return this;
        }

        public GetGameRoleInfoRsp build() {
            // Only result is REQUIRED, so a reply holding just a result code still builds.
            checkRequiredFields();
            return new GetGameRoleInfoRsp(this);
        }
    }
}
