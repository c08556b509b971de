/*
 * Describes a request for one page of a topic's comments, carrying the sender fields also used by
 * the favour request (app_id, client_type, op_uuid, op_device_id), a topic_id, and paging inputs:
 * a begin_sec/begin_usec pair, an order_flag and a start position. The Builder fills these one by
 * one and build constructs the message without any required-field check, so each unset field is
 * null. equals and hashCode cover all nine fields in tag order.
 */
package com.tencent.protocol.commentsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Asks for the newest and the hot comments of a topic together, from begin_sec/begin_usec and
 * position start.
 */
public final class GetCommentListCombinReq extends Message {

    /**
     * Constructors never apply these defaults; a field that was not set is null, and a reader
     * wanting 0 or the empty string must fall back to the constant itself.
     */
    public static final Integer DEFAULT_APP_ID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final String DEFAULT_OP_UUID = "";
    public static final String DEFAULT_OP_DEVICE_ID = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final Integer DEFAULT_BEGIN_SEC = 0;
    public static final Integer DEFAULT_BEGIN_USEC = 0;
    public static final Integer DEFAULT_ORDER_FLAG = 0;
    public static final Integer DEFAULT_START = 0;

    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer app_id;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer client_type;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String op_uuid;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String op_device_id;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String topic_id;

    /**
     * begin_sec and begin_usec are encoded as two independent uint32 fields under tags 6 and 7;
     * nothing here checks the range of begin_usec or how the two values relate.
     */
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer begin_sec;

    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer begin_usec;

    /**
     * order_flag is passed through unchecked; this class gives no meaning to its values.
     */
    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer order_flag;

    /**
     * start is uint32 held in a signed Integer, so values above 2147483647 read back negative in
     * Java, for example 4294967295 becomes -1.
     */
    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer start;

    public GetCommentListCombinReq(Integer app_id, Integer client_type, String op_uuid, String op_device_id, String topic_id, Integer begin_sec, Integer begin_usec, Integer order_flag, Integer start) {
        this.app_id = app_id;
        this.client_type = client_type;
        this.op_uuid = op_uuid;
        this.op_device_id = op_device_id;
        this.topic_id = topic_id;
        this.begin_sec = begin_sec;
        this.begin_usec = begin_usec;
        this.order_flag = order_flag;
        this.start = start;
    }

    private GetCommentListCombinReq(Builder builder) {
        // The builder's nine values are forwarded by position and must follow the public
        // constructor's parameter order, or same-typed fields such as begin_sec and start would
        // swap silently.
        this(builder.app_id, builder.client_type, builder.op_uuid, builder.op_device_id, builder.topic_id, builder.begin_sec, builder.begin_usec, builder.order_flag, builder.start);
        // setBuilder then carries over the unknown fields the builder collected.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetCommentListCombinReq)) return false;
        GetCommentListCombinReq o = (GetCommentListCombinReq) obj;
        return equals(app_id, o.app_id)
                && equals(client_type, o.client_type)
                && equals(op_uuid, o.op_uuid)
                && equals(op_device_id, o.op_device_id)
                && equals(topic_id, o.topic_id)
                && equals(begin_sec, o.begin_sec)
                && equals(begin_usec, o.begin_usec)
                && equals(order_flag, o.order_flag)
                && equals(start, o.start);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Worked example: with only start = 2 set and every other field null, each earlier
            // step keeps the value 0, so the result is 0*37+2 = 2.
            result = app_id != null ? app_id.hashCode() : 0;
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
            result = result * 37 + (op_device_id != null ? op_device_id.hashCode() : 0);
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (begin_sec != null ? begin_sec.hashCode() : 0);
            result = result * 37 + (begin_usec != null ? begin_usec.hashCode() : 0);
            result = result * 37 + (order_flag != null ? order_flag.hashCode() : 0);
            result = result * 37 + (start != null ? start.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetCommentListCombinReq> {

        public Integer app_id;
        public Integer client_type;
        public String op_uuid;
        public String op_device_id;
        public String topic_id;
        public Integer begin_sec;
        public Integer begin_usec;
        public Integer order_flag;
        public Integer start;

        public Builder() {
        }

        public Builder(GetCommentListCombinReq message) {
            super(message);
            // Passing null gives an empty builder, just as the no-argument constructor does.
            if (message == null) return;
            this.app_id = message.app_id;
            this.client_type = message.client_type;
            this.op_uuid = message.op_uuid;
            this.op_device_id = message.op_device_id;
            this.topic_id = message.topic_id;
            this.begin_sec = message.begin_sec;
            this.begin_usec = message.begin_usec;
            this.order_flag = message.order_flag;
            this.start = message.start;
        }

        public Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder op_uuid(String op_uuid) {
            this.op_uuid = op_uuid;
            return this;
        }

        public Builder op_device_id(String op_device_id) {
            this.op_device_id = op_device_id;
            return this;
        }

        public Builder topic_id(String topic_id) {
            this.topic_id = topic_id;
            return this;
        }

        public Builder begin_sec(Integer begin_sec) {
            this.begin_sec = begin_sec;
            return this;
        }

        public Builder begin_usec(Integer begin_usec) {
            this.begin_usec = begin_usec;
            return this;
        }

        public Builder order_flag(Integer order_flag) {
            this.order_flag = order_flag;
            return this;
        }

        public Builder start(Integer start) {
            this.start = start;
            return this;
        }

        @Override
        public GetCommentListCombinReq build() {
            // build goes straight to the constructor because no field is REQUIRED, so an
            // incomplete request still builds.
            return new GetCommentListCombinReq(this);
        }
    }
}
