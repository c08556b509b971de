/*
 * Stand-in for the network engine's HelloHelper (com.tencent.qt.base.net), outside code: builds the
 * keep-alive request the engine sends every interval on one channel and judges its reply.
 */
package com.tencent.qt.base.net;

public interface HelloHelper {
	Request getHello();

	/** Seconds between two hellos; 0 or less takes the engine's default. */
	int getHelloInterval();

	boolean isHelloOK(Message message);

	/** The channel the hello goes on. */
	int getConnectType();
}
