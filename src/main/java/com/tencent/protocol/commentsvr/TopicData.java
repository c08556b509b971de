/*
 * Holds a topic's title and jump information as two optional byte fields in an immutable Wire
 * message. Values are set on the nested Builder, and build passes them to the public constructor
 * with no required-field check; equals and hashCode use both fields.
 */
package com.tencent.protocol.commentsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * The topic a comment belongs to. jump_info is JSON text telling how to open it.
 */
public final class TopicData extends Message {

    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
    public static final ByteString DEFAULT_JUMP_INFO = ByteString.EMPTY;

    /**
     * Both fields are BYTES, so the reader decodes the title and parses jump_info itself; nothing
     * here checks what jump_info holds.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString title;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString jump_info;

    public TopicData(ByteString title, ByteString jump_info) {
        this.title = title;
        this.jump_info = jump_info;
    }

    private TopicData(Builder builder) {
        this(builder.title, builder.jump_info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof TopicData)) return false;
        TopicData o = (TopicData) obj;
        return equals(title, o.title)
                && equals(jump_info, o.jump_info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With both fields null the hash is 0*37+0=0, so an empty TopicData recomputes its
            // hash on every call.
            result = title != null ? title.hashCode() : 0;
            result = result * 37 + (jump_info != null ? jump_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TopicData> {

        public ByteString title;
        public ByteString jump_info;

        public Builder() {
        }

        /**
         * A null message leaves both fields null; otherwise the two ByteStrings are shared by
         * reference.
         */
        public Builder(TopicData message) {
            super(message);
            if (message == null) return;
            this.title = message.title;
            this.jump_info = message.jump_info;
        }

        public Builder title(ByteString title) {
            this.title = title;
            return this;
        }

        public Builder jump_info(ByteString jump_info) {
            this.jump_info = jump_info;
            return this;
        }

        @Override
        public TopicData build() {
            return new TopicData(this);
        }
    }
}
