/*
 * Defines the Wire protobuf message for one timestamped snapshot: a uint32 snap_time and a url
 * string. It has a Builder whose build goes through the public constructor, and equals and
 * hashCode compare field values.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * One honor time snapshot: when it was taken (seconds) and its picture url.
 */
public final class HonorTimeItem extends Message {

    public static final Integer DEFAULT_SNAP_TIME = 0;
    public static final String DEFAULT_URL = "";

    /**
     * As a uint32 held in an Integer, a time beyond 2147483647 comes out negative; snap_time &
     * 0xFFFFFFFFL reads it as unsigned in a long.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer snap_time;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String url;

    public HonorTimeItem(Integer snap_time, String url) {
        this.snap_time = snap_time;
        this.url = url;
    }

    private HonorTimeItem(Builder builder) {
        this(builder.snap_time, builder.url);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HonorTimeItem)) return false;
        HonorTimeItem o = (HonorTimeItem) obj;
        return equals(snap_time, o.snap_time)
                && equals(url, o.url);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = snap_time != null ? snap_time.hashCode() : 0;
            // snap_time 100 with url null hashes to 100*37+0 = 3700.
            result = result * 37 + (url != null ? url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HonorTimeItem> {

        public Integer snap_time;
        public String url;

        public Builder() {
        }

        public Builder(HonorTimeItem message) {
            super(message);
            // A null message leaves both fields null.
            if (message == null) return;
            this.snap_time = message.snap_time;
            this.url = message.url;
        }

        public Builder snap_time(Integer snap_time) {
            this.snap_time = snap_time;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        @Override
        public HonorTimeItem build() {
            // There is no required field, so build accepts an empty builder and yields a message
            // with both fields null.
            return new HonorTimeItem(this);
        }
    }
}
