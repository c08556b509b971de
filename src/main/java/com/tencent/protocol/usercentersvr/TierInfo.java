/*
 * Immutable protobuf message holding one role's tier record: three unsigned 64-bit ids, a role
 * name and five unsigned 32-bit numbers, every field optional. It is assembled either by the
 * nested Builder, whose build performs no required-field check, or by the public constructor. Both
 * keep unset fields as null. Equality compares all nine fields, and the hash is computed once and
 * then cached.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TierInfo extends Message {

	/**
	 * Defaults for readers of unset fields; they are declared in a different order from the tags,
	 * but only the tags in the annotations fix the wire layout.
	 */
	public static final String DEFAULT_ROLE_NAME = "";
	public static final Long DEFAULT_AREA_ID = Long.valueOf(0L);
	public static final Long DEFAULT_UIN = Long.valueOf(0L);
	public static final Long DEFAULT_ACCOUNT_ID = Long.valueOf(0L);
	public static final Integer DEFAULT_GAME_ICON = Integer.valueOf(0);
	public static final Integer DEFAULT_GAME_LEVEL = Integer.valueOf(0);
	public static final Integer DEFAULT_TIER = Integer.valueOf(0);
	public static final Integer DEFAULT_RANK = Integer.valueOf(0);
	public static final Integer DEFAULT_LEAGUE_POINTS = Integer.valueOf(0);

	/**
	 * UINT64 values sit in a signed Long, so ids above 9223372036854775807 read back negative.
	 */
	@ProtoField(tag = 1, type = Datatype.UINT64)
	public final Long area_id;
	@ProtoField(tag = 2, type = Datatype.UINT64)
	public final Long uin;
	@ProtoField(tag = 3, type = Datatype.UINT64)
	public final Long account_id;
	@ProtoField(tag = 4, type = Datatype.STRING)
	public final String role_name;
	/**
	 * The five UINT32 fields below have the same signed-Integer range limit, with values above
	 * 2147483647 reading back negative.
	 */
	@ProtoField(tag = 5, type = Datatype.UINT32)
	public final Integer game_icon;
	@ProtoField(tag = 6, type = Datatype.UINT32)
	public final Integer game_level;
	@ProtoField(tag = 7, type = Datatype.UINT32)
	public final Integer tier;
	@ProtoField(tag = 8, type = Datatype.UINT32)
	public final Integer rank;
	@ProtoField(tag = 9, type = Datatype.UINT32)
	public final Integer league_points;

	/**
	 * Parameters follow tag order, with area_id first, not the order of the DEFAULT constants
	 * above.
	 */
	public TierInfo(Long area_id, Long uin, Long account_id, String role_name, Integer game_icon, Integer game_level,
			Integer tier, Integer rank, Integer league_points) {
		this.area_id = area_id;
		this.uin = uin;
		this.account_id = account_id;
		this.role_name = role_name;
		this.game_icon = game_icon;
		this.game_level = game_level;
		this.tier = tier;
		this.rank = rank;
		this.league_points = league_points;
	}

	private TierInfo(Builder builder) {
		this(builder.area_id, builder.uin, builder.account_id, builder.role_name, builder.game_icon,
				builder.game_level, builder.tier, builder.rank, builder.league_points);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof TierInfo))
			return false;
		TierInfo other = (TierInfo) obj;
		return (equals(area_id, other.area_id)) && (equals(uin, other.uin)) && (equals(account_id, other.account_id))
				&& (equals(role_name, other.role_name)) && (equals(game_icon, other.game_icon))
				&& (equals(game_level, other.game_level)) && (equals(tier, other.tier)) && (equals(rank, other.rank))
				&& (equals(league_points, other.league_points));
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Null fields add zero but still multiply: with only area_id set to 1, the hash is 37
			// to the eighth power, wrapped to int range.
			result = area_id != null ? area_id.hashCode() : 0;
			result = result * 37 + (uin != null ? uin.hashCode() : 0);
			result = result * 37 + (account_id != null ? account_id.hashCode() : 0);
			result = result * 37 + (role_name != null ? role_name.hashCode() : 0);
			result = result * 37 + (game_icon != null ? game_icon.hashCode() : 0);
			result = result * 37 + (game_level != null ? game_level.hashCode() : 0);
			result = result * 37 + (tier != null ? tier.hashCode() : 0);
			result = result * 37 + (rank != null ? rank.hashCode() : 0);
			result = result * 37 + (league_points != null ? league_points.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<TierInfo> {
		public Long area_id;
		public Long uin;
		public Long account_id;
		public String role_name;
		public Integer game_icon;
		public Integer game_level;
		public Integer tier;
		public Integer rank;
		public Integer league_points;

		public Builder() {
		}

		/**
		 * Copies all nine values; a null message leaves the builder empty.
		 */
		public Builder(TierInfo message) {
			super(message);
			if (message == null)
				return;
			area_id = message.area_id;
			uin = message.uin;
			account_id = message.account_id;
			role_name = message.role_name;
			game_icon = message.game_icon;
			game_level = message.game_level;
			tier = message.tier;
			rank = message.rank;
			league_points = message.league_points;
		}

		public Builder area_id(Long area_id) {
			this.area_id = area_id;
			return this;
		}

		public Builder uin(Long uin) {
			this.uin = uin;
			return this;
		}

		public Builder account_id(Long account_id) {
			this.account_id = account_id;
			return this;
		}

		public Builder role_name(String role_name) {
			this.role_name = role_name;
			return this;
		}

		public Builder game_icon(Integer game_icon) {
			this.game_icon = game_icon;
			return this;
		}

		public Builder game_level(Integer game_level) {
			this.game_level = game_level;
			return this;
		}

		public Builder tier(Integer tier) {
			this.tier = tier;
			return this;
		}

		public Builder rank(Integer rank) {
			this.rank = rank;
			return this;
		}

		public Builder league_points(Integer league_points) {
			this.league_points = league_points;
			return this;
		}

		@Override
		public TierInfo build() {
			return new TierInfo(this);
		}
	}
}
