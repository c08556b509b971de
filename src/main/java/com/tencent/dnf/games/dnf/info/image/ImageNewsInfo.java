/*
 * Plain holder for one image-news item: title, page and thumbnail URLs, display date, ids and
 * description.
 */
package com.tencent.dnf.games.dnf.info.image;

public class ImageNewsInfo {
    public String title; // 资讯标题
    public String url; // 资讯URL
    public String imageUrl; // 缩略图URL
    public String date; // 显示发布日期
    public String id;
    public String picId;
    public String description;
}
