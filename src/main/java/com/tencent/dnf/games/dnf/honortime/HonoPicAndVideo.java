/*
 * Data for one honor picture or video entry, with helpers that read the leading date part of
 * capTime. Both helpers use only the lengths of the two format strings, ten characters each, and
 * not their patterns.
 */
package com.tencent.dnf.games.dnf.honortime;

import java.io.Serializable;

public class HonoPicAndVideo implements Serializable {

    public String picUrl;
    public String thumbnailUrl;
    public String capTime;
    public boolean isSelect = false;
    public int heroId;
    public boolean isPic = true;
    public long uin;
    public String nick;
    public int videoTime;//视频时长
    public String heroEnglishName;
    public int realPosition;
    public String title;
    public boolean isLocaPic = false;
    public String jumpUrl;
    public boolean isSend = true;
    public String commTag;
    public String tgpTag;
    public String uuid;//视频时刻uuid
    public int uitype;

    public HonoPicAndVideo() {

    }

    public HonoPicAndVideo(int uiType) {
        this.uitype = uiType;
    }

    //只需要用到年月日
    public static final String sdfFormat = "yyyy-mm-dd";

    /**
     * True only when both capture times are longer than ten characters and this one starts with
     * the other's first ten characters; otherwise false.
     */
    public boolean equalsDay(HonoPicAndVideo item) {
        boolean ret = false;
        if (this.capTime != null && this.capTime.length() > sdfFormat.length() && item.capTime != null && item.capTime.length() > sdfFormat.length()) {
            ret = this.capTime.startsWith(item.capTime.substring(0, sdfFormat.length()));
        }

        return ret;
    }

    //只需要月-日 、年
    public static final String sdfCutFormat = "mm-dd-yyyy";

    /**
     * Returns characters 5 to 9 of capTime, then a newline, then characters 0 to 3. Returns an
     * empty string when capTime is null, empty, or no longer than ten characters.
     */
    public String getCatTime() {
        String catTime = "";
        if (capTime != null && !"".equals(capTime) && capTime.length() > sdfCutFormat.length()) {
            catTime = new StringBuilder(capTime.substring(5, 10)).append("\n").append(capTime.substring(0, 4)).toString();
        }
        return catTime;
    }
}
