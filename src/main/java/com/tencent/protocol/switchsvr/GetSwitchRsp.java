/*
 * A reply holding a required result and a list of SwitchPair entries. Builder.build throws while
 * result is null, the list passes through immutableCopyOf, and equality and the cached hash cover
 * both fields.
 */
package com.tencent.protocol.switchsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Reply to GetSwitchReq.
 */
public final class GetSwitchRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final List<SwitchPair> DEFAULT_SWITCH_PAIR_LIST = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    /**
     * List equality falls to SwitchPair's own equals, applied element by element in order.
     */
    @ProtoField(tag = 2, label = Label.REPEATED, messageType = SwitchPair.class)
    public final List<SwitchPair> switch_pair_list;

    public GetSwitchRsp(Integer result, List<SwitchPair> switch_pair_list) {
        this.result = result;
        // The list passes through immutableCopyOf while result is kept as given.
        this.switch_pair_list = immutableCopyOf(switch_pair_list);
    }

    private GetSwitchRsp(Builder builder) {
        this(builder.result, builder.switch_pair_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetSwitchRsp)) return false;
        GetSwitchRsp o = (GetSwitchRsp) obj;
        return equals(result, o.result)
                && equals(switch_pair_list, o.switch_pair_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            // Example: result 0 with a null list gives 0*37+1=1, so the term for a missing list
            // keeps this hash above 0.
            result = result * 37 + (switch_pair_list != null ? switch_pair_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetSwitchRsp> {

        public Integer result;
        public List<SwitchPair> switch_pair_list;

        public Builder() {
        }

        public Builder(GetSwitchRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.switch_pair_list = copyOf(message.switch_pair_list);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder switch_pair_list(List<SwitchPair> switch_pair_list) {
            // checkForNulls throws on a null entry; a null list is accepted.
            this.switch_pair_list = checkForNulls(switch_pair_list);
            return this;
        }

        @Override
        public GetSwitchRsp build() {
            // Throws if result is null, so a reply always carries a result code.
            checkRequiredFields();
            return new GetSwitchRsp(this);
        }
    }
}
