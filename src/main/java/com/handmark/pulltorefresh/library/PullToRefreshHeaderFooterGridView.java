/*
 * Wraps a header-and-footer grid as a vertical pull-to-refresh view, with an optional floating
 * header that mirrors the refresh state. setupFloatHeader inflates a placeholder sized by the
 * delegate and adds it as a grid header. It registers this view as the pull event listener and
 * adds a scroll listener. It also hides the text of the default header. Once f is set, onPullEvent
 * and the refresh state callbacks update the floating header's message, progress animation and
 * visibility.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.FloatHeaderDelegate;
import com.handmark.pulltorefresh.FloatHeaderScrollView;
import com.handmark.pulltorefresh.ItemClickable;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.tencent.uicomponent.GridViewWithHeaderAndFooter;
import com.tencent.uicomponent.R;

import java.lang.ref.WeakReference;

public class PullToRefreshHeaderFooterGridView extends PullToRefreshAdapterViewBase<GridViewWithHeaderAndFooter>
		implements FloatHeaderScrollView, ItemClickable, PullToRefreshBase.OnPullEventListener<GridViewWithHeaderAndFooter> {
	/**
	 * Set only by setupFloatHeader; while it is false, every float header branch is skipped, which
	 * matters because e, g, h and i are still null.
	 */
	private boolean f; 
	View e;
	/**
	 * Held through a WeakReference, so this view does not keep the delegate reachable.
	 */
	WeakReference<FloatHeaderDelegate> d;
	private View i;
	private ImageView g;
	private TextView h;
	 
	public PullToRefreshHeaderFooterGridView(Context context) {
		super(context);
	}

	public PullToRefreshHeaderFooterGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
 

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}


	@Override
	protected GridViewWithHeaderAndFooter createRefreshableView(Context context, AttributeSet attrs) {
		return a(context, attrs);
	}
	
	protected final GridViewWithHeaderAndFooter a(Context context, AttributeSet attrs) {
		GridViewWithHeaderAndFooter gridView = new GridViewWithHeaderAndFooter(context, attrs);
		gridView.setId(R.id.gridview);
		return gridView;
	}

	/**
	 * Must run before pulls start for the float header to react, since f, e, g, h and i are
	 * assigned only here; a second call adds another header view to the grid.
	 */
	public void setupFloatHeader(FloatHeaderDelegate delegate) {
		this.f = true;
 
		View root = LayoutInflater.from(getContext()).inflate(R.layout.float_header_pull_refresh_placeholder, null);
		View placeholder = root.findViewById(R.id.placeholder);
		// The placeholder takes its height from the delegate; for example, a delegate returning
		// 120 gives a spacer 120 pixels tall.
		placeholder.getLayoutParams().height = delegate.a();

		e = root.findViewById(R.id.loading_header);
		g = (ImageView) e.findViewById(R.id.progress);
		h = (TextView) e.findViewById(R.id.msg);

		setOnPullEventListener(this);
		d = new WeakReference<FloatHeaderDelegate>(delegate);

		GridViewWithHeaderAndFooter grid = getRefreshableView();
		grid.addHeaderView(root);
		
		grid.setOnScrollListener(new FloatHeaderScrollListener(this, root));
		
		// hide the default header text, the float header shows it instead
		LoadingLayout headerLayout = getHeaderLayout();
		((TextView) headerLayout.findViewById(R.id.pull_to_refresh_text)).setTextColor(0);
		((TextView) headerLayout.findViewById(R.id.pull_to_refresh_sub_text)).setTextColor(0);
		// Kept so that each state callback can hide the default header's image.
		this.i = headerLayout.findViewById(R.id.pull_to_refresh_image);

	}
	

	@Override
	public void onPullEvent(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView, State state, Mode direction) {
		if (f) {
			if (state == State.RESET) {
				// On RESET the float header work is handed to FloatHeaderResetRunnable, posted 300
				// ms later; any other state during a pull from the start makes the loading header
				// visible.
				postDelayed(new FloatHeaderResetRunnable(this), 300L);				
			} else if (direction == Mode.PULL_FROM_START) {
				e.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	protected void onPullToRefresh() {
		super.onPullToRefresh();
		if (f) {
			if (getCurrentMode() == Mode.PULL_FROM_START) {
				// The pull label is set only for pulls from the start, where the floating header
				// sits.
				h.setText(R.string.pull_to_refresh_pull_label);
			}
			i.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onRefreshing(boolean doScroll) {
		super.onRefreshing(doScroll);
		if (f) {
			if (getMode().showHeaderLoadingLayout()) {
				h.setText(R.string.pull_to_refresh_refreshing_label);
			}
			// The progress animation starts only if the image holds an AnimationDrawable; any
			// other drawable stays still.
			Drawable drawable = g.getDrawable();
			if (drawable != null && drawable instanceof AnimationDrawable) {
				((AnimationDrawable) drawable).start();
			}
			i.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onReleaseToRefresh() {
		super.onReleaseToRefresh();

		if (f) {
			if (getCurrentMode() == Mode.PULL_FROM_START) {
				h.setText(R.string.pull_to_refresh_release_label);
			}
			i.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onReset() {
		super.onReset();

		if (f) {
			// Reset stops the animation and restores the pull label, so the next pull starts from
			// a fresh header.
			Drawable drawable = g.getDrawable();
			if (drawable != null && drawable instanceof AnimationDrawable) {
				((AnimationDrawable) drawable).stop();
			}

			i.setVisibility(View.INVISIBLE);
			h.setText(R.string.pull_to_refresh_pull_label);
		}
	}

	@Override
	public void setItemClickListener(final ItemClickListener listener) {
		// Wraps the listener in ItemClickForwarder before registering it as the grid's item click
		// listener.
		setOnItemClickListener(new ItemClickForwarder(this, listener));
	}
  
}
