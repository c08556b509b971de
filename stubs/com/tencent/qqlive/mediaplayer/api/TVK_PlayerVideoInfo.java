/*
 * Stand-in for the video SDK's clip description (com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo),
 * outside code.
 */
package com.tencent.qqlive.mediaplayer.api;

public class TVK_PlayerVideoInfo {
	/** Play type of a live stream; any other type is a clip of fixed length. */
	static final int PLAY_TYPE_LIVE = 1;

	boolean drm;
	int playType;
	String vid;
	String cid;

	public void setDrm(boolean drm) {
		this.drm = drm;
	}

	public void setPlayType(int playType) {
		this.playType = playType;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}
}
