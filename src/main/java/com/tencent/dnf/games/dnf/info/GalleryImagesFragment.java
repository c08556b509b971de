/*
 * Hosts a ViewPager of GalleryImageFragment pages built from ImgGalleryData passed as a Parcelable
 * argument. onCreate extracts that data. onCreateView inflates the pager and calls bindViewPager,
 * which creates the adapter once, posts a GalleryAdapterRefreshRunnable, and adds a
 * GalleryPageChangeForwarder. Without gallery data, the pager gets no adapter and no listener.
 */
package com.tencent.dnf.games.dnf.info;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.common.base.FragmentEx;
import com.tencent.dnf.R;
import com.tencent.dnf.components.image_gallery.ImgGalleryData;
import com.tencent.dnf.util.inject.InjectView;

public class GalleryImagesFragment extends FragmentEx {
	/**
	 * Null when arguments are missing or hold no ImgGalleryData; in that case bindViewPager binds
	 * nothing.
	 */
	ImgGalleryData galleryData;
	
	/**
	 * bindViewPager overwrites this with the pager inflated in onCreateView.
	 */
	@InjectView(R.id.viewpager)
	ViewPager viewPager;
	
	GalleryPagerAdapter pagerAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			Parcelable parcelable = bundle.getParcelable("ImgGalleryData");
			if (parcelable != null && parcelable instanceof ImgGalleryData) {
				this.galleryData = (ImgGalleryData) parcelable;
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
	) {
		// The layout's root view is the ViewPager itself, so the cast depends on that layout.
		ViewPager viewPager = (ViewPager) inflater.inflate(R.layout.news_imgs_gallery_item, container, false);
		this.bindViewPager(viewPager);
		return viewPager;
	}
	
	public void bindViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		if (this.galleryData != null) {
			// The adapter is reused across calls. The child fragment manager scopes the page
			// fragments to this fragment.
			if (this.pagerAdapter == null) {
				this.pagerAdapter = new GalleryPagerAdapter(getChildFragmentManager());
			}
			// new Handler() uses the calling thread's looper, so the runnable runs only after the
			// current call returns.
			new Handler().post(new GalleryAdapterRefreshRunnable(this));
			// A new listener is added on every call, so binding the same pager twice registers two
			// forwarders.
			this.viewPager.addOnPageChangeListener(new GalleryPageChangeForwarder(this));
		}
	}
	
	/**
	 * Builds a fresh GalleryImageFragment for each position, passing the URL and position as
	 * arguments.
	 */
	class GalleryPagerAdapter extends FragmentStatePagerAdapter {

		public GalleryPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = new GalleryImageFragment();
			Bundle bundle = new Bundle();
			// position must be below urls.length, and getCount reports exactly that length to the
			// pager.
			bundle.putString("url", galleryData.urls[position]);
			bundle.putInt("index", position);
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public int getCount() {
			return galleryData == null ? 0 : galleryData.urls.length;
		}

		@Override
		public Parcelable saveState() {
			// Returning null saves no page state, so on restore the pages are rebuilt from their
			// arguments.
			return null;
		}
	}
}
