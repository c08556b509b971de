/*
 * Wire request carrying an id type, a repeated list of 64-bit ids and a source type, none of them
 * required. The Builder gathers the fields, and build() goes straight to the private constructor
 * with no required-field check, so an empty builder still yields a message. The constructor passes
 * the list through immutableCopyOf and then hands the builder to the Message base. equals and
 * hashCode cover all three fields.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Maps ids of one USER_ID_TYPE to user ids.
 */
public final class BtQueryUserIdReq extends Message {

    public static final Integer DEFAULT_TYPE = 0;
    public static final List<Long> DEFAULT_USER_ID_LIST = Collections.emptyList();
    public static final Integer DEFAULT_SOURCE_TYPE = 0;

    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer type;

    /**
     * UINT64 values are held in Java Long, so ids at or above 2^63 read as negative numbers.
     */
    @ProtoField(tag = 2, type = Datatype.UINT64, label = Label.REPEATED)
    public final List<Long> user_id_list;

    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer source_type;

    public BtQueryUserIdReq(Integer type, List<Long> user_id_list, Integer source_type) {
        this.type = type;
        this.user_id_list = immutableCopyOf(user_id_list);
        this.source_type = source_type;
    }

    private BtQueryUserIdReq(Builder builder) {
        this(builder.type, builder.user_id_list, builder.source_type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof BtQueryUserIdReq)) return false;
        BtQueryUserIdReq o = (BtQueryUserIdReq) obj;
        return equals(type, o.type)
                && equals(user_id_list, o.user_id_list)
                && equals(source_type, o.source_type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = type != null ? type.hashCode() : 0;
            // Example: type 2, a null list and source_type 0 give 2*37+1 = 75, then 75*37+0 =
            // 2775. Here the null list counts as 1.
            result = result * 37 + (user_id_list != null ? user_id_list.hashCode() : 1);
            result = result * 37 + (source_type != null ? source_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BtQueryUserIdReq> {

        public Integer type;
        public List<Long> user_id_list;
        public Integer source_type;

        public Builder() {
        }

        public Builder(BtQueryUserIdReq message) {
            super(message);
            // A null message leaves every builder field null once super(message) has run.
            if (message == null) return;
            this.type = message.type;
            this.user_id_list = copyOf(message.user_id_list);
            this.source_type = message.source_type;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder user_id_list(List<Long> user_id_list) {
            // checkForNulls rejects a list that holds a null element.
            this.user_id_list = checkForNulls(user_id_list);
            return this;
        }

        public Builder source_type(Integer source_type) {
            this.source_type = source_type;
            return this;
        }

        @Override
        public BtQueryUserIdReq build() {
            return new BtQueryUserIdReq(this);
        }
    }
}
