/*
 * Requests message box entries as an immutable Wire message carrying a user uuid, a client type,
 * the opaque ack_buffer marking the point to fetch after, and a repeated list of business type
 * numbers. Callers fill the nested Builder, and build constructs the message without a
 * required-field check. The constructor passes the list through immutableCopyOf and stores the
 * other fields as given. equals compares all four fields, and hashCode counts a null list as 1
 * where a null scalar counts as 0.
 */
package com.tencent.protocol.msgnotifysvr_mtgp_protos;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * Fetches message box entries of the given businesses after the point ack_buffer marks.
 */
public final class GetMessageReq extends Message {

    public static final String DEFAULT_UUID = "";
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final ByteString DEFAULT_ACK_BUFFER = ByteString.EMPTY;
    /**
     * The empty-list default matches repeated tag 4, where zero entries on the wire mean this
     * list.
     */
    public static final List<Integer> DEFAULT_BUSINESS_TYPE_LIST = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String uuid;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer client_type;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString ack_buffer;

    /**
     * A repeated UINT32 of business type numbers held as plain Integers, so the values need not
     * match a BusinessType constant.
     */
    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REPEATED)
    public final List<Integer> business_type_list;

    public GetMessageReq(String uuid, Integer client_type, ByteString ack_buffer, List<Integer> business_type_list) {
        this.uuid = uuid;
        this.client_type = client_type;
        this.ack_buffer = ack_buffer;
        // Only the list goes through immutableCopyOf; the ack_buffer ByteString is kept as given.
        this.business_type_list = immutableCopyOf(business_type_list);
    }

    private GetMessageReq(Builder builder) {
        this(builder.uuid, builder.client_type, builder.ack_buffer, builder.business_type_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetMessageReq)) return false;
        GetMessageReq o = (GetMessageReq) obj;
        return equals(uuid, o.uuid)
                && equals(client_type, o.client_type)
                && equals(ack_buffer, o.ack_buffer)
                && equals(business_type_list, o.business_type_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = uuid != null ? uuid.hashCode() : 0;
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (ack_buffer != null ? ack_buffer.hashCode() : 0);
            // Example: with all four fields null the scalars give 0, 0, 0 and the null list gives
            // 0*37+1=1, so an empty request hashes to 1 and caches normally, unlike a message with
            // no repeated field, whose all-null hash is 0.
            result = result * 37 + (business_type_list != null ? business_type_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetMessageReq> {

        public String uuid;
        public Integer client_type;
        public ByteString ack_buffer;
        public List<Integer> business_type_list;

        public Builder() {
        }

        public Builder(GetMessageReq message) {
            super(message);
            if (message == null) return;
            this.uuid = message.uuid;
            this.client_type = message.client_type;
            this.ack_buffer = message.ack_buffer;
            // The list goes through copyOf while the other three fields are assigned by reference;
            // a null message leaves all four null.
            this.business_type_list = copyOf(message.business_type_list);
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

        public Builder business_type_list(List<Integer> business_type_list) {
            // checkForNulls vets the list for null entries before it is stored.
            this.business_type_list = checkForNulls(business_type_list);
            return this;
        }

        @Override
        public GetMessageReq build() {
            // There are no required tags, so an empty builder builds a request with no fields set.
            return new GetMessageReq(this);
        }
    }
}
