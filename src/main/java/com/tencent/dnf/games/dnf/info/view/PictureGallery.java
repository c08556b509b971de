/*
 * Builds an auto-scrolling picture banner as a ListView header and feeds it news entries.
 * attachToListView must run first. It inflates the header, sizes the pager, wraps the pager and
 * the constructor's adapter in an AutoScrollPager and installs the tap listener. setData then
 * starts or stops auto-scrolling by entry count, refreshes the adapter and shows the header only
 * when there are entries. The context, adapter and pager fields are package-visible so
 * GalleryTouchListener can map a tap to an entry.
 */
package com.tencent.dnf.games.dnf.info.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.dnf.R;
import com.tencent.dnf.games.dnf.info.model.InfoData;
import com.tencent.qt.alg.util.CollectionUtils;
import com.tencent.qt.qtl.ui.util.UIUtil;

import java.util.List;

public class PictureGallery
{
    Context context;
    private AutoScrollPager autoScrollPager;
    NewsGalleryAdapter adapter;
    ViewPager newsViewPager;
    private View firstLevelView;
    private int itemCount;

    public interface OnGalleryClickListener
    {
    }

///////////////////////////////////////////////////////////////////////////
//                            初始化
///////////////////////////////////////////////////////////////////////////

    public PictureGallery(Context context)
    {
        this.context = context;
        adapter = new NewsGalleryAdapter(this.context);
    }

    public final void attachToListView(ListView headerListView)
    {

        View itemHeader = LayoutInflater.from(context).inflate(R.layout.layout_dnf_info_top, headerListView, false);

        headerListView.addHeaderView(itemHeader);

        // 首个
        firstLevelView = itemHeader.findViewById(R.id.first_level);
        // Stays hidden until setData receives a non-empty list.
        firstLevelView.setVisibility(View.GONE);

        // 图片滚动条
        newsViewPager = (ViewPager) firstLevelView.findViewById(R.id.news_gallery);
        // 设置图片滚动条显示的高度
        ViewGroup.LayoutParams params = newsViewPager.getLayoutParams();
        // Pager height is half of the screen width, rounded.
        params.height = Math.round(UIUtil.getScreenWidth(context) * 0.5F);
        newsViewPager.setLayoutParams(params);

        // 分页条
        PageControlView pageControlView = (PageControlView) firstLevelView.findViewById(R.id.pageControl);

        autoScrollPager = new AutoScrollPager(newsViewPager, pageControlView);

        autoScrollPager.setAdapter(adapter);

        // 为轮流图添加点击事件
        BaseViewPager baseViewPager = (BaseViewPager) newsViewPager;
        // The cast needs the layout's news_gallery view to be a BaseViewPager, because that class
        // does the single-tap detection.
        baseViewPager.setOnSingleTouchListener(new GalleryTouchListener(this));
    }

    public final void setData(List<InfoData> newsEntries)
    {
        if (newsEntries != null)
        {
            itemCount = newsEntries.size();
        }
        else
        {
            itemCount = 0;
        }

        // Before attachToListView this is null, so earlier data only reaches the adapter.
        if (autoScrollPager != null)
        {
            // Fewer than two entries cannot loop, so auto-scrolling is turned off.
            if (itemCount <= 1)
            {
                autoScrollPager.stop();
            }
            else
            {
                autoScrollPager.start();
            }
        }

        if (adapter != null)
        {
            adapter.update(newsEntries);
            // getItemPosition returns POSITION_NONE, so every page is rebuilt. The scroll task, as
            // the observer, also restarts its timer and redraws the dots.
            adapter.notifyDataSetChanged();

        }

        if (firstLevelView != null)
        {
            firstLevelView.setVisibility(CollectionUtils.isNotEmpty(newsEntries) ? View.VISIBLE : View.GONE);
        }

    }

}
