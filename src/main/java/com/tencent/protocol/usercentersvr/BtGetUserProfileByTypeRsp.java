/*
 * Wire reply with a required numeric result, an optional raw-bytes error message and a repeated
 * list of UserProfile entries. The Builder gathers the three fields, and build() checks the
 * required result. The private constructor fills the fields, passing the list through
 * immutableCopyOf, and then hands the builder to the Message base. equals and hashCode work over
 * the same three fields, and the hash is cached in the inherited hashCode field.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * Reply to BtGetUserProfileByTypeReq: one profile per id found.
 */
public final class BtGetUserProfileByTypeRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    public static final List<UserProfile> DEFAULT_INFO = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    /**
     * BYTES keeps the message as raw bytes in a ByteString, so no character set is applied when it
     * is read.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString errmsg;

    @ProtoField(tag = 3, label = Label.REPEATED, messageType = UserProfile.class)
    public final List<UserProfile> info;

    public BtGetUserProfileByTypeRsp(Integer result, ByteString errmsg, List<UserProfile> info) {
        this.result = result;
        this.errmsg = errmsg;
        this.info = immutableCopyOf(info);
    }

    private BtGetUserProfileByTypeRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof BtGetUserProfileByTypeRsp)) return false;
        BtGetUserProfileByTypeRsp o = (BtGetUserProfileByTypeRsp) obj;
        return equals(result, o.result)
                && equals(errmsg, o.errmsg)
                && equals(info, o.info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            // A null list adds 1 instead of the 0 used for null scalar fields. Each step
            // multiplies the running hash by 37 before adding the next field.
            result = result * 37 + (info != null ? info.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BtGetUserProfileByTypeRsp> {

        public Integer result;
        public ByteString errmsg;
        public List<UserProfile> info;

        public Builder() {
        }

        public Builder(BtGetUserProfileByTypeRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            this.info = copyOf(message.info);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errmsg(ByteString errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        public Builder info(List<UserProfile> info) {
            // checkForNulls rejects a list that holds a null element at the time it is set, before
            // build() is reached.
            this.info = checkForNulls(info);
            return this;
        }

        @Override
        public BtGetUserProfileByTypeRsp build() {
            // Fails while result is still null; errmsg and info may stay unset.
            checkRequiredFields();
            return new BtGetUserProfileByTypeRsp(this);
        }
    }
}
