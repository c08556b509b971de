/*
 * Enumerates source types, each tied to a fixed integer that is sent on the wire in place of the
 * constant's name.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.ProtoEnum;

public enum SOURCE_TYPE implements ProtoEnum {
	/**
	 * Values are contiguous from 100000 to 100019 in declaration order; a new constant needs an
	 * unused number, because getValue is what identifies it when encoded.
	 */
	SOURCE_TYPE_FRIEND_LIST(100000), SOURCE_TYPE_SESSION_LIST(100001), SOURCE_TYPE_INSIDE_SESSION(
			100002), SOURCE_TYPE_GUEST_USER_DATA_UIN2UUID(100003), SOURCE_TYPE_GUEST_USER_DATA_UUID2UIN(
					100004), SOURCE_TYPE_LOL_LIKE_LIST_USER_PROFILE(100005), SOURCE_TYPE_GAME_DATA_LIST(
							100006), SOURCE_TYPE_USER_DATA_LIST_DEFAULT(100007), SOURCE_TYPE_USER_DATA_LIST_PRAISE(
									100008), SOURCE_TYPE_USER_DATA_LIST_SINGLE_CHAT(
											100009), SOURCE_TYPE_USER_DATA_LIST_MULT_CHAT(
													100010), SOURCE_TYPE_USER_DATA_LIST_MSG_PARSE(
															100011), SOURCE_TYPE_USER_DATA_LIST_CONTACTS(
																	100012), SOURCE_TYPE_USER_DATA_LIST_CONVERSATION(
																			100013), SOURCE_TYPE_USER_DATA_LIST_FRIENDVERIFY(
																					100014), SOURCE_TYPE_USER_DATA_LIST_GROUPVERIFY(
																							100015), SOURCE_TYPE_USER_DATA_LIST_IMCONTACTS(
																									100016), SOURCE_TYPE_USER_DATA_LIST_OPERATORPROFILE(
																											100017), SOURCE_TYPE_USER_DATA_LIST_COMMENT(
																													100018), SOURCE_TYPE_USER_DATA_LIST_SERACH_CHAT(
																															100019);

	private final int value;

	private SOURCE_TYPE(int value) {
		this.value = value;
	}

	/**
	 * Returns the wire number, not the ordinal: SOURCE_TYPE_SESSION_LIST has ordinal 1 but value
	 * 100001.
	 */
	public int getValue() {
		return value;
	}
}
