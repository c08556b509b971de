/*
 * Wire reply with a required result, an optional raw-bytes error message and a repeated list of
 * Id2Id pairs. Fields go from the Builder through build(), which checks that result is set. The
 * private constructor then fills the public final fields, passes the list through immutableCopyOf
 * and hands the builder to the Message base. equals and hashCode use the same three fields, and
 * the hash is cached in the inherited hashCode field.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * Reply to BtQueryUserIdReq: one Id2Id per id found.
 */
public final class BtQueryUserIdRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    public static final List<Id2Id> DEFAULT_ID2IDLIST = Collections.emptyList();

    /**
     * This is a UINT32 in a Java Integer, so wire values above Integer.MAX_VALUE read as negative.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString errmsg;

    @ProtoField(tag = 3, label = Label.REPEATED, messageType = Id2Id.class)
    public final List<Id2Id> id2idlist;

    public BtQueryUserIdRsp(Integer result, ByteString errmsg, List<Id2Id> id2idlist) {
        this.result = result;
        this.errmsg = errmsg;
        this.id2idlist = immutableCopyOf(id2idlist);
    }

    private BtQueryUserIdRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.id2idlist);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof BtQueryUserIdRsp)) return false;
        BtQueryUserIdRsp o = (BtQueryUserIdRsp) obj;
        return equals(result, o.result)
                && equals(errmsg, o.errmsg)
                && equals(id2idlist, o.id2idlist);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            // Example with result 1, a null errmsg and a null list: 1*37+0 = 37, then 37*37+1 =
            // 1370.
            result = result * 37 + (id2idlist != null ? id2idlist.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BtQueryUserIdRsp> {

        public Integer result;
        public ByteString errmsg;
        public List<Id2Id> id2idlist;

        public Builder() {
        }

        public Builder(BtQueryUserIdRsp message) {
            super(message);
            // With a null message the builder starts empty, so build() fails until result is set.
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            this.id2idlist = copyOf(message.id2idlist);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errmsg(ByteString errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        public Builder id2idlist(List<Id2Id> id2idlist) {
            // A list with a null element is rejected when it is set, not at build().
            this.id2idlist = checkForNulls(id2idlist);
            return this;
        }

        @Override
        public BtQueryUserIdRsp build() {
            checkRequiredFields();
            return new BtQueryUserIdRsp(this);
        }
    }
}
