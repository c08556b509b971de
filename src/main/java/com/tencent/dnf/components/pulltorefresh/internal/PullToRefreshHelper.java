/*
 * Builds the header or footer for the pull-to-refresh views in this package. PULL_FROM_START gets
 * SimpleRefreshingLayout, any other mode gets SimpleLoadingLayout, and both are laid out
 * vertically.
 */
package com.tencent.dnf.components.pulltorefresh.internal;

import android.content.Context;
import android.content.res.TypedArray;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.tencent.dnf.components.pulltorefresh.TGPLoadingLayout;

public class PullToRefreshHelper {
	public static LoadingLayout createLoadingLayout(Context context, PullToRefreshBase.Mode mode, TypedArray attrs) {
		TGPLoadingLayout layout;

		// Any mode other than PULL_FROM_START, for example PULL_FROM_END, falls to
		// SimpleLoadingLayout.
		if (mode == PullToRefreshBase.Mode.PULL_FROM_START) {
			layout = new SimpleRefreshingLayout(context, mode,
					PullToRefreshBase.Orientation.VERTICAL, attrs);
		} else {
			layout = new SimpleLoadingLayout(context, mode,
					PullToRefreshBase.Orientation.VERTICAL, attrs);
		}
		//统一设置一个淡灰色背景
		layout.setBackgroundColor(0xffe8e8e8);
		// TGPLoadingLayout.setBackgroundColor has already applied the colour to the inner frame as
		// well.
		return layout;
	}
}
