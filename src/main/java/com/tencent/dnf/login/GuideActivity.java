/*
 * Runs a three-page swipeable guide built from fragments and keeps a page-dot indicator in step
 * with the pager. onCreate sets the adapter, registers the activity as the page-change listener,
 * then creates three dots and enlarges the first. Each onPageSelected after that moves the
 * enlarged dot to the new page. Back presses step the pager backwards instead of leaving.
 */
package com.tencent.dnf.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.tencent.common.base.FragmentStatePagerAdapterEx;
import com.tencent.common.base.QTActivity;
import com.tencent.common.log.TLog;
import com.tencent.dnf.R;

public class GuideActivity extends QTActivity implements ViewPager.OnPageChangeListener {
	public static final String TAG = "GuideActivity";

	private ViewPager pager;

	private EnlargeablePageIndicator pagerIndicator;

	private GuidePagerAdapter pagerAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_guide;
	}

	public static void launch(Activity context) {
		Intent intent = new Intent(context, GuideActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onCreate() {
		
		super.onCreate();
		pager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);
		pager.addOnPageChangeListener(this);

		pagerIndicator = (EnlargeablePageIndicator) findViewById(R.id.pager_indicator);
		// This dot count is written separately from the adapter's getCount and its image array, so
		// all three have to change together.
		pagerIndicator.addIndicators(3);
		pagerIndicator.setCurrentPage(0);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		TLog.debug(TAG, "index = " + arg0 + " , v = " + arg1 + " , i1 = " + arg2);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageSelected(int arg0) {
		pagerIndicator.setCurrentPage(arg0);
	}

	@Override
	public void onBackPressed() {
		if (pager.getCurrentItem() != 0) {
			pager.setCurrentItem(pager.getCurrentItem() - 1);
		}
	}

	private class GuidePagerAdapter extends FragmentStatePagerAdapterEx {

		int[] imageResIds = new int[] { R.drawable.bus_1, R.drawable.bus_2, R.drawable.bus_3 };

		public GuidePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * Builds a fresh fragment for each request and passes this position's image under
		 * "image_res_id", the key GuidePageFragment reads in onCreate.
		 */
		@Override
		public Fragment getItem(int position) {
			Fragment fragment = new GuidePageFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("image_res_id", imageResIds[position]);

			fragment.setArguments(bundle);

			return fragment;
		}

		@Override
		public int getCount() {
			// Must not exceed imageResIds.length, because getItem indexes that array by position.
			return 3;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		}

	}
}
