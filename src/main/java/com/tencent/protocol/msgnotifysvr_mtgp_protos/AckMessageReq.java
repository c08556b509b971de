/*
 * Asks the message service to acknowledge message box entries, as an immutable Wire message with
 * three optional fields: a user uuid, a client type and an opaque ack_buffer marking the
 * acknowledged point. The nested Builder collects the fields, and build constructs the message
 * without any required-field check; equals and hashCode cover all three fields. GetMessageReq
 * carries the same three fields under the same tags, plus a list of business types.
 */
package com.tencent.protocol.msgnotifysvr_mtgp_protos;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Acknowledges the message box entries up to ack_buffer.
 */
public final class AckMessageReq extends Message {

    public static final String DEFAULT_UUID = "";
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final ByteString DEFAULT_ACK_BUFFER = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String uuid;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer client_type;

    /**
     * Opaque bytes passed through unchanged; nothing here reads or builds their contents.
     */
    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString ack_buffer;

    public AckMessageReq(String uuid, Integer client_type, ByteString ack_buffer) {
        this.uuid = uuid;
        this.client_type = client_type;
        this.ack_buffer = ack_buffer;
    }

    private AckMessageReq(Builder builder) {
        this(builder.uuid, builder.client_type, builder.ack_buffer);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AckMessageReq)) return false;
        AckMessageReq o = (AckMessageReq) obj;
        return equals(uuid, o.uuid)
                && equals(client_type, o.client_type)
                && equals(ack_buffer, o.ack_buffer);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: null uuid, client_type 3 and null ack_buffer give 0, then 0*37+3=3, then
            // 3*37+0=111.
            result = uuid != null ? uuid.hashCode() : 0;
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (ack_buffer != null ? ack_buffer.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AckMessageReq> {

        public String uuid;
        public Integer client_type;
        public ByteString ack_buffer;

        public Builder() {
        }

        /**
         * Copies all three fields by assignment; a null message leaves them null.
         */
        public Builder(AckMessageReq message) {
            super(message);
            if (message == null) return;
            this.uuid = message.uuid;
            this.client_type = message.client_type;
            this.ack_buffer = message.ack_buffer;
        }

        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder ack_buffer(ByteString ack_buffer) {
            this.ack_buffer = ack_buffer;
            return this;
        }

        @Override
        public AckMessageReq build() {
            // There are no required fields, so an empty builder builds a message with every tag
            // absent.
            return new AckMessageReq(this);
        }
    }
}
