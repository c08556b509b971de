package com.tencent.video.player.uicontroller;

import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;

/**
 * The clip the controls show: who watches, what, in which definition and of which play type
 * (1 is a live stream).
 */
public class VideoInfoUI {
    private final TVK_UserInfo mUserInfo;
    private final TVK_PlayerVideoInfo mVideoInfo;
    private final Defn mCurDefn;
    private final int mPlayType;

    public VideoInfoUI(TVK_UserInfo userInfo, TVK_PlayerVideoInfo videoInfo, String definition, int playType) {
        this.mUserInfo = userInfo;
        this.mVideoInfo = videoInfo;
        this.mCurDefn = new Defn(definition);
        this.mPlayType = playType;
    }

    public TVK_UserInfo getmUserInfo() {
        return mUserInfo;
    }

    public TVK_PlayerVideoInfo getmVideoInfo() {
        return mVideoInfo;
    }

    public Defn getmCurDefn() {
        return mCurDefn;
    }

    public int getmPlayType() {
        return mPlayType;
    }

    /**
     * Length of a trial play in milliseconds; 0, as here, means the whole clip plays.
     */
    public int getmPlayTime() {
        return 0;
    }

    /** A definition (quality) by its name, e.g. "hd". */
    public static class Defn {
        private final String mDefn;

        Defn(String defn) {
            this.mDefn = defn;
        }

        public String getmDefn() {
            return mDefn;
        }
    }
}
