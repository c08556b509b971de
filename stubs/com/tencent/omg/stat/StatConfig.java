/*
 * Stand-in for the OMG statistics SDK's settings (com.tencent.omg.stat.StatConfig), outside code:
 * it has no statistics server, so there is no online configuration to read.
 */
package com.tencent.omg.stat;

public class StatConfig {
	/** The online custom property for key: null, since no server hands any out. */
	public static String a(String key) {
		return null;
	}
}
