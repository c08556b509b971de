/*
 * Parsed image-news article; DNFImageShareContext reads its title, summary, coverUrl and url for
 * sharing.
 */
package com.tencent.dnf.games.dnf.info.image;

import java.util.List;

public class ImageNewsDetail {
    public String title;
    public String url;
    public String summary;
    public String coverUrl;
    public List<ImageNewsInfo> items; // 图片新闻列表
}
