package com.tencent.dnf.components.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public abstract class TGPLoadingLayout extends LoadingLayout {

	public TGPLoadingLayout(Context context, PullToRefreshBase.Mode mode,
			PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);
	}

	/**
	 * Also applies the color to b when b is non-null, so both carry the same background.
	 */
	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundColor(color);
		if (b != null) {
			b.setBackgroundColor(color);
		}
	}
}
