/*
 * Immutable Wire protobuf request carrying an element type, a user uin and a repeated list of
 * unsigned 64-bit element ids. The Builder gathers the three values. Its build() rejects a missing
 * element_type or uin and passes the builder to the private constructor, which stores the id list
 * through immutableCopyOf. equals compares all three fields, and the hash is computed once and
 * cached.
 */
package com.tencent.protocol.subscribe;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UnSubscribeReq extends Message {

    public static final subscribe_elements_types DEFAULT_ELEMENT_TYPE = subscribe_elements_types.ELEMENTS_DNF_ACTIVITY;
    public static final Long DEFAULT_UIN = Long.valueOf(0L);
    /**
     * Empty default for the id list; the constructor does not substitute it for an unset list.
     */
    public static final List<Long> DEFAULT_ELEMENTS_ID = Collections.emptyList();

    @ProtoField(tag = 1, type = ENUM, label = REQUIRED)
    public final subscribe_elements_types element_type;

    @ProtoField(tag = 2, type = UINT64, label = REQUIRED)
    public final Long uin;

    @ProtoField(tag = 3, type = UINT64, label = REPEATED)
    public final List<Long> elements_id;

    public UnSubscribeReq(subscribe_elements_types element_type, Long uin, List<Long> elements_id) {
        this.element_type = element_type;
        this.uin = uin;
        // Passed through Wire's immutableCopyOf rather than stored directly, so the message keeps
        // its own unmodifiable list instead of sharing the caller's.
        this.elements_id = immutableCopyOf(elements_id);
    }

    private UnSubscribeReq(Builder builder) {
        this(builder.element_type, builder.uin, builder.elements_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UnSubscribeReq)) return false;
        UnSubscribeReq o = (UnSubscribeReq) other;
        return equals(element_type, o.element_type)
                && equals(uin, o.uin)
                && equals(elements_id, o.elements_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = element_type != null ? element_type.hashCode() : 0;
            result = result * 37 + (uin != null ? uin.hashCode() : 0);
            // Unlike the other fields, a null list adds 1 rather than 0. The enum field hashes by
            // identity, so the total matches within one run but can differ between runs and should
            // not be persisted.
            result = result * 37 + (elements_id != null ? elements_id.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UnSubscribeReq> {
        public subscribe_elements_types element_type;
        public Long uin;
        public List<Long> elements_id;

        public Builder() {
        }

        public Builder(UnSubscribeReq message) {
            super(message);
            if (message == null) return;
            this.element_type = message.element_type;
            this.uin = message.uin;
            // copyOf gives the builder its own mutable list, so editing the builder does not touch
            // the list held by the source message.
            this.elements_id = copyOf(message.elements_id);
        }

        public Builder element_type(subscribe_elements_types element_type) {
            this.element_type = element_type;
            return this;
        }

        public Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        public Builder elements_id(List<Long> elements_id) {
            // checkForNulls rejects a list that contains a null id before it is stored, because a
            // repeated uint64 field cannot encode null entries.
            this.elements_id = checkForNulls(elements_id);
            return this;
        }

        @Override
        public UnSubscribeReq build() {
            // Throws if element_type or uin is null; elements_id is repeated and may be left
            // unset.
            checkRequiredFields();
            return new UnSubscribeReq(this);
        }
    }
}
