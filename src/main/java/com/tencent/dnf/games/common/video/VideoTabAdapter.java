/*
 * Backs a ViewPager of video category tabs with the fragments and titles from a list of Tab
 * objects; a null list gives zero pages. Each Tab supplies a ready-made fragment, so none are
 * created here, and instantiateItem only logs the position before the default handling.
 */
package com.tencent.dnf.games.common.video;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.tencent.common.log.TLog;

import java.util.List;

/**
 * @description: 分类
 */
public class VideoTabAdapter extends FragmentPagerAdapter {
    static final String TAG = VideoTabAdapter.class.getSimpleName();
    private static final TLog.TLogger LOG = new TLog.TLogger(TAG);
    private List<Tab> tabs;

    public VideoTabAdapter(FragmentManager fm, List<Tab> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs == null ? null : tabs.get(position).getFragment();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LOG.debug("instantiateItem:" + position);
        return super.instantiateItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs == null ? null : tabs.get(position).getTitle();
    }

    @Override
    public int getCount() {
        return tabs != null ? tabs.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_UNCHANGED tells the pager that every existing page keeps its place, so
        // notifyDataSetChanged never removes or rebuilds pages.
        return POSITION_UNCHANGED;
    }
}
