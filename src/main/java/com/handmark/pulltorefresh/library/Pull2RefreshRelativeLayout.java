/*
 * Wraps a RelativeLayout as a vertical pull-to-refresh view that can be pulled only from the top.
 * The base class gets the layout through createRefreshableView, which delegates to the overridable
 * a.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class Pull2RefreshRelativeLayout extends PullToRefreshBase<RelativeLayout> {

	public Pull2RefreshRelativeLayout(Context context) {
		super(context);
	}

	public Pull2RefreshRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected RelativeLayout createRefreshableView(Context context, AttributeSet attrs) {
		return a(context, attrs);
	}

	protected RelativeLayout a(Context context, AttributeSet attrs) {
		return new RelativeLayout(context, attrs);
	}
 

	@Override
	protected boolean isReadyForPullEnd() {
		// Always false, so a pull from the end never starts.
		return false;
	}

	/**
	 * Ready only in a mode that allows pulling from the start, and only when the first child
	 * exists and is scrolled to its top; with no child it stays false.
	 */
	@Override
	protected boolean isReadyForPullStart() {
		boolean ret = false;
		if (getMode() == Mode.BOTH || getMode() == Mode.PULL_FROM_START) {
			 
			RelativeLayout layout =  ((RelativeLayout) mRefreshableView); 
			final View view = layout.getChildAt(0);
			ret = view!=null && view.getScrollY() == 0;
		}
		return ret;
	}
	
}
