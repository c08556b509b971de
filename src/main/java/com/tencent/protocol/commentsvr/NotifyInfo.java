/*
 * Carries one comment notification as an immutable Wire message with four optional fields: the
 * sender's id, two byte payloads and a nested TopicData. Callers fill the nested Builder and call
 * build, which makes no required-field check and passes the builder's values straight to the
 * public constructor. equals and hashCode cover all four fields, and they compare and hash the
 * nested TopicData through its own methods.
 */
package com.tencent.protocol.commentsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Body of a message box entry about a comment: who replied or favoured, the reply text, the
 * comment it concerns and its topic.
 */
public final class NotifyInfo extends Message {

    /**
     * The constructor never applies these defaults, so any field that was not set stays null.
     */
    public static final String DEFAULT_FROM_USER_ID = "";
    public static final ByteString DEFAULT_SELF_CONTENT = ByteString.EMPTY;
    public static final ByteString DEFAULT_TARGET_CONTENT = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String from_user_id;

    /**
     * Both payloads are raw ByteString rather than String, so decoding the text is left to the
     * reader.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString self_content;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString target_content;

    /**
     * With no type or label given, Wire treats tag 4 as an optional embedded message of the
     * field's type, TopicData.
     */
    @ProtoField(tag = 4)
    public final TopicData topic_data;

    public NotifyInfo(String from_user_id, ByteString self_content, ByteString target_content, TopicData topic_data) {
        this.from_user_id = from_user_id;
        this.self_content = self_content;
        this.target_content = target_content;
        this.topic_data = topic_data;
    }

    private NotifyInfo(Builder builder) {
        this(builder.from_user_id, builder.self_content, builder.target_content, builder.topic_data);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof NotifyInfo)) return false;
        NotifyInfo o = (NotifyInfo) obj;
        return equals(from_user_id, o.from_user_id)
                && equals(self_content, o.self_content)
                && equals(target_content, o.target_content)
                && equals(topic_data, o.topic_data);
    }

    @Override
    public int hashCode() {
        // Computed lazily like the other messages; when all four fields are null the hash is 0,
        // and it is recomputed on every call because 0 marks the cache as empty.
        int result = hashCode;
        if (result == 0) {
            result = from_user_id != null ? from_user_id.hashCode() : 0;
            result = result * 37 + (self_content != null ? self_content.hashCode() : 0);
            result = result * 37 + (target_content != null ? target_content.hashCode() : 0);
            result = result * 37 + (topic_data != null ? topic_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<NotifyInfo> {

        public String from_user_id;
        public ByteString self_content;
        public ByteString target_content;
        public TopicData topic_data;

        public Builder() {
        }

        /**
         * All four fields, the TopicData included, are assigned by reference; a null message
         * yields an empty builder.
         */
        public Builder(NotifyInfo message) {
            super(message);
            if (message == null) return;
            this.from_user_id = message.from_user_id;
            this.self_content = message.self_content;
            this.target_content = message.target_content;
            this.topic_data = message.topic_data;
        }

        public Builder from_user_id(String from_user_id) {
            this.from_user_id = from_user_id;
            return this;
        }

        public Builder self_content(ByteString self_content) {
            this.self_content = self_content;
            return this;
        }

        public Builder target_content(ByteString target_content) {
            this.target_content = target_content;
            return this;
        }

        public Builder topic_data(TopicData topic_data) {
            this.topic_data = topic_data;
            return this;
        }

        @Override
        public NotifyInfo build() {
            // There is no checkRequiredFields call because none of the four tags is required, so
            // even an empty builder builds.
            return new NotifyInfo(this);
        }
    }
}
