/*
 * Immutable protobuf message pairing two required unsigned 64-bit ids, built through its nested
 * Builder, whose build call makes sure both ids are set.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Id2Id extends Message {

	public static final Long DEFAULT_ORI_ID = Long.valueOf(0L);
	public static final Long DEFAULT_DST_ID = Long.valueOf(0L);

	/**
	 * Both fields are REQUIRED, but the public constructor still accepts nulls, so only build
	 * checks them.
	 */
	@ProtoField(tag = 1, type = Datatype.UINT64, label = Label.REQUIRED)
	public final Long ori_id;
	@ProtoField(tag = 2, type = Datatype.UINT64, label = Label.REQUIRED)
	public final Long dst_id;

	public Id2Id(Long ori_id, Long dst_id) {
		this.ori_id = ori_id;
		this.dst_id = dst_id;
	}

	private Id2Id(Builder builder) {
		this(builder.ori_id, builder.dst_id);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof Id2Id))
			return false;
		Id2Id other = (Id2Id) obj;
		return (equals(ori_id, other.ori_id)) && (equals(dst_id, other.dst_id));
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = ori_id != null ? ori_id.hashCode() : 0;
			// Example: ori_id 1 and dst_id 2 give 1 * 37 + 2 = 39.
			result = result * 37 + (dst_id != null ? dst_id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<Id2Id> {
		public Long ori_id;
		public Long dst_id;

		public Builder() {
		}

		public Builder(Id2Id message) {
			super(message);
			if (message == null)
				return;
			ori_id = message.ori_id;
			dst_id = message.dst_id;
		}

		public Builder ori_id(Long ori_id) {
			this.ori_id = ori_id;
			return this;
		}

		public Builder dst_id(Long dst_id) {
			this.dst_id = dst_id;
			return this;
		}

		@Override
		public Id2Id build() {
			// checkRequiredFields fails the build when ori_id or dst_id is still null, before any
			// message is created.
			checkRequiredFields();
			return new Id2Id(this);
		}
	}
}
