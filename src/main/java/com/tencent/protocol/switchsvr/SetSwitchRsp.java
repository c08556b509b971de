/*
 * Defines the Wire protobuf reply holding one required uint32 result code. Builder.build enforces
 * the required field, while the public constructor accepts any value, null included.
 */
package com.tencent.protocol.switchsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Reply to SetSwitchReq.
 */
public final class SetSwitchRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;

    /**
     * This field is REQUIRED on the wire, yet only Builder.build checks that it is set; the public
     * constructor does not.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    public SetSwitchRsp(Integer result) {
        this.result = result;
    }

    private SetSwitchRsp(Builder builder) {
        this(builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SetSwitchRsp)) return false;
        SetSwitchRsp o = (SetSwitchRsp) obj;
        return equals(result, o.result);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The local variable result shadows the field, so this.result is needed to read the
            // message's own value.
            result = this.result != null ? this.result.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetSwitchRsp> {

        public Integer result;

        public Builder() {
        }

        public Builder(SetSwitchRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        @Override
        public SetSwitchRsp build() {
            // This runs before construction, so a builder with no result fails here instead of
            // producing a message that lacks its required field.
            checkRequiredFields();
            return new SetSwitchRsp(this);
        }
    }
}
