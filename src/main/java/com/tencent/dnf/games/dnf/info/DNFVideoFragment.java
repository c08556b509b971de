/*
 * Video page with five feed tabs, a cover picture gallery on top, and a sticky scroll container
 * that has a pull-down loading header. onCreate wires the tabs, the gallery, the scroll and touch
 * listeners, and a StickyLayoutHelper, then calls loadData. loadData marks loading and reloads
 * both the gallery and the current tab. revealLoadingHeader and hideLoadingHeader animate the
 * container's scroll over 200 ms and stop or start the header's frame animation. The loading and
 * scrollTarget fields are package-visible, and the listener objects created here are given this
 * fragment.
 */
package com.tencent.dnf.games.dnf.info;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.common.log.TLog;
import com.tencent.dnf.R;
import com.tencent.dnf.components.gallery.PictureGallery;
import com.tencent.dnf.games.base.TabFragment;
import com.tencent.dnf.games.common.video.Tab;
import com.tencent.dnf.games.common.video.VideoFeedsFragment;
import com.tencent.dnf.games.common.video.VideoTabFragment;
import com.tencent.dnf.games.common.video.widget.StickyLayout;
import com.tencent.dnf.games.common.video.widget.StickyLayoutHelper;
import com.tencent.dnf.util.DebugConfig;

import java.util.ArrayList;

public class DNFVideoFragment extends VideoTabFragment {
    /**
     * Logger tagged with the class's simple name.
     */
    static final TLog.TLogger LOG = new TLog.TLogger(DNFVideoFragment.class.getSimpleName());

    private PictureGallery gallery;
    StickyLayout stickyLayout;
    RelativeLayout loadingLayout;
    private ImageView loadingImage;

    /**
     * Set true by loadData; nothing in this class clears it.
     */
    boolean loading = false;
    /**
     * -1 means no pending target; revealLoadingHeader resets it to -1.
     */
    int scrollTarget = -1;
    private StickyLayoutHelper stickyHelper;

    private PictureGallery.OnParseDataFromServer galleryParseListener = new VideoDataParser(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each tab gets its own VideoFeedsFragment carrying its label under the argument key
        // "lable", and the same key must be used wherever it is read.
        ArrayList<Tab> tabs = new ArrayList<>();
        VideoFeedsFragment f;
        // 拟定的最新模块
        f = new VideoFeedsFragment();
        Bundle argus = new Bundle();
        argus.putString("lable", "最新");
        f.setArguments(argus);
        tabs.add(new Tab("最新", f));
        // 拟定的官方模块
        f = new VideoFeedsFragment();
        argus = new Bundle();
        argus.putString("lable", "官方");
        f.setArguments(argus);
        tabs.add(new Tab("官方", f));
        // 拟定的赛事模块
        f = new VideoFeedsFragment();
        argus = new Bundle();
        argus.putString("lable", "赛事");
        f.setArguments(argus);
        tabs.add(new Tab("赛事", f));
        // 拟定的专栏模块
        f = new VideoFeedsFragment();
        argus = new Bundle();
        argus.putString("lable", "专栏");
        f.setArguments(argus);
        tabs.add(new Tab("专栏", f));
        // 拟定的攻略模块
        f = new VideoFeedsFragment();
        argus = new Bundle();
        argus.putString("lable", "攻略");
        f.setArguments(argus);
        tabs.add(new Tab("攻略", f));

        // Done before building the StickyLayoutHelper, which is handed the inherited viewPager and
        // adapter.
        setupTabs(getFragmentManager(), tabs);

        loadingLayout = (RelativeLayout) view.findViewById(R.id.ll_top_loading);
        loadingImage = (ImageView) view.findViewById(R.id.anne_listview_loading);

        // 加载封面
        gallery = new PictureGallery(getContext(), DebugConfig.rewriteUrl("http://news.example/php_cgi/dnf_news/php/varcache_getnews.php?id=4&page=0&app=dnfapp"), galleryParseListener);
        // The gallery is placed into the top frame here, but its data is only fetched later, when
        // loadData calls load.
        gallery.attachToGroup((FrameLayout) view.findViewById(R.id.ll_top_view));
        gallery.setOnGalleryClickListener(new VideoItemClickListener(this));

        // 初始化StickyLayout
        stickyLayout = (StickyLayout) view.findViewById(R.id.snl_scoll_container);
        stickyLayout.setOnScrollListener(new VideoScrollListener(this));

        this.stickyHelper = new StickyLayoutHelper(stickyLayout, viewPager, adapter);
        // bind ties the sticky container to the pager and adapter passed to the helper.
        this.stickyHelper.bind();

        // 滚动至最上方，释放刷新
        stickyLayout.setOnStickyLayoutScrollTopListener(new VideoTouchListener(this));

        // 载入数据
        loadData();
    }

    @Override
    protected void onTabSelected(int lastSelectedPosition) {

    }

    /**
     * Reloads the gallery and refreshes the fragment returned by reportPageEnter. Only a
     * TabFragment is refreshed; null or other fragment types are skipped.
     */
    final void loadData() {
        this.loading = true;
        this.gallery.load();

        Fragment currentTab = reportPageEnter();
        if (currentTab != null && currentTab instanceof TabFragment) {
            ((TabFragment) currentTab).refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Returns a layout resource id as its int result.
     */
    @Override
    protected int reportPageExit() {
        return R.layout.layout_video_tab_fragment;
    }

    /**
     * Clears scrollTarget, then scrolls so that scrollY ends equal to the header height. For
     * example, from scrollY 30 with a 120px header, dy is 90 over 200 ms. Afterwards the header's
     * frame animation is stopped.
     */
    final void revealLoadingHeader() {
        this.scrollTarget = -1;

        int from = stickyLayout.getScrollY();
        int to = loadingLayout.getHeight() - from;

        int dura = 200;
        // startScroll only primes the scroller; the invalidation below makes the layout redraw and
        // advance the animation.
        stickyLayout.getScroller().startScroll(0, from, 0, to, dura);
        // 更新动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            stickyLayout.postInvalidateOnAnimation();
        } else {
            stickyLayout.postInvalidate();
        }
        // 停止刷新动画
        stopLoadingAnimation();
    }

    /**
     * 加载动画
     */
    protected void initViews() {
        // The cast requires the loading image's drawable to be an AnimationDrawable; a null
        // drawable is skipped.
        AnimationDrawable frameAnimation = (AnimationDrawable) loadingImage.getDrawable();
        if (frameAnimation != null) {
            frameAnimation.start();
        }
    }

    /**
     * 停止刷新动画
     */
    protected void stopLoadingAnimation() {
        AnimationDrawable frameAnimation = (AnimationDrawable) loadingImage.getDrawable();
        if (frameAnimation != null) {
            frameAnimation.stop();
            // Rewinds to the first frame, so the stopped image shows frame 0 and the next start
            // begins from the start.
            frameAnimation.selectDrawable(0);
        }
    }

    /**
     * Scrolls back to scrollY 0: dy is minus the current offset, e.g. -120 from 120, over 200 ms.
     * It then starts the loading frame animation.
     */
    final void hideLoadingHeader() {
        int from = stickyLayout.getScrollY();
        int to = 0 - from;

        int dura = 200;
        stickyLayout.getScroller().startScroll(0, from, 0, to, dura);
        // 更新动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            stickyLayout.postInvalidateOnAnimation();
        } else {
            stickyLayout.postInvalidate();
        }
        // 执行加载动画
        initViews();
    }

}
