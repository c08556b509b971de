/*
 * Shows one category's video feed as a pull-to-refresh list of two-per-row cards. onCreate
 * inflates the view once and reads the category label from the arguments. It then wires a
 * VideoListAdapter to a VideoManager paged 10 at a time, whose results return through
 * VideoDataCallback, and posts a FeedsRefreshRunnable to run 200 ms later. It also serves a
 * StickyLayout, reporting whether the list is at its top and passing fling velocity to the list.
 */
package com.tencent.dnf.games.common.video;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.common.log.TLog;
import com.tencent.dnf.R;
import com.tencent.dnf.games.base.TabFragment;
import com.tencent.dnf.games.common.video.widget.StickyLayout;
import com.tencent.dnf.games.common.video.widget.VideoListView;
import com.tencent.dnf.games.dnf.EmptyView;

/**
 * @description: 分类的视频列表
 */
public class VideoFeedsFragment extends TabFragment implements StickyLayout.IStickyContent {

    static final TLog.TLogger LOG = new TLog.TLogger(VideoFeedsFragment.class.getSimpleName());
    VideoListView listView;
    VideoListAdapter adapter;
    VideoManager videoManager;
    private View rootView;
    private StickyLayout stickyLayout;
    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    String label = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in onCreate, not onCreateView, so onCreateView hands back this same
        // instance each time.
        rootView = View.inflate(getActivity(), R.layout.layout_video_feeds_fragment, null);
        Bundle args = getArguments();
        // The argument key is "lable"; when it is absent, label keeps its initial value.
        label = args.getString("lable") != null ? args.getString("lable") : label;
        initViews();
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }

    private void initViews() {
        listView = (VideoListView) rootView.findViewById(R.id.list_view);

        EmptyView emptyView = new EmptyView(getContext(), EmptyView.LOGO_TYPE.LOGO_DNF_COMMON, "\u8fd8\u6ca1\u6709\u76f8\u5173\u89c6\u9891");
        listView.setEmptyView(emptyView);
    }

    private void loadData() {
        adapter = new VideoListAdapter(getContext());
        listView.setAdapter(adapter);
        VideoManager.VideoManagerParaBean paraBean = VideoManager.VideoManagerParaBean.createDefault();
        paraBean.pageSize = 10;
        paraBean.tabType = label;
        // Each call makes a new adapter and manager, so reloadData starts over with an empty list
        // and fresh paging state.
        videoManager = new VideoManager(paraBean);
        videoManager.setCallback(dataCallback);
        listView.setOnRefreshListener(new PullRefreshListener(this));
        handler.postDelayed(new FeedsRefreshRunnable(this), 200);
    }

    @Override
    public void reloadData() {
        loadData();
    }

    @Override
    public void refreshData() {
        // Null until loadData has run from onCreate.
        if (videoManager != null) {
            videoManager.loadFirstPage();
        }
    }

    @Override
    public void reportPageEnter() {
        refreshData();
    }

    @Override
    public void clearChildFragmentManager() {
    }

    void refreshList(PullToRefreshBase.Mode mode) {
        // Posted to the main handler so the mode change runs on the UI thread whatever thread
        // calls it.
        handler.post(new ModeSwitchRunnable(this, mode));
    }

    VideoManager.VideoManagerDataCallback dataCallback = new VideoDataCallback(this);

    @Override
    public boolean reportPageExit() {
        // false until the list exists; otherwise whether it is scrolled to its top.
        return listView != null ? listView.isAtTop() : false;
    }

    @Override
    public void onFlingEdge(float v) {
        // ListView.fling exists only from API 21 (Lollipop), hence the version check.
        if(listView != null && listView.getRefreshableView() != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ((ListView) listView.getRefreshableView()).fling((int)v);
        }
    }

    @Override
    public void attachStickyLayout(StickyLayout stickyLayout) {
        this.stickyLayout = stickyLayout;
    }
}
