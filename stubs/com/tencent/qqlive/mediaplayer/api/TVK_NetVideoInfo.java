/*
 * Stand-in for the video SDK's clip details from the video server
 * (com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo), outside code.
 */
package com.tencent.qqlive.mediaplayer.api;

public class TVK_NetVideoInfo {

	/** A clip recommended after the current one. */
	public static class RecommadInfo {
	}
}
