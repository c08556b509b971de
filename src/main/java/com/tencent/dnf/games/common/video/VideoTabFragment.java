/*
 * Base fragment for tabbed video feeds: it inflates a layout whose id the subclass supplies, wires
 * a tab indicator and a ViewPager, and keeps both pointed at currentPosition. Subclasses call
 * setupTabs with their tabs to fill in the titles and pages. Tab clicks go through
 * TabClickListener and swipes through TabPageChangeListener, both of which call selectTab and then
 * store the new position. The view is built once in onCreate and returned unchanged from
 * onCreateView.
 */
package com.tencent.dnf.games.common.video;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.common.log.TLog;
import com.tencent.dnf.R;
import com.tencent.dnf.games.base.SessionFragment;

import java.util.List;

/**
 * 所有视频飞FEED的TabFragment的基类.
 */
public abstract class VideoTabFragment extends SessionFragment implements View.OnClickListener {
    /**
     * Package-visible so that TabClickListener can log through it.
     */
    static final TLog.TLogger logger = new TLog.TLogger(VideoTabFragment.class.getSimpleName());

    protected View view;
    protected VideoTabAdapter adapter;
    protected ViewPagerIndicator indicator;// 可滚动的指示器
    protected ViewPager viewPager; // 可滑动的View
    protected List<Tab> tabs;
    protected int currentPosition = 0;// 当前选中项

    /**
     * Bound to the main looper, so the posted page-limit change runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout returned by reportPageExit must contain vpi_tab and vp_tab_content, because
        // initViews casts and uses both.
        view = View.inflate(getActivity(), reportPageExit(), null);
        initViews();
    }

    /**
     * Field initializers run before onCreate, so both listeners exist when initViews registers
     * pageChangeListener.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new TabPageChangeListener(this);
    private ViewPagerIndicator.OnTabClickListener tabClickListener = new TabClickListener(this);

    private void initViews() {
        indicator = (ViewPagerIndicator) view.findViewById(R.id.vpi_tab);
        viewPager = (ViewPager) view.findViewById(R.id.vp_tab_content);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return view;
    }

    /**
     * Marks the new tab selected before scrolling the indicator, which measures the selected
     * title, then lets the subclass react. Callers update currentPosition themselves.
     */
    final void selectTab(int position) {
        indicator.setSelectedTab(position);
        indicator.scrollToTab(position);
        onTabSelected(position);
    }

    /**
     * 返回当前选中项对应的Fragment,没有则返回null.
     */
    protected Fragment reportPageEnter() {
        // The count check keeps currentPosition in range; before setupTabs has created an adapter,
        // the result is null.
        if (adapter != null && adapter.getCount() > currentPosition) {
            return adapter.getItem(currentPosition);
        }
        return null;
    }

    protected abstract void onTabSelected(int position);

    protected abstract int reportPageExit();

    /**
     * Requires onCreate to have run first, because it uses the indicator and pager found in
     * initViews.
     */
    protected void setupTabs(FragmentManager fragmentManager, List<Tab> tabs) {
        this.tabs = tabs;
        String[] tabTitles = new String[tabs.size()];
        for (int index = 0; index < tabs.size(); index++) {
            tabTitles[index] = tabs.get(index).getTitle();
        }

        // A padding of 0 makes the underline exactly as wide as the measured title text in
        // equal-width mode.
        indicator.setIndicatorWidthThanTitle(0);
        indicator.setTabTextViewLayoutResId(R.layout.layout_video_indicator_textview);
        // Equal-width mode must be set before setTitles, because the tabs are built with their
        // layout params inside setTitles.
        indicator.setIsTextViewAverage(true);
        indicator.setTitles(tabTitles);
        // This comes after setTitles because setSelectedTab ignores any index that is not below
        // the number of tab views built so far.
        indicator.setSelectedTab(0);
        indicator.setOnTabClickListener(tabClickListener);

        adapter = new VideoTabAdapter(fragmentManager, tabs);
        viewPager.setAdapter(adapter);

        // The page limit is applied 600 ms later on the main thread rather than immediately after
        // setAdapter.
        handler.postDelayed(new PageLimitRunnable(this, tabs), 600);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void clearChildFragmentManager() {
    }
}
