package com.tencent.dnf.components.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.tencent.dnf.components.pulltorefresh.internal.PullToRefreshHelper;

/**
 * A pull-to-refresh list that keeps the library's list behaviour but gets its header and footer
 * layouts from PullToRefreshHelper. It also exposes those layouts typed as TGPLoadingLayout.
 */
public class TGPPullToRefreshListView extends PullToRefreshListView{

	public TGPPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TGPPullToRefreshListView(Context context) {
		super(context);
	}

	public TGPPullToRefreshListView(Context context, Mode mode, AnimationStyle style) {
		super(context, mode, style);
	}

	public TGPPullToRefreshListView(Context context, Mode mode) {
		super(context, mode);
	}

	/**
	 * The cast holds only while the header comes from createLoadingLayout below, which returns
	 * TGPLoadingLayout subclasses.
	 */
	public TGPLoadingLayout getHeaderLoadingLayout(){
		return (TGPLoadingLayout)getHeaderLayout();
	}
	
	public TGPLoadingLayout getFooterLoadingLayout(){
		return (TGPLoadingLayout)getFooterLayout();
	}

	@Override
	protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
		// The mode picks the class: PULL_FROM_START gets the header style, and every other mode
		// gets the footer style.
		return PullToRefreshHelper.createLoadingLayout(context, mode, attrs);
	}
	
	
}
