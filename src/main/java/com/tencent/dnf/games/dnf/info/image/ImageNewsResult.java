/*
 * Parsed list page: entries, channels, and hasMore, which tells ImageNewsResultRunnable whether to
 * advance the page.
 */
package com.tencent.dnf.games.dnf.info.image;

import com.tencent.dnf.games.dnf.info.NewsEntry;

import java.util.List;

public class ImageNewsResult {
    public boolean hasMore; // 是否还有更多数据，true表示还能继续请求，false表示已没有更多数据
    public List<NewsEntry> entries; // 文章列表
    public List<ImageChannelInfo> channels; // 可访问的频道ID及名称
}
