/*
 * Groups a page of recommended news and ad items with a more-data flag and the last item's
 * timestamp.
 */
package com.tencent.dnf.games.dnf.info.model;

import com.tencent.common.model.NonProguard;

import java.util.List;

/**
 * 资讯首页推荐相关公告
 */
public class RecommendInfoData
        implements NonProguard
{
    public List<InfoData> news;// 推荐资讯
    public List<InfoData> ads;// 推荐广告
    public boolean next_page;// 是否还有更多数据
    public long last_timestamp;// 最后一条资讯
}
