/*
 * Stand-in for the network engine's Message (com.tencent.qt.base.net), outside code: one frame the
 * engine received, handed to a MessageHandler or a BroadcastHandler.
 */
package com.tencent.qt.base.net;

public class Message {
	public int cmd;
	public int subcmd;
	public int seq;
	/** The frame's result field: 0, or the code the server puts when it could not serve the request. */
	public int result;
	public byte[] payload;

	@Override
	public String toString() {
		return "Message{cmd=" + cmd + ", subcmd=" + subcmd + ", seq=" + seq + ", result=" + result
				+ ", payload=" + (payload == null ? 0 : payload.length) + " bytes}";
	}
}
