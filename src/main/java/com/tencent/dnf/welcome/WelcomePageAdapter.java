/*
 * Serves a fixed list of prebuilt page views to a ViewPager. Each view is added when its position
 * is instantiated and removed when it is destroyed.
 */
package com.tencent.dnf.welcome;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class WelcomePageAdapter extends PagerAdapter
{
	private List<View> pages;
	
	public WelcomePageAdapter(List<View> pages)
	{
		this.pages = pages;
	}

	@Override
	public int getCount()
	{
		// A null list yields zero pages.
		return pages != null ? pages.size() : 0;
	}

	@Override
	public void destroyItem(View container, int position, Object object)
	{
		((ViewPager) container).removeView(pages.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position)
	{
		((ViewPager) container).addView(pages.get(position), 0);
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View v, Object o)
	{
		// Works because instantiateItem returns the page view itself as its key object.
		return v == o;
	}
}
