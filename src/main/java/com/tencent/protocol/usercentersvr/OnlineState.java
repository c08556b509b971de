/*
 * Immutable protobuf message for one user's online state: a required unsigned 64-bit user id plus
 * optional state bytes and a state flag. Messages come from the Builder, whose build rejects a
 * missing user_id, or from the public constructor, which does no check. Equality and the cached
 * hash span all three fields.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class OnlineState extends Message {

	public static final Long DEFAULT_USER_ID = Long.valueOf(0L);
	/**
	 * Defaults are not applied on construction; optional fields left unset stay null.
	 */
	public static final ByteString DEFAULT_ONLINE_STATE = ByteString.EMPTY;
	public static final Integer DEFAULT_ONLINE_STATE_FLAG = Integer.valueOf(0);

	@ProtoField(tag = 1, type = Datatype.UINT64, label = Label.REQUIRED)
	public final Long user_id;
	@ProtoField(tag = 2, type = Datatype.BYTES)
	public final ByteString online_state;
	@ProtoField(tag = 3, type = Datatype.UINT32)
	public final Integer online_state_flag;

	public OnlineState(Long user_id, ByteString online_state, Integer online_state_flag) {
		this.user_id = user_id;
		this.online_state = online_state;
		this.online_state_flag = online_state_flag;
	}

	private OnlineState(Builder builder) {
		this(builder.user_id, builder.online_state, builder.online_state_flag);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof OnlineState))
			return false;
		OnlineState other = (OnlineState) obj;
		return (equals(user_id, other.user_id)) && (equals(online_state, other.online_state))
				&& (equals(online_state_flag, other.online_state_flag));
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: user_id 5 with the other two fields null gives 5 * 37 * 37 = 6845.
			result = user_id != null ? user_id.hashCode() : 0;
			result = result * 37 + (online_state != null ? online_state.hashCode() : 0);
			result = result * 37 + (online_state_flag != null ? online_state_flag.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<OnlineState> {
		public Long user_id;
		public ByteString online_state;
		public Integer online_state_flag;

		public Builder() {
		}

		public Builder(OnlineState message) {
			super(message);
			if (message == null)
				return;
			user_id = message.user_id;
			online_state = message.online_state;
			online_state_flag = message.online_state_flag;
		}

		public Builder user_id(Long user_id) {
			this.user_id = user_id;
			return this;
		}

		public Builder online_state(ByteString online_state) {
			this.online_state = online_state;
			return this;
		}

		public Builder online_state_flag(Integer online_state_flag) {
			this.online_state_flag = online_state_flag;
			return this;
		}

		@Override
		public OnlineState build() {
			// Throws when user_id is null; online_state and online_state_flag may be left unset.
			checkRequiredFields();
			return new OnlineState(this);
		}
	}
}
