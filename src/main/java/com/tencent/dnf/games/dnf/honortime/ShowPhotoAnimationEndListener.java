/*
 * Animation listener tied to ShowPhotoActivity.TapListener; only onAnimationEnd is overridden,
 * acting on the owner's footerView, and INVISIBLE keeps the footer's layout space reserved.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.view.View;
import android.view.animation.Animation;

import com.tencent.dnf.components.image_gallery.BaseAnimationListener;

/**
 * Hides the footer once its animation ends.
 */
class ShowPhotoAnimationEndListener extends BaseAnimationListener {
    final ShowPhotoActivity.TapListener owner;

    ShowPhotoAnimationEndListener(ShowPhotoActivity.TapListener taplistener) {
        owner = taplistener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.footerView.setVisibility(View.INVISIBLE);
    }
}
