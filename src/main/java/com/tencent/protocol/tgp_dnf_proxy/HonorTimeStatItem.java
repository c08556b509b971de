/*
 * Holds one wire message that pairs a HonorTimeReason with a count. The Builder collects the two
 * fields, and build() passes them to the private constructor. That constructor fills the public
 * final fields and then hands the builder to the Message base through setBuilder. equals and
 * hashCode work over the same two fields.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Number of honor time snapshots taken for one reason.
 */
public final class HonorTimeStatItem extends Message {

    /**
     * These defaults stand for unset fields: reason falls back to the enum constant numbered 0,
     * and num to 0.
     */
    public static final HonorTimeReason DEFAULT_REASON = HonorTimeReason.HONOR_TIME_REASON_MANUAL;
    public static final Integer DEFAULT_NUM = 0;

    /**
     * The reason goes on the wire under tag 1 as the number its getValue() returns.
     */
    @ProtoField(tag = 1, type = Datatype.ENUM)
    public final HonorTimeReason reason;

    /**
     * This is a UINT32 held in a Java Integer, so a count above Integer.MAX_VALUE reads as
     * negative.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer num;

    public HonorTimeStatItem(HonorTimeReason reason, Integer num) {
        this.reason = reason;
        this.num = num;
    }

    private HonorTimeStatItem(Builder builder) {
        this(builder.reason, builder.num);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HonorTimeStatItem)) return false;
        HonorTimeStatItem o = (HonorTimeStatItem) obj;
        return equals(reason, o.reason)
                && equals(num, o.num);
    }

    @Override
    public int hashCode() {
        // hashCode is the field cached in Message, and 0 means not yet computed, so a hash that
        // works out to 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = reason != null ? reason.hashCode() : 0;
            result = result * 37 + (num != null ? num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HonorTimeStatItem> {

        public HonorTimeReason reason;
        public Integer num;

        public Builder() {
        }

        public Builder(HonorTimeStatItem message) {
            super(message);
            if (message == null) return;
            this.reason = message.reason;
            this.num = message.num;
        }

        public Builder reason(HonorTimeReason reason) {
            this.reason = reason;
            return this;
        }

        public Builder num(Integer num) {
            this.num = num;
            return this;
        }

        @Override
        public HonorTimeStatItem build() {
            return new HonorTimeStatItem(this);
        }
    }
}
