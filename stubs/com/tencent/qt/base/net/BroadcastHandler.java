/*
 * Stand-in for the network engine's BroadcastHandler (com.tencent.qt.base.net), outside code: gets
 * the frames that answer no pending request (server pushes) and that it matches.
 */
package com.tencent.qt.base.net;

public interface BroadcastHandler {
	boolean match(int cmd, int subcmd, int seq);

	void onBroadcast(Message message);
}
