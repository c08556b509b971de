/*
 * Animation listener that makes DNFImageNewsDetailActivity's top info bar visible once the show
 * animation finishes.
 */
package com.tencent.dnf.games.dnf.info;

import android.view.View;
import android.view.animation.Animation;

import com.tencent.dnf.components.image_gallery.BaseAnimationListener;

class ImageDetailShowAnimationListener extends BaseAnimationListener {
        final DNFImageNewsDetailActivity activity;

        ImageDetailShowAnimationListener(DNFImageNewsDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The bar is revealed only at the end of the animation, not at its start.
            this.activity.infoTop.setVisibility(View.VISIBLE);
        }
    }
