/*
 * Describes a request that posts a reply under an existing comment, as a Wire protobuf message.
 * Besides the same identifying fields as a top-level comment, it names the parent comment and
 * carries two nested messages, GameData and TopicData. The Builder collects the nine optional
 * fields, and build() passes them to the private constructor with no required-field check. equals
 * and hashCode then cover all nine fields, comparing the nested messages through their own equals
 * and hashCode.
 */
package com.tencent.protocol.commentsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Adds a reply to the comment parent_comment_id.
 */
public final class AddCommentToCommentReq extends Message {

    public static final Integer DEFAULT_APP_ID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final String DEFAULT_OP_UUID = "";
    public static final String DEFAULT_OP_DEVICE_ID = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final String DEFAULT_PARENT_COMMENT_ID = "";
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

    /**
     * topic_id is still sent alongside parent_comment_id, and this class does not check that the
     * two agree.
     */
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String parent_comment_id;

    @ProtoField(tag = 7, type = Datatype.BYTES)
    public final ByteString content;

    /**
     * Tags 8 and 9 give no Datatype because Wire takes a message-typed field from the Java type,
     * so both are encoded as embedded messages.
     */
    @ProtoField(tag = 8)
    public final GameData game_data;

    @ProtoField(tag = 9)
    public final TopicData topic_data;

    /**
     * Every argument is stored as passed, including the nested messages, so a caller that keeps a
     * reference shares the same GameData and TopicData instances.
     */
    public AddCommentToCommentReq(Integer app_id, Integer client_type, String op_uuid, String op_device_id, String topic_id, String parent_comment_id, ByteString content, GameData game_data, TopicData topic_data) {
        this.app_id = app_id;
        this.client_type = client_type;
        this.op_uuid = op_uuid;
        this.op_device_id = op_device_id;
        this.topic_id = topic_id;
        this.parent_comment_id = parent_comment_id;
        this.content = content;
        this.game_data = game_data;
        this.topic_data = topic_data;
    }

    private AddCommentToCommentReq(Builder builder) {
        this(builder.app_id, builder.client_type, builder.op_uuid, builder.op_device_id, builder.topic_id, builder.parent_comment_id, builder.content, builder.game_data, builder.topic_data);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AddCommentToCommentReq)) return false;
        AddCommentToCommentReq o = (AddCommentToCommentReq) obj;
        // Nested messages compare through their own equals, so two replies differ if anything
        // inside GameData or TopicData differs.
        return equals(app_id, o.app_id)
                && equals(client_type, o.client_type)
                && equals(op_uuid, o.op_uuid)
                && equals(op_device_id, o.op_device_id)
                && equals(topic_id, o.topic_id)
                && equals(parent_comment_id, o.parent_comment_id)
                && equals(content, o.content)
                && equals(game_data, o.game_data)
                && equals(topic_data, o.topic_data);
    }

    @Override
    public int hashCode() {
        // Nine fields fold as result*37 plus each hash, with null counting 0 and int overflow
        // simply wrapping. Only a nonzero result stays cached, so a message whose fields are all
        // null rehashes on every call.
        int result = hashCode;
        if (result == 0) {
            result = app_id != null ? app_id.hashCode() : 0;
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
            result = result * 37 + (op_device_id != null ? op_device_id.hashCode() : 0);
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (parent_comment_id != null ? parent_comment_id.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (game_data != null ? game_data.hashCode() : 0);
            result = result * 37 + (topic_data != null ? topic_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AddCommentToCommentReq> {

        public Integer app_id;
        public Integer client_type;
        public String op_uuid;
        public String op_device_id;
        public String topic_id;
        public String parent_comment_id;
        public ByteString content;
        public GameData game_data;
        public TopicData topic_data;

        public Builder() {
        }

        /**
         * Copies every field, including the references to the nested messages, so a reply can be
         * rebuilt with a changed parent or body; a null message leaves the builder empty.
         */
        public Builder(AddCommentToCommentReq message) {
            super(message);
            if (message == null) return;
            this.app_id = message.app_id;
            this.client_type = message.client_type;
            this.op_uuid = message.op_uuid;
            this.op_device_id = message.op_device_id;
            this.topic_id = message.topic_id;
            this.parent_comment_id = message.parent_comment_id;
            this.content = message.content;
            this.game_data = message.game_data;
            this.topic_data = message.topic_data;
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

        public Builder parent_comment_id(String parent_comment_id) {
            this.parent_comment_id = parent_comment_id;
            return this;
        }

        public Builder content(ByteString content) {
            this.content = content;
            return this;
        }

        /**
         * Stores the nested message reference without copying, so a later build() embeds that same
         * instance.
         */
        public Builder game_data(GameData game_data) {
            this.game_data = game_data;
            return this;
        }

        public Builder topic_data(TopicData topic_data) {
            this.topic_data = topic_data;
            return this;
        }

        @Override
        public AddCommentToCommentReq build() {
            // There is no checkRequiredFields call because none of the nine fields is REQUIRED, so
            // an empty builder still yields a message whose fields are all null.
            return new AddCommentToCommentReq(this);
        }
    }
}
