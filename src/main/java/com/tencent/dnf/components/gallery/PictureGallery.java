/*
 * Builds a looping picture banner from a URL. load downloads the response, the parser turns it
 * into items, and postData hands them to applyData on the main thread. applyData refreshes the
 * adapter, toggles auto-scroll and shows the banner only when there are items. attachToGroup
 * creates the views; data arriving earlier reaches only the adapter, and the banner stays hidden
 * after attaching.
 */
package com.tencent.dnf.components.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.common.downloader.Downloader;
import com.tencent.common.log.TLog;
import com.tencent.common.thread.MainLooper;
import com.tencent.dnf.R;
import com.tencent.qt.alg.util.CollectionUtils;
import com.tencent.qt.qtl.ui.util.UIUtil;

import java.util.List;

public class PictureGallery<T extends BaseInfoEntity> {
    private View firstLevelView;
    ViewPager viewPager;
    NewsGalleryAdapter<T> adapter;
    OnParseDataFromServer parser;
    OnGalleryClickListener clickListener;

    private int itemCount;
    private AutoScrollPager autoScroller;

    private String url;//URL.
    private Context context;

    /**
     * Pager height in pixels, set by attachToGroup; 0 until then.
     */
    public int galleryHeight = 0;

    public PictureGallery(Context context, String url, OnParseDataFromServer onParseDataFromServer) {
        this.context = context;
        this.url = url;
        this.parser = onParseDataFromServer;
        adapter = new NewsGalleryAdapter<T>(this.context);
    }

    public final void attachToGroup(ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_gallery_view_content, viewGroup, false);
        viewGroup.addView(view);

        firstLevelView = view.findViewById(R.id.first_level);
        // Hidden until applyData receives a non-empty list.
        firstLevelView.setVisibility(View.GONE);
        viewPager = (ViewPager) firstLevelView.findViewById(R.id.news_gallery);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // Height follows width at 0.475; a 1080-pixel-wide screen gives 513.
        layoutParams.height = Math.round(UIUtil.getScreenWidth(context) * 0.475f);
        galleryHeight = layoutParams.height;
        viewPager.setLayoutParams(layoutParams);
        autoScroller = new AutoScrollPager(viewPager, (PageControlView) firstLevelView.findViewById(R.id.pageControl));
        autoScroller.bindAdapter(adapter);

        // The layout's pager must be a BaseViewpager for this cast and the tap forwarding to work.
        BaseViewpager bv = (BaseViewpager) viewPager;
        bv.setOnSingleTouchListener(new GalleryTouchForwarder(this));
    }

    final void applyData(List<T> data) {
        itemCount = data != null ? data.size() : 0;

        if (autoScroller != null) {
            // a single item has nothing to scroll to
            if (itemCount <= 1) {
                autoScroller.stopAutoScroll();
            } else {
                autoScroller.startAutoScroll();
            }
        }
        if (adapter != null) {
            adapter.update(data);
            // After attachToGroup, notifyDataSetChanged also reaches the AutoScrollPager's
            // observer, which reschedules the next step and redraws the dots.
            adapter.notifyDataSetChanged();
        }

        if (firstLevelView != null) {
            firstLevelView.setVisibility(CollectionUtils.isNotEmpty(data) ? View.VISIBLE : View.GONE);
        }
    }

    public static interface OnParseDataFromServer<T extends BaseInfoEntity> {
        public List<T> parseData(boolean ret, String response);
    }

    public static interface OnGalleryClickListener<T> {
        public void onClick(T data);
    }

    public void setOnGalleryClickListener(OnGalleryClickListener onGalleryClickListener) {
        this.clickListener = onGalleryClickListener;
    }

    public void load() {
        Downloader downloader = Downloader.Factory.create(url, true);
        downloader.load(new GalleryDownloadCallback(this));
    }

    final void postData(List<T> data) {
        try {
            // Routes the list through the main looper so applyData touches views on the UI thread.
            MainLooper.getInstance().runOnUiThread(new GalleryDataRunnable(this, data));
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
    }
}
