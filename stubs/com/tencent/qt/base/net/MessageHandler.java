/*
 * Stand-in for the network engine's MessageHandler (com.tencent.qt.base.net), outside code: gets the
 * reply to one request, or its timeout. The engine matches replies to requests by sequence number.
 */
package com.tencent.qt.base.net;

public interface MessageHandler {
	boolean match(int cmd, int subcmd, int seq);

	void onMessage(Request request, Message message);

	void onTimeout(Request request);
}
