package com.tencent.dnf.components.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public abstract class TGPLoadingLayout extends LoadingLayout {

	public TGPLoadingLayout(Context context, PullToRefreshBase.Mode mode,
			PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);
	}

	/**
	 * Also applies the color to the inner frame (fl_inner) when it is present, so both carry the
	 * same background.
	 */
	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundColor(color);
		View inner = findViewById(com.handmark.pulltorefresh.library.R.id.fl_inner);
		if (inner != null) {
			inner.setBackgroundColor(color);
		}
	}
}
