/*
 * Shows one guide image in a plain ImageView and hands its clicks to a listener built with this
 * fragment. The image id is read from the arguments in onCreate and applied when the view is
 * created.
 */
package com.tencent.dnf.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.common.base.FragmentEx;

public class GuidePageFragment extends FragmentEx {
	private int imageResId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			imageResId = arguments.getInt("image_res_id");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ImageView view = new ImageView(getActivity());
		// imageResId stays 0 when there are no arguments or the key is missing, and then no image
		// is set.
		if (imageResId != 0) {
			view.setImageResource(imageResId);
		}
		view.setOnClickListener(new GuidePageLoginClickListener(this));
		return view;
	}
}
