/*
 * Immutable protobuf request with user profile fields: a required uuid string and a required
 * unsigned 64-bit uin, plus optional nick and picture bytes and a gender number. The Builder
 * collects these, and its build call enforces both required fields before the request exists. The
 * public constructor skips that check. Equality and the cached hash cover all five fields.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class SetUserProfileReq extends Message {

	public static final String DEFAULT_UUID = "";
	public static final Long DEFAULT_UIN = Long.valueOf(0L);
	public static final ByteString DEFAULT_NICK = ByteString.EMPTY;
	public static final ByteString DEFAULT_PICURL = ByteString.EMPTY;
	public static final Integer DEFAULT_GENDER = Integer.valueOf(0);

	/**
	 * uuid and uin are REQUIRED, so a builder missing either one cannot build.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
	public final String uuid;
	@ProtoField(tag = 2, type = Datatype.UINT64, label = Label.REQUIRED)
	public final Long uin;
	@ProtoField(tag = 3, type = Datatype.BYTES)
	public final ByteString nick;
	@ProtoField(tag = 4, type = Datatype.BYTES)
	public final ByteString picurl;
	/**
	 * gender is a UINT32 held in a signed Integer, so wire values above 2147483647 read back
	 * negative.
	 */
	@ProtoField(tag = 5, type = Datatype.UINT32)
	public final Integer gender;

	public SetUserProfileReq(String uuid, Long uin, ByteString nick, ByteString picurl, Integer gender) {
		this.uuid = uuid;
		this.uin = uin;
		this.nick = nick;
		this.picurl = picurl;
		this.gender = gender;
	}

	private SetUserProfileReq(Builder builder) {
		this(builder.uuid, builder.uin, builder.nick, builder.picurl, builder.gender);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SetUserProfileReq))
			return false;
		SetUserProfileReq other = (SetUserProfileReq) obj;
		return (equals(uuid, other.uuid)) && (equals(uin, other.uin)) && (equals(nick, other.nick))
				&& (equals(picurl, other.picurl)) && (equals(gender, other.gender));
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// String and Long hashes are mixed in tag order, and each step multiplies the running
			// value by 37.
			result = uuid != null ? uuid.hashCode() : 0;
			result = result * 37 + (uin != null ? uin.hashCode() : 0);
			result = result * 37 + (nick != null ? nick.hashCode() : 0);
			result = result * 37 + (picurl != null ? picurl.hashCode() : 0);
			result = result * 37 + (gender != null ? gender.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SetUserProfileReq> {
		public String uuid;
		public Long uin;
		public ByteString nick;
		public ByteString picurl;
		public Integer gender;

		public Builder() {
		}

		public Builder(SetUserProfileReq message) {
			super(message);
			if (message == null)
				return;
			uuid = message.uuid;
			uin = message.uin;
			nick = message.nick;
			picurl = message.picurl;
			gender = message.gender;
		}

		public Builder uuid(String uuid) {
			this.uuid = uuid;
			return this;
		}

		public Builder uin(Long uin) {
			this.uin = uin;
			return this;
		}

		public Builder nick(ByteString nick) {
			this.nick = nick;
			return this;
		}

		public Builder picurl(ByteString picurl) {
			this.picurl = picurl;
			return this;
		}

		public Builder gender(Integer gender) {
			this.gender = gender;
			return this;
		}

		@Override
		public SetUserProfileReq build() {
			// Fails when uuid or uin is null, before any message is created; the optional fields
			// may stay null.
			checkRequiredFields();
			return new SetUserProfileReq(this);
		}
	}
}
