/*
 * Pull-to-refresh list that adds a public isAtTop check on its wrapped list; the other members
 * delegate to the parent.
 */
package com.tencent.dnf.games.common.video.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.tencent.dnf.components.pulltorefresh.TGPPullToRefreshListView;

public class VideoListView extends TGPPullToRefreshListView{

	public VideoListView(Context context) {
		super(context);
	}

	public VideoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VideoListView(Context context, Mode mode) {
		super(context, mode);
	}

	public VideoListView(Context context, Mode mode, AnimationStyle style) {
		super(context, mode, style);
	}
	
	public boolean isAtTop(){
		return isListAtTop();
	}
	
	protected boolean isListAtTop() {
		// Below API 14, an AbsListView is at top if it has children and either shows position 0 or
		// its first child starts at or below the top padding. Any other wrapped view is cast to
		// ListView and judged by its scroll offset.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (getRefreshableView() instanceof AbsListView) {
				final AbsListView absListView = (AbsListView) getRefreshableView();
				return absListView.getChildCount() > 0
						&& (absListView.getFirstVisiblePosition() == 0 || absListView.getChildAt(0).getTop() >= absListView
								.getPaddingTop());
			}
			return ((ListView) getRefreshableView()).getScrollY() > 0;

		} else {

			// canScrollVertically(-1)返回true表示可以向上滑动，返回false表示已经滑动到顶部
			return ((ListView) getRefreshableView()).canScrollVertically(-1) == false;
		}
	}
	
	@Override
	protected void updateUIForMode() {
		super.updateUIForMode();
	}

}
