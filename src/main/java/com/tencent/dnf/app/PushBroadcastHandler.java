/*
 * Broadcast handler for the network engine that claims service-proxy push messages and forwards
 * each one to the broadcast center for dispatch.
 */
package com.tencent.dnf.app;

import com.tencent.protocol.serviceproxy.serviceproxy_cmd_types;
import com.tencent.protocol.serviceproxy.serviceproxy_subcmd;
import com.tencent.qt.base.net.BroadcastHandler;
import com.tencent.qt.base.net.Message;

/**
 * 推送广播处理类
 * 
 * 
 */
class PushBroadcastHandler implements BroadcastHandler {
	final BroadcastCenter broadcastCenter;
	
	PushBroadcastHandler(BroadcastCenter broadcastCenter) {
		this.broadcastCenter = broadcastCenter;
	}
	
	@Override
	public boolean match(int cmd, int subCmd, int seq) {
		// Matches on command and subcommand only; the sequence number is ignored, so every message
		// with these two codes is accepted.
		return cmd == serviceproxy_cmd_types.CMD_SERVICEPROXY.getValue()
	    		   && subCmd == serviceproxy_subcmd.SUBCMD_SERVICEPROXY_PUSH.getValue();
	}

	@Override
	public void onBroadcast(Message message) {
		broadcastCenter.dispatchMessage(message);
	}
}
