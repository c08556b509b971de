/*
 * ChangeGiftRsp is an immutable Wire protobuf message that answers a gift exchange: it holds a
 * result code, a redemption code, a URL for the exchange and the remaining balance under tags 1 to
 * 4. Instances come from the four-argument constructor or from Builder.build(). Equality compares
 * all four fields, and the hash combines them in tag order before caching it.
 */
package com.tencent.protocol.personalcenter;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeGiftRsp extends Message {

    /**
     * Neither constructor applies these defaults, so any field that was not set stays null.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_CDKEY = "";
    public static final String DEFAULT_CHANGE_URL = "";
    public static final Integer DEFAULT_COUPON = 0;

    //兑换结果
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer result;

    //兑换码
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String cdkey;

    //兑换url
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String change_url;

    //兑换后余额
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer coupon;

    public ChangeGiftRsp(Integer result, String cdkey, String change_url, Integer coupon) {
        this.result = result;
        this.cdkey = cdkey;
        this.change_url = change_url;
        this.coupon = coupon;
    }

    /**
     * Passes the builder to the Wire base class so that anything the builder kept, such as unknown
     * fields, carries over to the message.
     */
    private ChangeGiftRsp(Builder builder) {
        this(builder.result, builder.cdkey, builder.change_url, builder.coupon);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof ChangeGiftRsp))
            return false;
        ChangeGiftRsp o = (ChangeGiftRsp) obj;
        // The fields are compared in tag order, with nulls on both sides counting as equal; the
        // instanceof check rejects every other message type, even one with the same fields.
        return equals(result, o.result)
                && equals(cdkey, o.cdkey)
                && equals(change_url, o.change_url)
                && equals(coupon, o.coupon);
    }

    @Override
    public int hashCode() {
        // The local variable shadows the result field, which is why the field must be read as
        // this.result on the next line.
        int result = hashCode;
        if (result == 0) {
            // Example: result 1 and coupon 5, with both strings null, give 1, then 37, then 1369,
            // then 1369 * 37 + 5 = 50658.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (cdkey != null ? cdkey.hashCode() : 0);
            result = result * 37 + (change_url != null ? change_url.hashCode() : 0);
            result = result * 37 + (coupon != null ? coupon.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChangeGiftRsp> {

        public Integer result;
        public String cdkey;
        public String change_url;
        public Integer coupon;

        public Builder() {
            super();
        }

        /**
         * A null source message leaves every field null; otherwise the builder starts from a copy
         * of the message's field references.
         */
        public Builder(ChangeGiftRsp message) {
            super(message);
            if (message == null)
                return;
            this.result = message.result;
            this.cdkey = message.cdkey;
            this.change_url = message.change_url;
            this.coupon = message.coupon;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder cdkey(String cdkey) {
            this.cdkey = cdkey;
            return this;
        }

        public Builder change_url(String change_url) {
            this.change_url = change_url;
            return this;
        }

        public Builder coupon(Integer coupon) {
            this.coupon = coupon;
            return this;
        }

        @Override
        public ChangeGiftRsp build() {
            return new ChangeGiftRsp(this);
        }
    }

}
