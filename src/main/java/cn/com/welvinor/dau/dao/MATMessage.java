/*
 * Declares a message type that adds nothing to what it inherits from Info.
 */
package cn.com.welvinor.dau.dao;

public class MATMessage extends Info {
	 
}
