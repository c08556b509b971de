/*
 * Serializable summary of the personal message list: the latest message text, the unread count,
 * and that message's time split into seconds and microseconds.
 */
package com.tencent.dnf.im.personalmessagebox.protocol;

import java.io.Serializable;

/**
 * 系统消息列表信息
 */

public class PersonalConversation implements Serializable{

	private static final long serialVersionUID = -1720194293419226260L;

	public String lastMsg;

	public int unreadNum;

	public long lastMsgTimeSec;

	public long lastMsgTimeUsec;

	public void reset() {
		this.unreadNum = 0;
		this.lastMsg = "";
		this.lastMsgTimeUsec = 0;
		this.lastMsgTimeSec = 0;
	}

	/**
	 * A conversation counts as valid only once its seconds timestamp is nonzero, so reset() leaves
	 * it invalid.
	 */
	public boolean isValid() {
		return this.lastMsgTimeSec != 0;
	}

	@Override
	public String toString() {
		return "PersonalConversation{" +
				"lastMsg='" + lastMsg + '\'' +
				", unreadNum=" + unreadNum +
				", lastMsgTimeSec=" + lastMsgTimeSec +
				", lastMsgTimeUsec=" + lastMsgTimeUsec +
				'}';
	}
}
