package com.tencent.dnf.network;

/**
 * Outcome of one protocol request: result 0 is success, any other value the failure code, with
 * errMsg as its text when the server or the protocol gives one.
 */
public class ProtocolResult {
	public int result;
	public String errMsg;
}
