package com.tencent.common.base;

/**
 * 用户会话的基类，包含用户id.
 * 
 * 
 */
public interface ISession {

	/**
	 * @return the id of the session, also the id of the user.
	 */
	 long getSessionId();
}
