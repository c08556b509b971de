package com.tencent.dnf.games.common.video;

import com.tencent.dnf.components.gallery.BaseInfoEntity;

/**
 * One video of a feed page: VideoManager fills it from the list reply and VideoShowCard shows it.
 * summary and createTimeText are filled by the card on first display.
 */
public class VideoInfoEntity extends BaseInfoEntity {
    public long videoId;
    public String playCount = "";
    public long createTime;
    public String createTimeText;
    public String summary;
    public String extra = "";
}
