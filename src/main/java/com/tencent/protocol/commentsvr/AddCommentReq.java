/*
 * Describes a request that posts a comment to a topic, as a Wire protobuf message of six optional
 * fields: app_id, client_type, op_uuid, op_device_id, the topic id, and the comment body as raw
 * bytes. Callers fill a Builder and call build(), which goes straight to the private constructor.
 * There is no required-field check because no field here is labelled REQUIRED. equals and hashCode
 * cover all six fields in declaration order.
 */
package com.tencent.protocol.commentsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Adds a comment to a topic.
 */
public final class AddCommentReq extends Message {

    public static final Integer DEFAULT_APP_ID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final String DEFAULT_OP_UUID = "";
    public static final String DEFAULT_OP_DEVICE_ID = "";
    public static final String DEFAULT_TOPIC_ID = "";
    /**
     * content is BYTES rather than STRING, so the body travels as raw bytes and this class applies
     * no text encoding.
     */
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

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

    @ProtoField(tag = 6, type = Datatype.BYTES)
    public final ByteString content;

    /**
     * Fields are stored as passed, so a field never set on the builder is null here, not its
     * DEFAULT_ value, and equals and hashCode treat that null as a value of its own.
     */
    public AddCommentReq(Integer app_id, Integer client_type, String op_uuid, String op_device_id, String topic_id, ByteString content) {
        this.app_id = app_id;
        this.client_type = client_type;
        this.op_uuid = op_uuid;
        this.op_device_id = op_device_id;
        this.topic_id = topic_id;
        this.content = content;
    }

    private AddCommentReq(Builder builder) {
        this(builder.app_id, builder.client_type, builder.op_uuid, builder.op_device_id, builder.topic_id, builder.content);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AddCommentReq)) return false;
        AddCommentReq o = (AddCommentReq) obj;
        // Comparison goes field by field through the inherited two-argument equals helper; the
        // instanceof test on a final class means only another AddCommentReq can match.
        return equals(app_id, o.app_id)
                && equals(client_type, o.client_type)
                && equals(op_uuid, o.op_uuid)
                && equals(op_device_id, o.op_device_id)
                && equals(topic_id, o.topic_id)
                && equals(content, o.content);
    }

    @Override
    public int hashCode() {
        // The hash folds each field as result*37 plus its hash, with null counting 0, and caches
        // it in the inherited hashCode field. Example: app_id 1 with everything else null gives 1,
        // 37, 1369, 50653, 1874161, 69343957.
        int result = hashCode;
        if (result == 0) {
            result = app_id != null ? app_id.hashCode() : 0;
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
            result = result * 37 + (op_device_id != null ? op_device_id.hashCode() : 0);
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AddCommentReq> {

        public Integer app_id;
        public Integer client_type;
        public String op_uuid;
        public String op_device_id;
        public String topic_id;
        public ByteString content;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message so a copy can be edited; super(message) runs
         * first, and a null message leaves every field unset.
         */
        public Builder(AddCommentReq message) {
            super(message);
            if (message == null) return;
            this.app_id = message.app_id;
            this.client_type = message.client_type;
            this.op_uuid = message.op_uuid;
            this.op_device_id = message.op_device_id;
            this.topic_id = message.topic_id;
            this.content = message.content;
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

        public Builder content(ByteString content) {
            this.content = content;
            return this;
        }

        @Override
        public AddCommentReq build() {
            return new AddCommentReq(this);
        }
    }
}
