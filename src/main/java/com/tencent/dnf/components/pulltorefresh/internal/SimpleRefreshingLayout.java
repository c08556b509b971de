package com.tencent.dnf.components.pulltorefresh.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.dnf.R;
import com.tencent.dnf.components.pulltorefresh.TGPLoadingLayout;

@SuppressLint("ViewConstructor")
public class SimpleRefreshingLayout extends TGPLoadingLayout{

	public SimpleRefreshingLayout(Context context, PullToRefreshBase.Mode mode,
			PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);
	}

	/**
	 * Uses the header resource, while SimpleLoadingLayout uses the footer one. Both share the same
	 * loading drawable.
	 */
	@Override
	protected int getLayoutResId() {
		return R.layout.tgp_pull_to_refresh_header_vertical;
	}

	@Override
	protected int getDefaultDrawableResId() {
		return R.drawable.tgp_common_loading;
	}

    @Override
    protected void pullToRefreshImpl() {

    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {

    }

    @Override
    protected void onLoadingDrawableSet(Drawable mDrawable) {

    }

	/**
	 * Starts the frame animation only when mHeaderImage holds an AnimationDrawable. mHeaderImage
	 * becomes INVISIBLE, keeping its space so nothing shifts, and mHeaderProgress is shown.
	 */
	@Override
    protected void refreshingImpl() {
        Drawable drawable = mHeaderImage.getDrawable();
        if (drawable != null && drawable instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) drawable;
            ad.start();
        }
        mHeaderImage.setVisibility(View.INVISIBLE);
        mHeaderProgress.setVisibility(View.VISIBLE);
	}

	@Override
    protected void releaseToRefreshImpl() {

	}

	/**
	 * Stops the animation and rewinds it to frame 0 so the next start is fresh. mHeaderProgress is
	 * set to GONE and mHeaderImage is shown again.
	 */
	@Override
    protected void resetImpl() {
        Drawable drawable = mHeaderImage.getDrawable();
        if (drawable != null && drawable instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) drawable;
            ad.stop();
            ad.selectDrawable(0);
        }
        mHeaderProgress.setVisibility(View.GONE);
        mHeaderImage.setVisibility(View.VISIBLE);
	}
	
	
}
