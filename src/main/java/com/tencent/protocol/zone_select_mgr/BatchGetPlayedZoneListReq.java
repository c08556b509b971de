/*
 * Defines a Wire protobuf request holding any number of uin values plus an optional need_num
 * count. It is built directly or through its Builder, whose build() has no required-field check.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BatchGetPlayedZoneListReq extends Message {

    public static final List<Long> DEFAULT_UIN = Collections.emptyList();
    public static final Integer DEFAULT_NEED_NUM = 0;

    /**
     * Repeated and not REQUIRED, so an empty or unset list passes build().
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT64, label = Message.Label.REPEATED)
    public final List<Long> uin;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer need_num;

    public BatchGetPlayedZoneListReq(List<Long> uin, Integer need_num) {
        this.uin = immutableCopyOf(uin);
        this.need_num = need_num;
    }

    private BatchGetPlayedZoneListReq(Builder builder) {
        this(builder.uin, builder.need_num);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof BatchGetPlayedZoneListReq)) return false;
        BatchGetPlayedZoneListReq o = (BatchGetPlayedZoneListReq) obj;
        return equals(uin, o.uin)
                && equals(need_num, o.need_num);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list contributes 1 rather than 0, the same as an empty list, whose
            // List.hashCode is 1. Example: an empty uin list and need_num=2 give 1*37+2 = 39.
            result = uin != null ? uin.hashCode() : 1;
            result = result * 37 + (need_num != null ? need_num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BatchGetPlayedZoneListReq> {

        public List<Long> uin;
        public Integer need_num;

        public Builder() {
        }

        public Builder(BatchGetPlayedZoneListReq message) {
            super(message);
            if (message == null) return;
            // The builder gets its own list via copyOf, so adding to it does not touch the source
            // message's list.
            this.uin = copyOf(message.uin);
            this.need_num = message.need_num;
        }

        public Builder uin(List<Long> uin) {
            // checkForNulls from the Wire base builder guards the list against null elements
            // before it is stored.
            this.uin = checkForNulls(uin);
            return this;
        }

        public Builder need_num(Integer need_num) {
            this.need_num = need_num;
            return this;
        }

        @Override
        public BatchGetPlayedZoneListReq build() {
            return new BatchGetPlayedZoneListReq(this);
        }
    }
}
