/*
 * Animation listener that makes DNFImageNewsDetailActivity's footer invisible once the hide
 * animation finishes.
 */
package com.tencent.dnf.games.dnf.info;

import android.view.View;
import android.view.animation.Animation;

import com.tencent.dnf.components.image_gallery.BaseAnimationListener;

class ImageDetailHideAnimationListener extends BaseAnimationListener {
    final DNFImageNewsDetailActivity activity;

    ImageDetailHideAnimationListener(DNFImageNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the footer's layout space, so the page does not jump when the footer
        // disappears.
        this.activity.footer.setVisibility(View.INVISIBLE);
    }
}
