package com.tencent.dnf.components.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.tencent.dnf.components.pulltorefresh.internal.PullToRefreshHelper;

/**
 * A pull-to-refresh grid that keeps the library's grid behaviour but gets its header and footer
 * layouts from PullToRefreshHelper. It also exposes those layouts typed as TGPLoadingLayout.
 */
public class TGPPullToRefreshGridView extends PullToRefreshGridView{ 

	public TGPPullToRefreshGridView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	public TGPPullToRefreshGridView(Context context,
			Mode mode, AnimationStyle animStyle) {
		super(context, mode, animStyle);
	}

	public TGPPullToRefreshGridView(Context context,
			Mode mode) {
		super(context, mode);
	}

	public TGPPullToRefreshGridView(Context context) {
		super(context);
	}

	/**
	 * The cast relies on the layout coming from createLoadingLayout below, where
	 * PullToRefreshHelper builds only TGPLoadingLayout subclasses.
	 */
	public TGPLoadingLayout getHeaderLoadingLayout(){
		return (TGPLoadingLayout)getHeaderLayout();
	}
	
	public TGPLoadingLayout getFooterLoadingLayout(){
		return (TGPLoadingLayout)getFooterLayout();
	}

	@Override
	protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
		// PULL_FROM_START gets the header layout, and any other mode gets the footer layout.
		return PullToRefreshHelper.createLoadingLayout(context, mode, attrs);
	}
	
	
}
