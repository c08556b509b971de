/*
 * Passes each selected page position from the ViewPager to the activity's indicator so the
 * highlighted item follows swipes; scroll callbacks do nothing.
 */
package com.tencent.dnf.welcome;

import android.support.v4.view.ViewPager;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener
{
	final WelcomeActivity activity;

	WelcomePageChangeListener(WelcomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		activity.pagerIndicator.setSelectedIndex(position);
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}
}
