/*
 * Builds one page per image in WELCOME_IMAGES, gives them to a ViewPager through
 * WelcomePageAdapter, and keeps the indicator in step through WelcomePageChangeListener, which
 * reads the pagerIndicator field. Only the last page shows a button that opens the main screen,
 * and the back key is consumed so it does not leave this screen.
 */
package com.tencent.dnf.welcome;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.common.base.QTActivity;
import com.tencent.dnf.R;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends QTActivity
{
	public static final int[] WELCOME_IMAGES = {
		R.drawable.welcome_page_0, R.drawable.welcome_page_1, R.drawable.welcome_page_2, R.drawable.welcome_page_3
	};
	
	/**
	 * Package-visible so that WelcomePageChangeListener can update it.
	 */
	ViewPagerIndicator pagerIndicator;

	private ViewPager viewPager;

	private WelcomePageAdapter pageAdapter;

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_welcome;
	}

	@Override
	protected void onCreate()
	{
		super.onCreate();

		initPages();
	}
	
	public static void launch(Context context)
	{
		context.startActivity(new Intent(context, WelcomeActivity.class));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true for back consumes the key; every other key goes to the superclass.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}

	}	

	private void initPages()
	{
		List<View> pages = new ArrayList<View>();

		for (int i = 0; i < WELCOME_IMAGES.length; ++i)
		{
			// A non-null root is passed, so inflate attaches the page layout to the new
			// FrameLayout and returns that FrameLayout. That wrapper is what goes into the pages
			// list.
			View page = (View) LayoutInflater.from(this). 
					inflate(R.layout.layout_welcome_page, 
							new FrameLayout(this));
			((ImageView)page.findViewById(R.id.iv_welcom_image)).setImageResource(WELCOME_IMAGES[i]); 
			
			// With four images, only index 3 gets the visible enter button.
			if (i == WELCOME_IMAGES.length - 1) 
			{
				Button launchMainBn = (Button) page.findViewById(R.id.bn_launch_main);
				launchMainBn.setVisibility(View.VISIBLE);
				launchMainBn.setOnClickListener(new WelcomeEnterListener(this));
			}

			pages.add(page);
		}

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pageAdapter = new WelcomePageAdapter(pages);
		viewPager.setAdapter(pageAdapter);
		
		pagerIndicator = (ViewPagerIndicator) findViewById(R.id.pager_indicator);
		// Index 0 is set by hand because the listener added next only reports later selections.
		pagerIndicator.setSelectedIndex(0);
		viewPager.addOnPageChangeListener(new WelcomePageChangeListener(this));
	}
}
