/*
 * Holds the single required result code of a hello reply. Builder.build refuses to produce one
 * while result is null, and equality and the cached hash depend on result alone.
 */
package com.tencent.protocol.serviceproxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Reply to HelloReq; result 0 means the channel is alive.
 */
public final class HelloRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;

    /**
     * The REQUIRED label drives the null check in build.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    public HelloRsp(Integer result) {
        this.result = result;
    }

    private HelloRsp(Builder builder) {
        this(builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HelloRsp)) return false;
        HelloRsp o = (HelloRsp) obj;
        return equals(result, o.result);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // An Integer hashes to its own value, so result 0 yields hash 0, which the cache
            // treats as not yet computed and recomputes on each call.
            result = this.result != null ? this.result.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HelloRsp> {

        public Integer result;

        public Builder() {
        }

        public Builder(HelloRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        @Override
        public HelloRsp build() {
            // Throws when result is null, so no reply can be built without a result code.
            checkRequiredFields();
            return new HelloRsp(this);
        }
    }
}
