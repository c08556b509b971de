/*
 * Carries one page of message box entries back to the client, together with a result code, a
 * last-page marker and acknowledgement data, as an immutable protobuf message. The public
 * constructor and Builder.build both fill the final fields through the same path. Before build
 * does so, it demands that the required result is set. Equality and hashing cover all five fields,
 * and the hash is computed once and then kept in the hashCode field inherited from Message.
 */
package com.tencent.protocol.msgnotifysvr_mtgp_protos;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * Reply to GetMessageReq. is_finish 1 marks the last page; ack_buffer marks how far was read.
 */
public final class GetMessageRsp extends Message {

    /**
     * The constructor does not apply these defaults, so a scalar field left unset stays null and a
     * reader has to substitute the default itself.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final List<MsgBoxContent> DEFAULT_RSP_MSG_LIST = Collections.emptyList();
    public static final Integer DEFAULT_IS_FINISH = 0;
    public static final Integer DEFAULT_ACK_FLAG = 0;
    public static final ByteString DEFAULT_ACK_BUFFER = ByteString.EMPTY;

    /**
     * The REQUIRED label is what makes Builder.build reject a reply whose result is null. UINT32
     * values travel in a signed Integer, so values above 2147483647 read as negative in Java.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, label = Label.REPEATED, messageType = MsgBoxContent.class)
    public final List<MsgBoxContent> rsp_msg_list;

    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer is_finish;

    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer ack_flag;

    @ProtoField(tag = 5, type = Datatype.BYTES)
    public final ByteString ack_buffer;

    public GetMessageRsp(Integer result, List<MsgBoxContent> rsp_msg_list, Integer is_finish, Integer ack_flag, ByteString ack_buffer) {
        this.result = result;
        // Only the list goes through immutableCopyOf; the other fields are stored exactly as
        // given.
        this.rsp_msg_list = immutableCopyOf(rsp_msg_list);
        this.is_finish = is_finish;
        this.ack_flag = ack_flag;
        this.ack_buffer = ack_buffer;
    }

    private GetMessageRsp(Builder builder) {
        // Delegates to the public constructor so both creation paths store fields the same way;
        // setBuilder then carries the builder's unknown fields into the message.
        this(builder.result, builder.rsp_msg_list, builder.is_finish, builder.ack_flag, builder.ack_buffer);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetMessageRsp)) return false;
        GetMessageRsp o = (GetMessageRsp) obj;
        // Compares field by field with Message's two-argument equals helper, so two replies whose
        // matching fields are both null still count as equal.
        return equals(result, o.result)
                && equals(rsp_msg_list, o.rsp_msg_list)
                && equals(is_finish, o.is_finish)
                && equals(ack_flag, o.ack_flag)
                && equals(ack_buffer, o.ack_buffer);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // 0 doubles as "not computed yet", so a reply whose hash really is 0 recomputes on every
        // call; any other value stays cached, which is sound because every field is final.
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            // A null list adds 1 instead of 0, the same term an empty list gives under the List
            // hash rule. Example: result 0, an empty list, is_finish 1, ack_flag 0 and ack_buffer
            // null give 0, then 0*37+1=1, then 1*37+1=38, then 38*37+0=1406, then 1406*37+0=52022.
            result = result * 37 + (rsp_msg_list != null ? rsp_msg_list.hashCode() : 1);
            result = result * 37 + (is_finish != null ? is_finish.hashCode() : 0);
            result = result * 37 + (ack_flag != null ? ack_flag.hashCode() : 0);
            result = result * 37 + (ack_buffer != null ? ack_buffer.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetMessageRsp> {

        public Integer result;
        public List<MsgBoxContent> rsp_msg_list;
        public Integer is_finish;
        public Integer ack_flag;
        public ByteString ack_buffer;

        public Builder() {
        }

        public Builder(GetMessageRsp message) {
            super(message);
            // A null message yields an empty builder rather than an exception.
            if (message == null) return;
            this.result = message.result;
            this.rsp_msg_list = copyOf(message.rsp_msg_list);
            this.is_finish = message.is_finish;
            this.ack_flag = message.ack_flag;
            this.ack_buffer = message.ack_buffer;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder rsp_msg_list(List<MsgBoxContent> rsp_msg_list) {
            // checkForNulls rejects a list that holds a null element, while a null list itself is
            // accepted.
            this.rsp_msg_list = checkForNulls(rsp_msg_list);
            return this;
        }

        public Builder is_finish(Integer is_finish) {
            this.is_finish = is_finish;
            return this;
        }

        public Builder ack_flag(Integer ack_flag) {
            this.ack_flag = ack_flag;
            return this;
        }

        public Builder ack_buffer(ByteString ack_buffer) {
            this.ack_buffer = ack_buffer;
            return this;
        }

        @Override
        public GetMessageRsp build() {
            // Throws if result, the only required field, is still null, so a reply cannot be built
            // without a result code.
            checkRequiredFields();
            return new GetMessageRsp(this);
        }
    }
}
