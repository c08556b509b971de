/*
 * Row-view holder for list adapters. obtain either inflates a new row and tags it with its holder,
 * or takes the holder back from a recycled convertView's tag. findChild caches child lookups by id
 * in a SparseArray.
 */
package com.tencent.dnf.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {
	private final SparseArray<View> views;

	private View mRootView;

	private int mPosition;

	private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
		this.mPosition = position;
		this.views = new SparseArray<View>();
		// Passing parent with attachToRoot false applies the parent's layout params without adding
		// the row to it.
		mRootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// setTag
		mRootView.setTag(this);
	}

	/**
	 * 拿到一个ViewHolder对象
	 */
	public static ViewHolder obtain(Context context, View convertView, ViewGroup parent,
	                                int layoutId, int position) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder(context, parent, layoutId, position);
		} else {
			// convertView must come from obtain, or the tag cast fails.
			holder = (ViewHolder) convertView.getTag();
			holder.mPosition = position;
		}
		return holder;
	}

	public View getRootView() {
		return mRootView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findChild(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = mRootView.findViewById(viewId);
			// A null result is stored too, but get then returns null again, so a missing id is
			// searched on every call.
			views.put(viewId, view);
		}
		return (T) view;
	}
}
