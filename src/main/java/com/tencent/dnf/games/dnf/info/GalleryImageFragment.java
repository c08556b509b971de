/*
 * Shows one image of a swipeable gallery. onCreate reads the "url" and "index" arguments.
 * onCreateView inflates the page and starts an asynchronous ImageLoader load, whose listener is
 * given this fragment. showImage hides the progress indicator, then fits the bitmap to the screen.
 * If the host activity implements the single-tap listener, taps on the image are forwarded to it.
 */
package com.tencent.dnf.games.dnf.info;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.common.base.FragmentEx;
import com.tencent.dnf.R;
import com.tencent.dnf.components.image_gallery.ImageViewTouch;
import com.tencent.dnf.components.image_gallery.ImageViewTouchBase;
import com.tencent.imageloader.core.ImageLoader;

public class GalleryImageFragment extends FragmentEx {
	private String imageUrl;
	
	/**
	 * Stays 0 when the fragment has no arguments.
	 */
	int imageIndex;
	
	/**
	 * Root of the inflated page, saved in onCreateView.
	 */
	View rootView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			this.imageUrl = bundle.getString("url");
			this.imageIndex = bundle.getInt("index");
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.news_img_gallery_item, container, false);
		this.rootView = view;
		this.loadImage(view);
		return view;
	}
	
	private void loadImage(View view) {
		ImageLoader.getInstance().loadImage(imageUrl, new GalleryImageLoadListener(this));
	}
	
	final void showImage(Bitmap bitmap, View view, int index) {
		// The load completes asynchronously, so nothing is touched once the activity is gone or
		// finishing.
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		ImageViewTouch img = (ImageViewTouch) view.findViewById(R.id.img);
		// The progress view is hidden even when bitmap is null, which leaves an empty image view.
		view.findViewById(R.id.progress).setVisibility(View.GONE);
		if (bitmap != null) {
			// Marks the view with its page index, e.g. "img#3" for index 3.
			img.setTag("img#"+index);
			img.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
			img.setImageBitmap(bitmap);
			FragmentActivity activity = getActivity();
			if (activity instanceof ImageViewTouch.OnImageViewTouchSingleTapListener) {
				img.setSingleTapListener((ImageViewTouch.OnImageViewTouchSingleTapListener) activity);
			}
		}
	}

}
