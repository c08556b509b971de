/*
 * Defines the Wire protobuf request naming a switch owner, as a numeric type plus a byte key,
 * along with a repeated list of SwitchPair entries to set. Callers either call the public
 * constructor or fill a Builder and call build, which goes through the private constructor to the
 * public one, so switch_pair_list always passes through immutableCopyOf. Instances behave as
 * values: equals and hashCode cover all three fields, and the hash is cached in the inherited
 * hashCode field after first use.
 */
package com.tencent.protocol.switchsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * Sets switches of the owner switch_key.
 */
public final class SetSwitchReq extends Message {

    /**
     * Neither constructor nor build reads these defaults, so a field left unset stays null instead
     * of taking these values.
     */
    public static final Integer DEFAULT_SWITCH_TYPE = 0;
    public static final ByteString DEFAULT_SWITCH_KEY = ByteString.EMPTY;
    public static final List<SwitchPair> DEFAULT_SWITCH_PAIR_LIST = Collections.emptyList();

    /**
     * This is a plain uint32 rather than an enum field, so a SwitchType is passed as its getValue
     * number, for example 1 for SWITCH_TYPE_MTGP.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer switch_type;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString switch_key;

    @ProtoField(tag = 3, label = Label.REPEATED, messageType = SwitchPair.class)
    public final List<SwitchPair> switch_pair_list;

    public SetSwitchReq(Integer switch_type, ByteString switch_key, List<SwitchPair> switch_pair_list) {
        this.switch_type = switch_type;
        this.switch_key = switch_key;
        this.switch_pair_list = immutableCopyOf(switch_pair_list);
    }

    private SetSwitchReq(Builder builder) {
        this(builder.switch_type, builder.switch_key, builder.switch_pair_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SetSwitchReq)) return false;
        SetSwitchReq o = (SetSwitchReq) obj;
        return equals(switch_type, o.switch_type)
                && equals(switch_key, o.switch_key)
                && equals(switch_pair_list, o.switch_pair_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // 0 marks an empty cache, so a message whose fields hash to 0 is recomputed on every call.
        if (result == 0) {
            result = switch_type != null ? switch_type.hashCode() : 0;
            result = result * 37 + (switch_key != null ? switch_key.hashCode() : 0);
            // A null list adds 1, not 0. With switch_type 1 and the other two fields null, the
            // result is (1*37+0)*37+1 = 1370.
            result = result * 37 + (switch_pair_list != null ? switch_pair_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetSwitchReq> {

        public Integer switch_type;
        public ByteString switch_key;
        public List<SwitchPair> switch_pair_list;

        public Builder() {
        }

        public Builder(SetSwitchReq message) {
            super(message);
            // A null source leaves every field null, the same state the no-arg builder starts in.
            if (message == null) return;
            this.switch_type = message.switch_type;
            this.switch_key = message.switch_key;
            this.switch_pair_list = copyOf(message.switch_pair_list);
        }

        public Builder switch_type(Integer switch_type) {
            this.switch_type = switch_type;
            return this;
        }

        public Builder switch_key(ByteString switch_key) {
            this.switch_key = switch_key;
            return this;
        }

        public Builder switch_pair_list(List<SwitchPair> switch_pair_list) {
            // Unlike the scalar setters, the list setter runs its argument through checkForNulls
            // before storing it.
            this.switch_pair_list = checkForNulls(switch_pair_list);
            return this;
        }

        @Override
        public SetSwitchReq build() {
            return new SetSwitchReq(this);
        }
    }
}
