/*
 * Query result codes, each bound to the fixed integer that getValue returns for the wire; success
 * is 0 and the other codes run from 3000 to 3005.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.ProtoEnum;

public enum QUERY_RESULT implements ProtoEnum {
	QUERY_RESULT_SUCC(0), QUERY_RESULT_PARAM_INVALID(3000), QUERY_RESULT_NOT_FOUND_FROM_DB(3001), QUERY_RESULT_FAIL_FROM_DB(
			3002), QUERY_RESULT_SYS_BUSY(3003), QUERY_RESULT_UNKOWN(3004), QUERY_RESULT_UNCOMPLETE(3005);

	private final int value;

	private QUERY_RESULT(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
