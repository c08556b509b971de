/*
 * Animation listener that sets its TitleView to GONE when an animation ends, so a slide-out leaves
 * the bar hidden instead of visible again; start and repeat events are ignored.
 */
package com.tencent.common.base.title;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEndListener implements Animation.AnimationListener {
    final TitleView titleView;

    HideOnAnimationEndListener(TitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        titleView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
