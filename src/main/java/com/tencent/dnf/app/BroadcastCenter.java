/*
 * A singleton that receives server push messages through a handler it registers with the
 * NetworkEngine. Each PushNotify is decoded into its ExpressMsg bodies, and each body's content
 * bytes go to the listeners for its business type. Listeners live in three lists, keyed "1", "2"
 * and "3". Register, unregister and dispatch all lock the same map. Kick-off notices skip the
 * listeners and are published as a KickOutEvent on the NotificationCenter.
 */
package com.tencent.dnf.app;

import com.tencent.common.log.TLog;
import com.tencent.common.notification.NotificationCenter;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.im.personalmessagebox.PersonalMsgConstants;
import com.tencent.dnf.loginservice.LoginEvent;
import com.tencent.protocol.expressmsg.BusinessType;
import com.tencent.protocol.expressmsg.ExpressMsg;
import com.tencent.protocol.serviceproxy.KickUser;
import com.tencent.protocol.serviceproxy.PushNotify;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.NetworkEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public class BroadcastCenter {
	/**
	 * The instance is created eagerly, so the push handler is registered with the engine when this
	 * class first loads.
	 */
	private static BroadcastCenter instance = new BroadcastCenter();

	public static BroadcastCenter getInstance() {
		return instance;
	}
	public interface BroadcastListener {
		public void onBroadcast(int businessType, byte[] data);
	}
	/**
	 * Only the three keys made in the constructor exist, so listeners for any other business type
	 * are never stored.
	 */
	private Map<String, List<BroadcastListener>> listeners;

	private BroadcastCenter() {
		listeners = new HashMap<String, List<BroadcastListener>>();
		listeners.put("1", new ArrayList<BroadcastListener>());
		listeners.put("2", new ArrayList<BroadcastListener>());
		listeners.put("3", new ArrayList<BroadcastListener>());

		// The constructor runs once for the singleton, so exactly one handler instance is added to
		// the engine.
		NetworkEngine.shareEngine().addBroadcastHandler(new PushBroadcastHandler(this));
	}

	/**
	 * A parse failure in the outer try stops the loop, so the remaining bodies of that notify are
	 * dropped and the stack trace is logged.
	 */
	final void dispatchMessage(Message msg) {
		try {
			PushNotify p = WireHelper.wire().parseFrom(msg.payload, PushNotify.class);
			TLog.debug("BroadcastCenter", "PushNotify size = "+p.body.size());
			// Each ByteString in the notify is decoded on its own as an ExpressMsg.
			for (ByteString b : p.body) {
				ExpressMsg body = WireHelper.wire().parseFrom(b.toByteArray(), ExpressMsg.class);
				TLog.debug("BroadcastCenter", "express type = "+body.business_type);
				if (body.business_type == BusinessType.BUSINESS_TYPE_MTGP_GROUP_TEAM_NOTIFY_EVENT.getValue()) {
					// Callbacks run while the map lock is held, so a register call on another
					// thread waits until every listener here returns.
					synchronized (listeners) {
						for (BroadcastListener listener:listeners.get("1")) {
							// okio's toByteArray returns a fresh copy, so each listener gets its
							// own array.
							listener.onBroadcast(1, body.content.toByteArray());
						}
					}
				} else if (body.business_type == BusinessType.BUSINESS_TYPE_KICK_OFF_USER_NOTIFY.getValue()) {
					// This inner try keeps a bad kick payload out of the outer catch, so later
					// bodies in the same notify are still handled.
					try {
						KickUser kickUser = WireHelper.wire().parseFrom(body.content.toByteArray(),KickUser.class);
						String msgInfo = kickUser.message_info.utf8();
						LoginEvent.KickOutEvent kickOutEvent = new LoginEvent.KickOutEvent(msgInfo);
						NotificationCenter.getInstance().publish(kickOutEvent);
					}catch (Exception e){
						// a malformed kick notification is ignored
					}
				} else if (body.business_type == PersonalMsgConstants.praiseBusinessType) {
					synchronized (listeners) {
						for (BroadcastListener listener:listeners.get("2")) {
							listener.onBroadcast(2, body.content.toByteArray());
						}
					}
				}else if(body.business_type == BusinessType.BUSINESS_TYPE_666_RED_DOT.getValue()){
					synchronized (listeners) {
						for (BroadcastListener listener:listeners.get("3")) {
							listener.onBroadcast(3, body.content.toByteArray());
						}
					}
				}
			}
		} catch (Exception e) {
			TLog.printStackTrace(e);
		}
	}

	public void registerListener(int businessType, BroadcastListener listener) {
		synchronized (listeners) {
			// The key is the decimal string of the type, so 2 maps to "2". A type such as 4 finds
			// no list and the call does nothing. A listener already present is not added twice.
			List<BroadcastListener> temp = listeners.get(""+businessType);
			if (temp != null && !temp.contains(listener)) temp.add(listener);
		}
	}

	public void unregisterListener(int businessType, BroadcastListener listener) {
		synchronized (listeners) {
			List<BroadcastListener> temp = listeners.get(""+businessType);
			// Removing a listener that was never registered leaves the list unchanged.
			if (temp != null) temp.remove(listener);
		}
	}



}
