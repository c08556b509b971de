/*
 * A request naming one owner key, a numeric switch_type and a list of switch names to read, as an
 * immutable protobuf message. The name list passes through immutableCopyOf, and the builder's list
 * setter rejects lists that contain a null. build makes no required-field check. Equality covers
 * all three fields, and the hash is cached in the field inherited from Message.
 */
package com.tencent.protocol.switchsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * Reads the named switches of the owner switch_key.
 */
public final class GetSwitchReq extends Message {

    public static final Integer DEFAULT_SWITCH_TYPE = 0;
    public static final ByteString DEFAULT_SWITCH_KEY = ByteString.EMPTY;
    public static final List<ByteString> DEFAULT_SWITCH_NAME_LIST = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer switch_type;

    /**
     * switch_key is raw bytes; two keys are equal only when their bytes match exactly.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString switch_key;

    /**
     * Order is kept, and since List.equals is order-sensitive, the same names in another order
     * make an unequal request.
     */
    @ProtoField(tag = 3, type = Datatype.BYTES, label = Label.REPEATED)
    public final List<ByteString> switch_name_list;

    public GetSwitchReq(Integer switch_type, ByteString switch_key, List<ByteString> switch_name_list) {
        this.switch_type = switch_type;
        this.switch_key = switch_key;
        // Only the list is passed through immutableCopyOf; the scalar fields are stored as given.
        this.switch_name_list = immutableCopyOf(switch_name_list);
    }

    private GetSwitchReq(Builder builder) {
        this(builder.switch_type, builder.switch_key, builder.switch_name_list);
        // Reuses the public constructor and then takes over the builder's unknown fields.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetSwitchReq)) return false;
        GetSwitchReq o = (GetSwitchReq) obj;
        return equals(switch_type, o.switch_type)
                && equals(switch_key, o.switch_key)
                && equals(switch_name_list, o.switch_name_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = switch_type != null ? switch_type.hashCode() : 0;
            result = result * 37 + (switch_key != null ? switch_key.hashCode() : 0);
            // A null list adds 1. Example: switch_type 1, switch_key null and a null list give 1,
            // then 1*37+0=37, then 37*37+1=1370.
            result = result * 37 + (switch_name_list != null ? switch_name_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetSwitchReq> {

        public Integer switch_type;
        public ByteString switch_key;
        public List<ByteString> switch_name_list;

        public Builder() {
        }

        public Builder(GetSwitchReq message) {
            super(message);
            if (message == null) return;
            this.switch_type = message.switch_type;
            this.switch_key = message.switch_key;
            // The builder starts from the message's name list.
            this.switch_name_list = copyOf(message.switch_name_list);
        }

        public Builder switch_type(Integer switch_type) {
            this.switch_type = switch_type;
            return this;
        }

        public Builder switch_key(ByteString switch_key) {
            this.switch_key = switch_key;
            return this;
        }

        public Builder switch_name_list(List<ByteString> switch_name_list) {
            // checkForNulls throws on a null name but allows a null list.
            this.switch_name_list = checkForNulls(switch_name_list);
            return this;
        }

        @Override
        public GetSwitchReq build() {
            // There is no required field, so this always builds.
            return new GetSwitchReq(this);
        }
    }
}
