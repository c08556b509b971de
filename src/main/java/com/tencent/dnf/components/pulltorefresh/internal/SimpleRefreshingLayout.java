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
    protected void a() {

    }

    @Override
    protected void a(float scaleOfLayout) {

    }

    @Override
    protected void a(Drawable mDrawable) {

    }

	/**
	 * Starts the frame animation only when c holds an AnimationDrawable. c becomes INVISIBLE,
	 * keeping its space so nothing shifts, and d is shown.
	 */
	@Override
    protected void b() {
        Drawable drawable = c.getDrawable();
        if (drawable != null && drawable instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) drawable;
            ad.start();
        }
        c.setVisibility(View.INVISIBLE);
        d.setVisibility(View.VISIBLE);
	}

	@Override
    protected void c() {

	}

	/**
	 * Stops the animation and rewinds it to frame 0 so the next start is fresh. d is set to GONE
	 * and c is shown again.
	 */
	@Override
    protected void d() {
        Drawable drawable = c.getDrawable();
        if (drawable != null && drawable instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) drawable;
            ad.stop();
            ad.selectDrawable(0);
        }
        d.setVisibility(View.GONE);
        c.setVisibility(View.VISIBLE);
	}
	
	
}
