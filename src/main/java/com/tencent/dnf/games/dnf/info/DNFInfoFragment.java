package com.tencent.dnf.games.dnf.info;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.common.base.FragmentEx;
import com.tencent.dnf.R;

/**
 * News home: four pages in a pager (news, guides, pictures and videos), switched by the title
 * bar's DNFNewsTabView through getTabClickListener. A page selected by swiping is reported to the
 * page select listener so the tab view can follow.
 */
public class DNFInfoFragment extends FragmentEx {

    /**
     * Told the index of each page the pager selects.
     */
    public interface OnPageSelectListener {
        void onPageSelected(int position);
    }

    ViewPager viewPager;
    /**
     * The video page, created with the pager's other pages; the pager's page changes are passed
     * on to it.
     */
    DNFVideoFragment videoFragment;
    OnPageSelectListener pageSelectListener;
    private final DNFNewsTabView.OnTabClickListener tabClickListener = new TabSwitchListener(this);

    public void setPageSelectListener(OnPageSelectListener listener) {
        this.pageSelectListener = listener;
    }

    public DNFNewsTabView.OnTabClickListener getTabClickListener() {
        return tabClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dnf_info, container, false);
        viewPager = (ViewPager) root.findViewById(R.id.pager);
        // All four pages stay alive, so switching tabs never reloads a page.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new InfoPagerAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new InfoPageChangeListener(this));
        viewPager.addOnPageChangeListener(new PageSelectForwarder());
        return root;
    }

    /**
     * Pages 0 and 1 are news lists of two channels, page 2 the picture news and page 3 the videos.
     */
    class InfoPagerAdapter extends FragmentPagerAdapter {
        InfoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return DNFInfoContentFragment.newInstance(DNFInfoContentFragment.CHANNEL_NEWS);
                case 1:
                    return DNFInfoContentFragment.newInstance(DNFInfoContentFragment.CHANNEL_GUIDE);
                case 2:
                    return new DNFImageNewsFragment();
                default:
                    videoFragment = new DNFVideoFragment();
                    return videoFragment;
            }
        }
    }

    class PageSelectForwarder extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            if (pageSelectListener != null) {
                pageSelectListener.onPageSelected(position);
            }
        }
    }
}
