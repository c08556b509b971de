/*
 * Wire protobuf request message with two required context messages, a required HonorTimeReason
 * enum and an optional uint32 start. Builder collects the values and build() enforces that all
 * three required fields are set, while equals and hashCode compare all four fields.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GetHonorTimeListReq extends Message {

    /**
     * build() never falls back to DEFAULT_REASON, because a null reason makes it fail; the
     * constant is the value for an absent field.
     */
    public static final HonorTimeReason DEFAULT_REASON = HonorTimeReason.HONOR_TIME_REASON_MANUAL;
    public static final Integer DEFAULT_START = 0;

    @ProtoField(tag = 1, label = REQUIRED)
    public final GameContext game_context;

    @ProtoField(tag = 2, label = REQUIRED)
    public final UserContext user_context;

    /**
     * Encoded as the enum constant's numeric value; because this field is required, build() needs
     * game_context, user_context and reason all set.
     */
    @ProtoField(tag = 3, type = ENUM, label = REQUIRED)
    public final HonorTimeReason reason;

    @ProtoField(tag = 4, type = UINT32)
    public final Integer start;

    /**
     * Direct construction skips the required checks, so reason may be null here.
     */
    public GetHonorTimeListReq(GameContext game_context, UserContext user_context, HonorTimeReason reason, Integer start) {
        this.game_context = game_context;
        this.user_context = user_context;
        this.reason = reason;
        this.start = start;
    }

    private GetHonorTimeListReq(Builder builder) {
        this(builder.game_context, builder.user_context, builder.reason, builder.start);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetHonorTimeListReq)) return false;
        GetHonorTimeListReq o = (GetHonorTimeListReq) obj;
        return equals(game_context, o.game_context)
                && equals(user_context, o.user_context)
                && equals(reason, o.reason)
                && equals(start, o.start);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 0x0;
            result = result * 37 + (game_context != null ? game_context.hashCode() : 0);
            result = result * 37 + (user_context != null ? user_context.hashCode() : 0);
            // Enum hashCode is identity-based and can change between JVM runs, so this hash is
            // stable only within one process.
            result = result * 37 + (reason != null ? reason.hashCode() : 0);
            result = result * 37 + (start != null ? start.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetHonorTimeListReq> {

        public GameContext game_context;
        public UserContext user_context;
        public HonorTimeReason reason;
        public Integer start;

        public Builder() {
        }

        public Builder(GetHonorTimeListReq message) {
            super(message);
            // A null message leaves all four fields null.
            if (message == null) return;
            this.game_context = message.game_context;
            this.user_context = message.user_context;
            this.reason = message.reason;
            this.start = message.start;
        }

        public Builder game_context(GameContext game_context) {
            this.game_context = game_context;
            return this;
        }

        public Builder user_context(UserContext user_context) {
            this.user_context = user_context;
            return this;
        }

        public Builder reason(HonorTimeReason reason) {
            this.reason = reason;
            return this;
        }

        public Builder start(Integer start) {
            this.start = start;
            return this;
        }

        @Override
        public GetHonorTimeListReq build() {
            // Throws if any of the three required fields is null; only start may be left unset.
            checkRequiredFields();
            return new GetHonorTimeListReq(this);
        }
    }
}
