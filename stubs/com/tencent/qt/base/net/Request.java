/*
 * Stand-in for the network engine's Request (com.tencent.qt.base.net), outside code: one request as
 * the engine sends it; handed back to the MessageHandler with its reply or timeout.
 */
package com.tencent.qt.base.net;

public class Request {
	public int channel;
	public int cmd;
	public int subcmd;
	public int seq;
	public byte[] payload;
	public Object userData;
	public String tag;
	public MessageHandler handler;
	public byte[] signature;
	public int timeout;
	long sendTime;

	public static Request createEncryptRequest(int cmd, int subcmd, byte[] payload, Object userData, String tag,
			MessageHandler handler) {
		Request request = new Request();
		request.cmd = cmd;
		request.subcmd = subcmd;
		request.payload = payload;
		request.userData = userData;
		request.tag = tag;
		request.handler = handler;
		return request;
	}

	@Override
	public String toString() {
		return "Request{channel=" + channel + ", cmd=" + cmd + ", subcmd=" + subcmd + ", seq=" + seq
				+ (tag != null ? ", tag=" + tag : "") + "}";
	}
}
