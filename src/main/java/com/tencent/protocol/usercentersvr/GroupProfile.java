/*
 * Immutable protobuf message holding one group's profile: seven byte-string fields and four
 * unsigned 32-bit counters or ids, all of them optional. A message is made either directly through
 * the all-fields constructor or by filling the nested Builder and calling build. build passes the
 * builder to setBuilder, so the message also keeps what the builder carries beyond the named
 * fields. Equality and hashing cover all eleven fields in tag order, and the hash is cached after
 * it is first computed.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GroupProfile extends Message {

	/**
	 * Defaults for unset fields; neither the constructor nor the builder applies them, so an unset
	 * field stays null and readers must substitute these themselves.
	 */
	public static final ByteString DEFAULT_GROUPID = ByteString.EMPTY;
	public static final ByteString DEFAULT_TYPE = ByteString.EMPTY;
	public static final ByteString DEFAULT_SHOWID = ByteString.EMPTY;
	public static final ByteString DEFAULT_NICK = ByteString.EMPTY;
	public static final ByteString DEFAULT_PICURL = ByteString.EMPTY;
	public static final ByteString DEFAULT_GAME_NAME = ByteString.EMPTY;
	public static final ByteString DEFAULT_GAME_AREA_NAME = ByteString.EMPTY;
	public static final Integer DEFAULT_ONLINE_COUNT = Integer.valueOf(0);
	public static final Integer DEFAULT_PLAYING_COUNT = Integer.valueOf(0);
	public static final Integer DEFAULT_MEMBER_NUM = Integer.valueOf(0);
	public static final Integer DEFAULT_GAME_AREA_ID = Integer.valueOf(0);

	/**
	 * BYTES fields stay raw ByteString with no text decoding here, so callers choose the character
	 * set when turning nick or the names into strings.
	 */
	@ProtoField(tag = 1, type = Datatype.BYTES)
	public final ByteString groupid;
	@ProtoField(tag = 2, type = Datatype.BYTES)
	public final ByteString type;
	@ProtoField(tag = 3, type = Datatype.BYTES)
	public final ByteString showid;
	@ProtoField(tag = 4, type = Datatype.BYTES)
	public final ByteString nick;
	@ProtoField(tag = 5, type = Datatype.BYTES)
	public final ByteString picurl;
	@ProtoField(tag = 6, type = Datatype.BYTES)
	public final ByteString game_name;
	@ProtoField(tag = 7, type = Datatype.BYTES)
	public final ByteString game_area_name;
	/**
	 * UINT32 values live in a signed Integer, so a wire value above 2147483647 reads back
	 * negative; for example, 4294967295 arrives as -1.
	 */
	@ProtoField(tag = 8, type = Datatype.UINT32)
	public final Integer online_count;
	@ProtoField(tag = 9, type = Datatype.UINT32)
	public final Integer playing_count;
	@ProtoField(tag = 10, type = Datatype.UINT32)
	public final Integer member_num;
	@ProtoField(tag = 11, type = Datatype.UINT32)
	public final Integer game_area_id;

	/**
	 * Stores the arguments as given, nulls included; there is no validation and no default
	 * substitution.
	 */
	public GroupProfile(ByteString groupid, ByteString type, ByteString showid, ByteString nick, ByteString picurl,
			ByteString game_name, ByteString game_area_name, Integer online_count, Integer playing_count,
			Integer member_num, Integer game_area_id) {
		this.groupid = groupid;
		this.type = type;
		this.showid = showid;
		this.nick = nick;
		this.picurl = picurl;
		this.game_name = game_name;
		this.game_area_name = game_area_name;
		this.online_count = online_count;
		this.playing_count = playing_count;
		this.member_num = member_num;
		this.game_area_id = game_area_id;
	}

	/**
	 * Takes the builder's current field values, then setBuilder lets the base message take over
	 * what the builder holds beyond these fields; later setter calls on the builder do not change
	 * this message's fields.
	 */
	private GroupProfile(Builder builder) {
		this(builder.groupid, builder.type, builder.showid, builder.nick, builder.picurl, builder.game_name,
				builder.game_area_name, builder.online_count, builder.playing_count, builder.member_num,
				builder.game_area_id);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof GroupProfile))
			return false;
		GroupProfile other = (GroupProfile) obj;
		// Each field goes through the inherited two-argument equals, so two nulls match; a
		// difference in any one of the eleven fields makes the messages unequal.
		return (equals(groupid, other.groupid)) && (equals(type, other.type)) && (equals(showid, other.showid))
				&& (equals(nick, other.nick)) && (equals(picurl, other.picurl)) && (equals(game_name, other.game_name))
				&& (equals(game_area_name, other.game_area_name)) && (equals(online_count, other.online_count))
				&& (equals(playing_count, other.playing_count)) && (equals(member_num, other.member_num))
				&& (equals(game_area_id, other.game_area_id));
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field caches the result, with zero meaning not yet computed; a
		// message whose true hash is zero, such as one with every field null, is recomputed on
		// each call.
		int result = hashCode;
		if (result == 0) {
			result = groupid != null ? groupid.hashCode() : 0;
			// Each step multiplies by 37 before adding the next field, so position matters: the
			// same bytes set only as groupid generally hash differently from the same bytes set
			// only as type.
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (showid != null ? showid.hashCode() : 0);
			result = result * 37 + (nick != null ? nick.hashCode() : 0);
			result = result * 37 + (picurl != null ? picurl.hashCode() : 0);
			result = result * 37 + (game_name != null ? game_name.hashCode() : 0);
			result = result * 37 + (game_area_name != null ? game_area_name.hashCode() : 0);
			result = result * 37 + (online_count != null ? online_count.hashCode() : 0);
			result = result * 37 + (playing_count != null ? playing_count.hashCode() : 0);
			result = result * 37 + (member_num != null ? member_num.hashCode() : 0);
			result = result * 37 + (game_area_id != null ? game_area_id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable accumulator with no synchronisation; setters return the builder for chaining and may
	 * be called in any order before build.
	 */
	public static final class Builder extends Message.Builder<GroupProfile> {
		public ByteString groupid;
		public ByteString type;
		public ByteString showid;
		public ByteString nick;
		public ByteString picurl;
		public ByteString game_name;
		public ByteString game_area_name;
		public Integer online_count;
		public Integer playing_count;
		public Integer member_num;
		public Integer game_area_id;

		public Builder() {
		}

		/**
		 * Starts from an existing message's values; passing null gives the same empty builder as
		 * the no-argument constructor.
		 */
		public Builder(GroupProfile message) {
			super(message);
			if (message == null)
				return;
			groupid = message.groupid;
			type = message.type;
			showid = message.showid;
			nick = message.nick;
			picurl = message.picurl;
			game_name = message.game_name;
			game_area_name = message.game_area_name;
			online_count = message.online_count;
			playing_count = message.playing_count;
			member_num = message.member_num;
			game_area_id = message.game_area_id;
		}

		public Builder groupid(ByteString groupid) {
			this.groupid = groupid;
			return this;
		}

		public Builder type(ByteString type) {
			this.type = type;
			return this;
		}

		public Builder showid(ByteString showid) {
			this.showid = showid;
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

		public Builder game_name(ByteString game_name) {
			this.game_name = game_name;
			return this;
		}

		public Builder game_area_name(ByteString game_area_name) {
			this.game_area_name = game_area_name;
			return this;
		}

		public Builder online_count(Integer online_count) {
			this.online_count = online_count;
			return this;
		}

		public Builder playing_count(Integer playing_count) {
			this.playing_count = playing_count;
			return this;
		}

		public Builder member_num(Integer member_num) {
			this.member_num = member_num;
			return this;
		}

		public Builder game_area_id(Integer game_area_id) {
			this.game_area_id = game_area_id;
			return this;
		}

		@Override
		public GroupProfile build() {
			return new GroupProfile(this);
		}
	}
}
