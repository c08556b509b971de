/*
 * Plain holder for one channel listed in ImageNewsResult.channels.
 */
package com.tencent.dnf.games.dnf.info.image;

public class ImageChannelInfo {
    public String channelId; // 频道ID
    public String channelName; // 频道名称
    public String channelIcon; // 频道图标
}
